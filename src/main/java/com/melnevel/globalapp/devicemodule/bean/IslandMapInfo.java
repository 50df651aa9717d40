/*
 * Describes one island map entry in a multi-type list. getItemType, required by MultiItemEntity,
 * returns the type passed to the constructor, and a multi-item adapter uses that type to choose
 * the row kind. Only the update flag can change after construction.
 */
package com.melnevel.globalapp.devicemodule.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IslandMapInfo implements MultiItemEntity {
    /**
     * TYPE_DATA and TYPE_ADD are the item type values this class defines, but the constructor
     * stores any int without checking it against them.
     */
    public static final int TYPE_DATA = 1;
    public static final int TYPE_ADD = 2;
    private int itemType;
    private int areaType;//岛屿id
    private int resId;//岛屿图片资源文件id
    private String islandName;//岛屿名字
    private boolean isUpdateable;//是否可更新

    public IslandMapInfo(int itemType, int areaType, int resId, String islandName, boolean isUpdateable) {
        this.itemType = itemType;
        this.areaType = areaType;
        this.resId = resId;
        this.islandName = islandName;
        this.isUpdateable = isUpdateable;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getAreaType() {
        return areaType;
    }

    public int getResId() {
        return resId;
    }

    public String getIslandName() {
        return islandName;
    }

    public boolean isUpdateable() {
        return isUpdateable;
    }

    public void setUpdateable(boolean updateable) {
        isUpdateable = updateable;
    }
}
