package com.melnevel.globalapp.bean.v3;

/**
 * One device firmware version the server offers; nothing reads its fields.
 */
public class FirmwareVerInfo {
}
