/*
 * Uploads a file path or byte array to Alibaba OSS using STS credentials cached in UserIdentity,
 * and fetches new credentials from NewApiService when none are cached or the server rejects them.
 * uploadFile runs on an IO coroutine and makes up to four attempts. Each attempt fetches a token
 * if needed, builds an OSSClient and puts the object under a random UUID name. The token lambdas
 * and the upload catch blocks all write to shared error variables, so the last recorded error is
 * what reaches OnUploadListener. Both callbacks are invoked on the IO dispatcher.
 */
package com.melnevel.globalapp.util

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.OssTokenResponse
import com.melnevel.globalapp.core.UserIdentity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.Response

object OssUtil {


    /**
     * 上传失败的错误类型：
     * OssUploadError  上传失败
     * GetTokenError  获取Token失败
     * TokenNetworkError  获取Token时网络异常
     * OssNetworkError  上传时网络异常
     */
    enum class ErrorType {
        OssUploadError,
        GetTokenError,
        TokenNetworkError,
        OssNetworkError
    }

    /**
     * 区分上传类型
     */
    enum class UploadType {
        Activity, Route, Log
    }



    /**
     * Returns at once and reports the result only through the callback. A non-null uploadDataPath
     * takes priority; otherwise uploadData is sent as the object body.
     */
    fun uploadFile(uploadDataPath: String? = null , uploadData: ByteArray? = null, callback: OnUploadListener) {
        MainScope().launch(Dispatchers.IO) {
            // These are local copies of the cached credentials. While accessKeyId is null, each
            // attempt requests a token before uploading.
            var accessKeyId = UserIdentity().ossTokenResponse?.accessKeyId
            var accessKeySecret = UserIdentity().ossTokenResponse?.accessKeySecret
            var securityToken = UserIdentity().ossTokenResponse?.securityToken
            var bucketName = UserIdentity().ossTokenResponse?.bucketName
            var endpoint = UserIdentity().ossTokenResponse?.endpoint
            // These defaults are reported when nothing overwrites them. For example, if every
            // token response succeeds with a null body, accessKeyId stays null for all four
            // attempts and the result is GetTokenError, -1 and an empty message.
            var errorCode = -1
            var errorMsg = ""
            var errorType = ErrorType.GetTokenError
            val conf = ClientConfiguration()
            conf.connectionTimeout = 15 * 1000 // 连接超时15秒
            conf.socketTimeout = 15 * 1000 // socket超时15秒
            conf.maxConcurrentRequest = 5 // 最大并发请求数5个
            conf.maxErrorRetry = 5 // 失败后最大重试次数5次

            // The name is generated once, so every retry writes to the same key and both callbacks
            // report it.
            val objectName: String = UUID.randomUUID().toString()
            var success = false
            // Classifies a token-fetch exception by its text. A message containing
            // java.net.ConnectException gives TokenNetworkError with code 123; anything else gives
            // GetTokenError with code -1001.
            val failureBlock = { msg: String ->
                LogUtils.e("getOssTokenInfoError 获取OssToken失败 $msg")
                errorType = if (msg.contains("java.net.ConnectException")) {
                    ErrorType.TokenNetworkError
                } else {
                    ErrorType.GetTokenError
                }
                errorCode = if (msg.contains("java.net.ConnectException")) {
                    123
                } else {
                    -1001
                }
                errorMsg = msg
            }
            // On a successful response with a body, stores body.data back into UserIdentity and
            // the local credentials. On an HTTP error, records the status code and the error body
            // text. A null response means the fetch threw, and failureBlock has already recorded
            // the error.
            val config = { response: Response<OssTokenResponse>? ->
                if (response != null) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            LogUtils.e("getOssTokenInfoSuccess  msg = $body")
                            UserIdentity().ossTokenResponse = body.data
                            accessKeyId = body.data.accessKeyId
                            accessKeySecret = body.data.accessKeySecret
                            securityToken = body.data.securityToken
                            bucketName = body.data.bucketName
                            endpoint = body.data.endpoint
                        }
                    } else {
                        LogUtils.e("getOssTokenInfoError 获取OssToken失败 errorCode = ${response.code()}")
                        errorType = ErrorType.GetTokenError
                        errorCode = response.code()
                        errorMsg = runCatching { response.errorBody()?.string() }.getOrNull() ?: ""
                    }
                }
            }

            // The range 0..3 is inclusive, which gives four attempts. Only a 200 status breaks out
            // early; otherwise each attempt overwrites the error state, so the last failure wins.
            for (i in 0..3) {
                try {
                    if (accessKeyId == null) {
                           config(getOssToken(failureBlock))
                    }
                    // This is checked again because config may have just filled in accessKeyId.
                    if (accessKeyId != null) {
                        val stsTokenCredentialProvider: OSSStsTokenCredentialProvider =
                            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
                        val oss = OSSClient(
                            Utils.getApp(),
                            endpoint,
                            stsTokenCredentialProvider,
                            conf
                        )
                        val put: PutObjectRequest = if (uploadDataPath == null){
                            PutObjectRequest(bucketName, objectName, uploadData)
                        } else {
                            PutObjectRequest(bucketName, objectName, uploadDataPath)
                        }

                        //避免卡顿，在子线程执行
                        val response = oss.putObject(put)!!
                        if (response.statusCode == 200) {
                            success = true
                            LogUtils.e("uploadFile success $response")
                            break
                        } else {
                            LogUtils.d("errorCode = ${response.statusCode}")
                            success = false
                            errorType = ErrorType.OssUploadError
                            errorCode = response.statusCode
                            // The server callback body is stored as the error message for a
                            // non-200 upload response.
                            errorMsg = response.serverCallbackReturnBody
                        }
                    }
                } catch (e: ClientException) {
                    // 本地异常如网络异常等
                    LogUtils.e("ClientException  errorMsg = $e")
                    success = false
                    errorType = ErrorType.OssNetworkError
                    // Client-side failures reuse code 123, the same code failureBlock uses for
                    // token connection errors.
                    errorCode = 123
                    errorMsg = "$e(endpoint:$endpoint)"
                } catch (e: ServiceException) {
                    // 服务异常
                    LogUtils.e("ServiceException errorMsg = $e , errorCode = ${e.errorCode}")
                    success = false
                    // 凭证无效或过期时重新获取Token
                    if (e.errorCode == "InvalidAccessKeyId" || e.errorCode == "SecurityTokenExpired") {
                        var request = getOssToken(failureBlock)
                        config(request)
                    } else {
                        errorType = ErrorType.OssUploadError
                        errorCode = e.statusCode
                        errorMsg = e.message ?: ""
                    }
                }
            }
            // Success is set only by a 200 response. Every other exit from the loop ends in
            // onUploadFailure.
            if (success) {
                callback.onUploadSuccess(objectName)
                return@launch
            }
            callback.onUploadFailure(errorType, errorCode, errorMsg, objectName)
        }
    }

    interface OnUploadListener {
        fun onUploadSuccess(objectName : String)
        fun onUploadFailure(
            errorType : ErrorType,
            errorCode: Int,
            errorMsg: String,
            objectName : String
        )
    }

    /**
     * Wraps the token API call. Any exception is passed to fail as its toString text and becomes a
     * null result, which config ignores.
     */
    private suspend fun getOssToken(
        fail: (msg: String) -> Unit
    ): Response<OssTokenResponse>? {
        val token = try {
            NewApiService.create().getOssTokenInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            fail(e.toString())
            null
        }
        return token
    }

}
