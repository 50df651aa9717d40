package com.melnevel.globalapp.bean.api;

/**
 * One month of a year's ride records; nothing reads its fields.
 */
public class RideMonthRecord {
}
