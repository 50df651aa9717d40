package com.melnevel.globalapp.bean.api.v2;

/**
 * One user found by the user search; nothing reads its fields.
 */
public class UsersBean {
}
