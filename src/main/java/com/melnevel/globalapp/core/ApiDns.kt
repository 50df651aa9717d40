/*
 * Resolves hostnames for OkHttp through the system resolver. When that lookup throws
 * UnknownHostException for a host matching one of the listed API domains, it returns a fixed
 * server address chosen by build type and flavor instead. One shared instance is exposed through
 * the companion object.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.common.LogUtils
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class ApiDns private constructor() : Dns {

    /**
     * Only UnknownHostException triggers the fallback; any other failure from the system resolver
     * propagates unchanged.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        val addresses: List<InetAddress>
        try {
            addresses = Dns.SYSTEM.lookup(hostname)
        } catch (exception: UnknownHostException) {
            // Own API hosts fall back to a fixed server address when DNS resolution fails
            if (hostname.contains("vendor-one.example") || hostname.contains("vendor-two.example")) {
                LogUtils.e("[DNS] ${hostname} 解析异常，尝试使用IP = $SERVER_IP")
                return InetAddress.getAllByName(SERVER_IP).asList()
            } else {
                // Other hosts keep the original exception, so OkHttp reports the failure as usual.
                throw exception
            }
        }
        return addresses
    }


    companion object {
        val INSTANCE: ApiDns by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiDns() }

        /**
         * Chosen once, first by build type and then by flavor. A debug build with any unlisted
         * flavor uses the same address as the global debug build.
         */
        private val SERVER_IP = when {
            BuildConfig.BUILD_TYPE == "debug" -> {
                when {
                    BuildConfig.FLAVOR == "cn" -> "203.0.113.1"
                    BuildConfig.FLAVOR == "global" -> "203.0.113.2"
                    else -> "203.0.113.2"
                }
            }
            else -> {
                when {
                    BuildConfig.FLAVOR == "cn" -> "203.0.113.1"
                    BuildConfig.FLAVOR == "global" -> "203.0.113.3"
                    else -> "203.0.113.2"
                }
            }
        }
    }
}
