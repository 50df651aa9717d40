package com.melnevel.globalapp.bean.api.v2;

/**
 * A user that the member follows, as the follow list shows it.
 */
public class AttentionBean {
    private String Avatar;
    private String NickName;

    public String getAvatar() {
        return Avatar;
    }

    public String getNickName() {
        return NickName;
    }
}
