/*
 * Mutable entry for an island choice. It keeps two icon resource ids, one for the selected state
 * and one for the unselected state, plus a name and a selection flag. The class does not choose
 * between the icons itself; a caller reads isSelected and then calls the matching getter, so
 * flipping the flag with setSelected changes which id that caller picks.
 */
package com.melnevel.globalapp.devicemodule.bean;

/**
 * 其他岛屿
 */
public class OtherIslandMapInfo {
    /**
     * 选中图标id
     */
    private int resIdSelect;
    /**
     * 未被选中图标id
     */
    private int resIdUnSelect;
    /**
     * 岛屿名字
     */
    private String islandName;
    /**
     * 是否被选中
     */
    private boolean isSelected;

    public OtherIslandMapInfo(int resIdSelect, int resIdUnSelect, String islandName, boolean isSelected) {
        this.resIdSelect = resIdSelect;
        this.resIdUnSelect = resIdUnSelect;
        this.islandName = islandName;
        this.isSelected = isSelected;
    }

    /**
     * Leaves both icon ids at 0, the name null and the flag false. Both ids must be set before any
     * icon lookup, because 0 does not name an Android resource.
     */
    public OtherIslandMapInfo() {
    }

    public int getResIdSelect() {
        return resIdSelect;
    }

    public void setResIdSelect(int resIdSelect) {
        this.resIdSelect = resIdSelect;
    }

    public int getResIdUnSelect() {
        return resIdUnSelect;
    }

    public void setResIdUnSelect(int resIdUnSelect) {
        this.resIdUnSelect = resIdUnSelect;
    }

    public String getIslandName() {
        return islandName;
    }

    public void setIslandName(String islandName) {
        this.islandName = islandName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The getter keeps the is prefix and the setter drops it, giving the pair isSelected and
     * setSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "OtherIslandMapInfo{" +
                "resIdSelect=" + resIdSelect +
                ", resIdUnSelect=" + resIdUnSelect +
                ", islandName='" + islandName + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
