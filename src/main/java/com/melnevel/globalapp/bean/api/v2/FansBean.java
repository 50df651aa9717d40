package com.melnevel.globalapp.bean.api.v2;

/**
 * One follower of the member; nothing reads its fields.
 */
public class FansBean {
}
