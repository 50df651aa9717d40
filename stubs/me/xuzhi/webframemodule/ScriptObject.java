// Stand-in for WebFrameModule's ScriptObject (me.xuzhi.webframemodule), a module the registry does
// not have: the name a page sees and the class of the object that answers its script calls.
package me.xuzhi.webframemodule;

import java.io.Serializable;

public class ScriptObject implements Serializable {

    public final String name;
    public final String className;

    public ScriptObject(String name, String className) {
        this.name = name;
        this.className = className;
    }
}
