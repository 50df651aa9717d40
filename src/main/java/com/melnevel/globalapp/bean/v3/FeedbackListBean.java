package com.melnevel.globalapp.bean.v3;

/**
 * A page of the member's feedback; nothing reads its fields.
 */
public class FeedbackListBean {
}
