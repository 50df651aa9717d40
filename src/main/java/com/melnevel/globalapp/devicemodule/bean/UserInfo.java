/*
 * Keeps a user profile as an observable data-binding model: every property has an @Bindable getter
 * and a setter that stores the value and then calls notifyPropertyChanged, so bound views refresh.
 * The fields are also public, so code that assigns them directly changes the value without any
 * notification, and bound views keep showing the old one. toString dumps all eleven fields for
 * logging.
 */
package com.melnevel.globalapp.devicemodule.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class UserInfo extends BaseObservable {

    public String NickName;
    public String Avatar;
    public int Gender;
    public int AreaId;
    public String AreaName;
    public String ParentAreaName;
    public double Height;
    public double Weight;
    public String BirthDate;
    public int MHR;
    public int Ftp;

    // The notifyPropertyChanged ids are the generated data binding field ids.

    @Bindable
    public String getNickName() {
        return NickName;
    }

    /**
     * Notifies even when the new value equals the old one, so setting the same name again still
     * triggers a rebind.
     */
    public void setNickName(String nickName) {
        NickName = nickName;
        // The id passed must be the one generated for this property; a wrong id refreshes a
        // different bound property and leaves this one stale.
        notifyPropertyChanged(10);
    }

    @Bindable
    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
        notifyPropertyChanged(3);
    }

    @Bindable
    public int getGender() {
        return Gender;
    }

    public void setGender(int gender) {
        Gender = gender;
        notifyPropertyChanged(7);
    }

    @Bindable
    public int getAreaId() {
        return AreaId;
    }

    public void setAreaId(int areaId) {
        AreaId = areaId;
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getParentAreaName() {
        return ParentAreaName;
    }

    public void setParentAreaName(String parentAreaName) {
        ParentAreaName = parentAreaName;
        notifyPropertyChanged(11);
    }

    @Bindable
    public double getHeight() {
        return Height;
    }

    /**
     * Height and Weight are stored as given, with no range or unit check, so 0 or negative values
     * pass straight through to the views.
     */
    public void setHeight(double height) {
        Height = height;
        notifyPropertyChanged(8);
    }

    @Bindable
    public double getWeight() {
        return Weight;
    }

    public void setWeight(double weight) {
        Weight = weight;
        notifyPropertyChanged(14);
    }

    @Bindable
    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
        notifyPropertyChanged(4);
    }

    @Bindable
    public int getMHR() {
        return MHR;
    }

    public void setMHR(int mhr) {
        MHR = mhr;
        notifyPropertyChanged(9);
    }

    @Bindable
    public int getFtp() {
        return Ftp;
    }

    public void setFtp(int ftp) {
        Ftp = ftp;
        notifyPropertyChanged(6);
    }


    @Override
    public String toString() {
        // Strings are printed in quotes and numbers bare, so a null name shows as 'null' inside
        // quotes.
        return "UserInfo{" +
                "NickName='" + NickName + '\'' +
                ", Avatar='" + Avatar + '\'' +
                ", Gender=" + Gender +
                ", AreaId=" + AreaId +
                ", AreaName='" + AreaName + '\'' +
                ", ParentAreaName='" + ParentAreaName + '\'' +
                ", Height=" + Height +
                ", Weight=" + Weight +
                ", BirthDate='" + BirthDate + '\'' +
                ", MHR=" + MHR +
                ", Ftp=" + Ftp +
                '}';
    }
}
