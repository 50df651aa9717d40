package com.melnevel.globalapp.bean.api;

/**
 * A ride's decoded FIT output as the oldest ride-detail callback hands it on; nothing reads its fields.
 */
public class FitOutputResult {
}
