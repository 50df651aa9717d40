package com.melnevel.globalapp.bean.v3;

/**
 * 描述：城市实体，供选择器使用（ProvinceBean的下级）
 */
public class CityBean {

    private int cityId;
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    /** The same id under the name the profile screens read. */
    public int getCityID() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    @Override
    public String toString() {
        return "CityBean{" + "CityID=" + cityId + ", CityName='" + cityName + '\'' + '}';
    }
}
