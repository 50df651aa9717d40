// Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends), not served by the registry.
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
