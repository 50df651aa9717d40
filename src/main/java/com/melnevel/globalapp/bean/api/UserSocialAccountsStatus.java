package com.melnevel.globalapp.bean.api;

/**
 * Which social accounts a user of the oldest API has bound; all false when the answer can't be had.
 */
public class UserSocialAccountsStatus {
    public boolean qq;
    public boolean wechat;
    public boolean weibo;
    public boolean facebook;

    public UserSocialAccountsStatus(boolean qq, boolean wechat, boolean weibo, boolean facebook) {
        this.qq = qq;
        this.wechat = wechat;
        this.weibo = weibo;
        this.facebook = facebook;
    }
}
