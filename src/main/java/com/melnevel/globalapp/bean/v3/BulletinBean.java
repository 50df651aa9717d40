package com.melnevel.globalapp.bean.v3;

/**
 * One bulletin of the notice list; nothing reads its fields.
 */
public class BulletinBean {
}
