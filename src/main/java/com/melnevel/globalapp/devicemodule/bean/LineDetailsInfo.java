/*
 * Pairs an avatar string with a DetailLineBean. Because the class implements Serializable,
 * serializing it also requires DetailLineBean to be serializable, or Java throws
 * NotSerializableException. The no-argument constructor leaves both fields null.
 */
package com.melnevel.globalapp.devicemodule.bean;

import java.io.Serializable;

/**
 * 路线详细信息bean类
 * avatar:头像
 * detailsLine:详细路线
 */
public class LineDetailsInfo implements Serializable {
    private String avatar;
    private DetailLineBean detailsLine;

    public LineDetailsInfo() {
    }

    public LineDetailsInfo(String avatar, DetailLineBean detailsLine) {
        this.avatar = avatar;
        this.detailsLine = detailsLine;
    }

    public String getAvatar() {
        return avatar;
    }

    public DetailLineBean getDetailsLine() {
        return detailsLine;
    }

    @Override
    public String toString() {
        return "LineDetailsInfo{" +
                "avatar='" + avatar + '\'' +
                ", detailsLine=" + detailsLine +
                '}';
    }
}
