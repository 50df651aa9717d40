// Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments), not served by the registry.
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
