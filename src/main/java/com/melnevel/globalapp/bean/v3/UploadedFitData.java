package com.melnevel.globalapp.bean.v3;

/**
 * Which of the named FIT files the server already holds; nothing reads its fields.
 */
public class UploadedFitData {
}
