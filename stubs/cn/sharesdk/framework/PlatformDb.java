// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework), not served by the registry: the
// account that authorized the app on a platform (none until it has).
package cn.sharesdk.framework;

public class PlatformDb {

    String userId;

    public String getUserId() {
        return userId;
    }
}
