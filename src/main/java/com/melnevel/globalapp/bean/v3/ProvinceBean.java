/*
 * Province entry for a picker: id, name and its list of cities, exposing the name as the text the
 * picker displays.
 */
package com.melnevel.globalapp.bean.v3;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 描述：省份实体，供选择器使用
 */
public class ProvinceBean implements IPickerViewData{

    private int provinceId;
    private String provinceName;
    private List<CityBean> cities;

    public int getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Returns the stored list itself, so changes to it affect this bean.
     */
    public List<CityBean> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return "ProvinceBean{" +
                "ProvinceID=" +provinceId +
                ", ProvinceName='" + provinceName + '\'' +
                ", Cities=" + cities +
                '}';
    }

    @Override
    public String getPickerViewText() {
        // The picker shows this name; it is null if the name was never filled.
        return provinceName;
    }

}
