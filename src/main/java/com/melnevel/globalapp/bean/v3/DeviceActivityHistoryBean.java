/*
 * Holds one row of a device's activity-history list: the activity, download counters, file status
 * and error details shown to the user. Callers set every field through setters. isFinished derives
 * the finished state from fileStatus alone, and showError controls whether the error text is
 * displayed.
 */
package com.melnevel.globalapp.bean.v3;

import com.melnevel.blelib.bean.HistoryActivity;
import com.melnevel.blelib.utils.ErrorCode;
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus;

/**
 * 描述：设备历史数据列表item实体bean
 */
public class DeviceActivityHistoryBean {
    private HistoryActivity activity;//历史数据
    /**
     * Stored as given; this class does not compute it from size and downloadedSize.
     */
    private int percent; //下载进度
    private int size; //文件总大小
    private int downloadedSize; //已下载大小
    private ErrorCode.CyclingDataError errorType;//错误类型
    private String errorContent; //错误提示内容
    /**
     * Kept alongside errorContent; nothing here decides which of the two is shown.
     */
    private int errorContentResId; //错误提示内容id
    //文件状态
    private ActivityFileStatus fileStatus;
    //是否展示错误内容
    private boolean showError;

    public DeviceActivityHistoryBean() {

    }

    public HistoryActivity getActivity() {
        return activity;
    }

    public void setActivity(HistoryActivity activity) {
        this.activity = activity;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getDownloadedSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(int downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public ErrorCode.CyclingDataError getErrorType() {
        return errorType;
    }

    public void setErrorType(ErrorCode.CyclingDataError errorType) {
        this.errorType = errorType;
    }

    public String getErrorContent() {
        return errorContent;
    }

    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    public int getErrorContentResId() {
        return errorContentResId;
    }

    public void setErrorContentResId(int errorContentResId) {
        this.errorContentResId = errorContentResId;
    }

    public ActivityFileStatus getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(ActivityFileStatus fileStatus) {
        this.fileStatus = fileStatus;
    }

    /**
     * True for any status other than Downloading, Uploading or NotStart, including a null
     * fileStatus, since null matches none of the three.
     */
    public boolean isFinished() {
        return !(fileStatus == ActivityFileStatus.Downloading
                || fileStatus == ActivityFileStatus.Uploading
                || fileStatus == ActivityFileStatus.NotStart);
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }
}
