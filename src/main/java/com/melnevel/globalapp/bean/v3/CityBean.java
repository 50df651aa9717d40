package com.melnevel.globalapp.bean.v3;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 描述：城市实体，属于 ProvinceBean 的 cities，供选择器使用
 */
public class CityBean implements IPickerViewData {

    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    /** The older profile screens read the id under this name. */
    public int getCityID() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public String toString() {
        return "CityBean{" +
                "CityID=" + cityId +
                ", CityName='" + cityName + '\'' +
                '}';
    }

    @Override
    public String getPickerViewText() {
        return cityName;
    }
}
