package com.melnevel.globalapp.bean.v3;

/**
 * The member's ride summaries; nothing reads its fields.
 */
public class ActivitySummaryLists {
}
