package com.melnevel.globalapp.bean.v3.web;

import java.io.Serializable;

/**
 * What a web page screen shows: its title and URL, and how its frame looks (with or without the
 * action bar, a back button, a function icon). Handed to the screen as the "settings" extra.
 */
public class WebFrameSettings implements Serializable {

    private String title;
    private String url;
    private boolean noActionBar;
    private boolean backEnable;
    private boolean showFuncImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getNoActionBar() {
        return noActionBar;
    }

    public boolean isNoActionBar() {
        return noActionBar;
    }

    public void setNoActionBar(boolean noActionBar) {
        this.noActionBar = noActionBar;
    }

    public boolean getBackEnable() {
        return backEnable;
    }

    public void setBackEnable(boolean backEnable) {
        this.backEnable = backEnable;
    }

    public boolean isShowFuncImage() {
        return showFuncImage;
    }

    public void setShowFuncImage(boolean showFuncImage) {
        this.showFuncImage = showFuncImage;
    }
}
