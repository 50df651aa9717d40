package com.melnevel.globalapp.bean;

/**
 * The id and token that the oldest user endpoints (User/...) take with each call.
 */
public class UserLoginBean {
    public int Id;
    public String Token;
}
