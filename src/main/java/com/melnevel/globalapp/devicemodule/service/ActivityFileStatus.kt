package com.melnevel.globalapp.devicemodule.service

/**
 * 同步文件状态
 */
enum class ActivityFileStatus {
   /**
    * Download states come before upload states in declaration order.
    */
   NotStart,
   /** 下载中 */
   Downloading,
   /** 等待上传中 */
   Waiting,
   /** 下载错误 */
   DownloadError,

   /** 上传中 */
   Uploading,
   /** 上传错误 */
   UploadError,
   /** 上传完成 */
   Uploaded,
   /** 用户取消 */
   Cancelled
}
