package com.melnevel.globalapp.bean.v3;

/**
 * One ride of a followed user; nothing reads its fields.
 */
public class AttentionActivityBean {
}
