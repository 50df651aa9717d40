package com.melnevel.globalapp.bean;

/**
 * The old app/EditAvatars answer: errcode, and the stored avatar's path in errmsg.
 */
public class UploadAvatarResultBean {
    public int errcode;
    public String errmsg;
}
