/*
 * Supplies OkHttp with a retry request after an authentication challenge, but only for the app's
 * own hosts. It builds a token request and runs it synchronously through NewApiService. It uses
 * the password grant when no refresh token is stored and the refresh_token grant otherwise. It
 * then saves the returned token pair into UserIdentity and puts the joined type and token into the
 * Authorization header. Returning null tells OkHttp to give up, and a 400 from the token call also
 * posts TokenExpiredBean on the default EventBus.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.bean.eventbus.TokenExpiredBean
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.greenrobot.eventbus.EventBus

/*
    @Description : 授权者，在token过期后，被okhttp自动调用，用于给出新的Token
    网络请求的自动授权
*/
class TokenAuthenticator private constructor(): Authenticator{
    companion object{
        /**
         * Single shared instance, created once on first access under a lock; the private
         * constructor keeps other code from making more.
         */
        val INSTANCE: TokenAuthenticator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TokenAuthenticator()
        }

        /** Whether [host] is one of the app's own servers, the only ones its user id and token are for. */
        fun isOwnHost(host: String) =
            listOf(Constants.NEW_API_HOST, Constants.API_HOST).any { java.net.URI(it).host.equals(host, ignoreCase = true) }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // A 401 from an outside host is passed on.
        if (!isOwnHost(response.request.url.host)) {
            return null
        }
        val userIdentity = UserIdentity()
        val userId = userIdentity.getUserId()
        // A user id of 0 is treated as no signed-in user, so no token is requested and the 401
        // reaches the caller.
        if(userId == 0){
            return null
        }
        val newAccessToken: String
        val apiSerice: NewApiService = NewApiService.create()
        //没有refresh_token时用password方式，否则用refresh_token方式
        val parameters = mutableMapOf<String, String>().apply {
            // Only the password branch sends username and only the refresh branch sends
            // refresh_token; scope and client fields are the same in both.
            if (userIdentity.refreshToken.isNullOrEmpty()) {
                put("grant_type", "password")
                put("username", "${userId}")
                put(
                    "scope",
                    "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi"
                )
                put("client_id", "YOUR_CLIENT_ID")
                put("client_secret", "YOUR_CLIENT_SECRET")
            } else {
                put("grant_type", "refresh_token")
                put(
                    "scope",
                    "openid offline_access mobile.api user.api device.api activity.api IdentityServerApi"
                )
                put("client_id", "YOUR_CLIENT_ID")
                put("client_secret", "YOUR_CLIENT_SECRET")
                put("refresh_token", userIdentity.refreshToken)
            }
        }
        val newAccessTokenResponseCall = apiSerice.getOAuthToken(parameters)
        // The call runs on the thread OkHttp invokes authenticate on, because the retry request
        // must be returned directly.
        val newAccessTokenResponse = newAccessTokenResponseCall.execute()
        LogUtils.e("TokenAuthenticator---code = ${newAccessTokenResponse.code()}")
        if (newAccessTokenResponse.isSuccessful) {
            val accessTokenBean = newAccessTokenResponse.body()
            newAccessToken = if(accessTokenBean == null){
                ""
            }else {
                //拼接并保存新的accessToken和refreshToken
                "${accessTokenBean.token_type} ${accessTokenBean.access_token}".also {
                    userIdentity.setAccessToken(it)
                    userIdentity.setRefreshToken(accessTokenBean.refresh_token)
                }
            }
        } else {
            // Only a 400 posts the expiry event; any other failure code just returns null.
            if (newAccessTokenResponse.code() == 400) {
                //refresh_token失效
                EventBus.getDefault().post(TokenExpiredBean(400))
            }
            return null
        }
        //添加Header并返回最新请求
        return response.request.newBuilder()
            .header("Authorization", newAccessToken)
            .build()
    }
}
