/*
 * Marked deprecated and declares no members.
 */
package com.melnevel.globalapp.common;

@Deprecated
public class ImgUtils {
}
