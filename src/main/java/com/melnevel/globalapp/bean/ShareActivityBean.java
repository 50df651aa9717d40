package com.melnevel.globalapp.bean;

/**
 * A ride's share data as the old app/ShareActivityInfo answer holds it. Nothing reads its fields; it is the type the old API helper parses the answer into.
 */
public class ShareActivityBean {
}
