package com.melnevel.globalapp.bean.v3;

/**
 * Whether the member follows a user; nothing reads its fields.
 */
public class AttentionStatus {
}
