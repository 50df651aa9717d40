package com.melnevel.globalapp.bean.v3;

/**
 * member/GetMemberInfo?ver=2: the profile wrapped in data (older servers answer the bare profile).
 */
public class UserInfoResponseBean {
    public UserInfoBean data;
}
