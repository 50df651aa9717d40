/*
 * Fetches server-configured strings, mostly URLs, by passing a type code to NewApiService. Both
 * calls build a fresh service, suspend on the request and return the response's data. Any
 * exception thrown along the way, such as a failed request, turns into null.
 */
package com.melnevel.globalapp.util

import com.melnevel.globalapp.core.NewApiService

class GetUrlByTypeUtil {
    companion object {
        /**
         * Type codes passed to getUrl. There is no code 4 among them.
         */
        const val AGPS = 0              //AGPS
        const val ROUTE = 1             //路线优化
        const val ACTIVITY = 2          //活动分享
        const val WEB_LOGIN_STRAVA = 3
        const val ANNOUNCEMENT = 5      // 公告
        const val MANUAL = 6            // 用户手册
        const val COMMON_PROBLEM = 7    // 常见问题
        const val user_terms = 8        // 用户协议
        const val privacy_statement = 9 // 隐私政策
        const val OFFLINE_TOKEN = 10    // 离线地图之后的token

        suspend fun getUrl(type: Int): String?{
            return  try {
                val newApiService = NewApiService.create()
                val getUrlByTypeResponse = newApiService.getDefaultConfigSuspend(type)
                getUrlByTypeResponse.data
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Unlike getUrl, this uses getDefaultUrlSuspend with the fixed argument 0.
         */
        suspend fun getAccountBindingUrl(): String?{
            return  try {
                val newApiService = NewApiService.create()
                val getUrlByTypeResponse = newApiService.getDefaultUrlSuspend(0)
                getUrlByTypeResponse.data
            } catch (e: Exception) {
                null
            }
        }
    }
}
