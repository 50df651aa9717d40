/*
 * System settings made of twelve int fields: notification switches, language choices and unit
 * preferences. equals and hashCode both use all twelve fields, so two settings objects compare by
 * value. clone gives an independent copy, since every field is a primitive. Comparing a clone
 * taken before editing with the edited object shows whether any setting changed.
 */
package com.melnevel.globalapp.bean.v3;

import java.util.Objects;

/**
 * 描述：系统设置的vo对象
 */
public class SysSettingVer2 implements Cloneable {

    private int activeyStatus;
    private int informationPush;
    private int systemBulletin;
    private int systemNotice;
    private int privateLetter;

    /**
     * Starts at 1 while every other field starts at 0, so a fresh object equals only others whose
     * language is also 1.
     */
    private int language = 1;
    private int unitMetric;
    private int unitTemperature;
    private int unitWeight;

    private int unitHeight;
    private int unitLength;
    private int preferredLanguage;

    public int getActiveyStatus() {
        return activeyStatus;
    }

    public void setActiveyStatus(int activeyStatus) {
        this.activeyStatus = activeyStatus;
    }

    public int getInformationPush() {
        return informationPush;
    }

    public void setInformationPush(int informationPush) {
        this.informationPush = informationPush;
    }

    public int getSystemBulletin() {
        return systemBulletin;
    }

    public void setSystemBulletin(int systemBulletin) {
        this.systemBulletin = systemBulletin;
    }

    public int getSystemNotice() {
        return systemNotice;
    }

    public void setSystemNotice(int systemNotice) {
        this.systemNotice = systemNotice;
    }

    public int getPrivateLetter() {
        return privateLetter;
    }

    public void setPrivateLetter(int privateLetter) {
        this.privateLetter = privateLetter;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getUnitMetric() {
        return unitMetric;
    }

    public void setUnitMetric(int unitMetric) {
        this.unitMetric = unitMetric;
    }

    public int getUnitTemperature() {
        return unitTemperature;
    }

    public void setUnitTemperature(int unitTemperature) {
        this.unitTemperature = unitTemperature;
    }

    public int getUnitWeight() {
        return unitWeight;
    }

    public void setUnitWeight(int unitWeight) {
        this.unitWeight = unitWeight;
    }

    public int getUnitHeight() {
        return unitHeight;
    }

    public void setUnitHeight(int unitHeight) {
        this.unitHeight = unitHeight;
    }

    public int getUnitLength() {
        return unitLength;
    }

    public void setUnitLength(int unitLength) {
        this.unitLength = unitLength;
    }

    public int getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(int preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass rather than instanceof, so a subclass instance never equals a SysSettingVer2
        // and equals stays symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        SysSettingVer2 that = (SysSettingVer2) o;
        // Compares all twelve fields; a new field must be added here and in hashCode or equal
        // objects could hash differently.
        return activeyStatus == that.activeyStatus
            && informationPush == that.informationPush
            && systemNotice == that.systemNotice
            && systemBulletin == that.systemBulletin
            && privateLetter == that.privateLetter
            && language == that.language
            && unitMetric == that.unitMetric
            && unitTemperature == that.unitTemperature
            && unitWeight == that.unitWeight
            && unitHeight == that.unitHeight
            && unitLength == that.unitLength
            && preferredLanguage == that.preferredLanguage;
    }

    @Override
    public int hashCode() {
        // Uses the same twelve fields as equals, so equal objects give equal hashes; field order
        // affects the value but not that rule.
        return Objects.hash(activeyStatus, informationPush, systemNotice, systemBulletin,  privateLetter, language, unitMetric, unitTemperature, unitWeight, unitHeight, unitLength, preferredLanguage);
    }

    @Override
    public SysSettingVer2 clone() {
        SysSettingVer2 cloneResult = null;
        try {
            // Object.clone copies every field, including language, systemBulletin and
            // preferredLanguage; all are primitives, so the copy shares nothing with this object.
            cloneResult = (SysSettingVer2)super.clone();
            // These assignments store the values super.clone already copied, so the result is
            // equal to this object under equals.
            cloneResult.unitMetric = unitMetric;
            cloneResult.unitHeight = unitHeight;
            cloneResult.unitLength = unitLength;
            cloneResult.unitTemperature = unitTemperature;
            cloneResult.unitWeight = unitWeight;
            cloneResult.activeyStatus = activeyStatus;
            cloneResult.informationPush = informationPush;
            cloneResult.systemNotice = systemNotice;
            cloneResult.privateLetter = privateLetter;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return cloneResult;
    }
}
