// Stand-in for WebFrameModule's WebFrameSettings (me.xuzhi.webframemodule), a module the registry
// does not have: the settings a web page screen is started with (passed in an Intent extra).
package me.xuzhi.webframemodule;

import java.io.Serializable;

public class WebFrameSettings implements Serializable {

    private String url;
    private String title;
    private boolean noActionBar;
    private boolean backEnable;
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

    public ScriptObject getScriptObject() {
        return scriptObject;
    }

    public void setScriptObject(ScriptObject scriptObject) {
        this.scriptObject = scriptObject;
    }
}
