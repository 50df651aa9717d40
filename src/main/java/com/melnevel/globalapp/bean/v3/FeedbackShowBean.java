package com.melnevel.globalapp.bean.v3;

/**
 * One message of the feedback chat: who wrote it (type: the user or the service), text (msgType 1)
 * or picture (msgType 0) content, time, the writer's avatar, and whether the user just sent it.
 */
public class FeedbackShowBean {

    private int type;
    private int msgType;
    private String content;
    private String time;
    private String header;
    private boolean manuallySend;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isManuallySend() {
        return manuallySend;
    }

    public void setManuallySend(boolean manuallySend) {
        this.manuallySend = manuallySend;
    }
}
