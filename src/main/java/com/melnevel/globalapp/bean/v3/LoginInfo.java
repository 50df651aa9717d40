/*
 * Answer holder: errcode and memberid are public fields without accessors.
 */
package com.melnevel.globalapp.bean.v3;

/**
 * 描述：旧 QQ 登录接口（v2/member/QQLogin）的返回，整体交给回调
 */
public class LoginInfo {
    public int errcode;
    public String memberid;
}
