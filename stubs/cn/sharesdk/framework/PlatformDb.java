// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), not served by the registry: the
// signed-in account of a platform (none here).
package cn.sharesdk.framework;

public class PlatformDb {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
