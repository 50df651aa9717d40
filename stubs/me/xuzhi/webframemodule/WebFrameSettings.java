// Stand-in for WebFrameModule's WebFrameSettings (me.xuzhi.webframemodule), a module the registry
// does not have: the settings the app hands to its web page screens in an Intent extra.
package me.xuzhi.webframemodule;

import java.io.Serializable;

public class WebFrameSettings implements Serializable {

    private String url;
    private String title;
    // set as fields (settings.noActionBar, settings.backEnable) and through isNoActionBar/setNoActionBar
    public boolean noActionBar;
    public boolean backEnable;
    private boolean showFuncImage;
    private ScriptObject scriptObject;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isNoActionBar() {
        return noActionBar;
    }

    public void setNoActionBar(boolean noActionBar) {
        this.noActionBar = noActionBar;
    }

    public boolean isShowFuncImage() {
        return showFuncImage;
    }

    public void setShowFuncImage(boolean showFuncImage) {
        this.showFuncImage = showFuncImage;
    }

    public ScriptObject getScriptObject() {
        return scriptObject;
    }

    public void setScriptObject(ScriptObject scriptObject) {
        this.scriptObject = scriptObject;
    }
}
