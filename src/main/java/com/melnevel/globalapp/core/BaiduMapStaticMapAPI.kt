/*
 * Builds a Baidu static-map image URL that draws a track. A semicolon-separated string of
 * longitude,latitude points is cleaned, passed through a point-compression step, converted from
 * WGS84 to BD09 coordinates and placed in the paths parameter. The build flavor picks the line
 * colour: the oem flavor uses 0x3B78FF and every other flavor uses 0xff0000.
 */
package com.melnevel.globalapp.core

import android.util.Log

import com.melnevel.fitwrapper.GpsMath
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.util.DataHandleUtil

object BaiduMapStaticMapAPI {
    /**
     * 生成轨迹地图链接
     *
     *      入参例子：
     *          coordString = "113.539578,22.214780;113.522720,22.219919";
     */
    fun getStaticPolylineMapUrl(coordString: String, mapWidth: Int, mapHeight: Int): String {
        // 1、将传过来的WGS84坐标串转换为百度坐标
        var coordStringBD09 = coordString
        // An empty input skips conversion, so the URL is built with an empty paths value.
        if (coordStringBD09 != ""){
            // Empty segments and pairs without exactly two parts are dropped, so "113.53,22.21;;1"
            // keeps one pair. Each pair is given to the call latitude first, and the two result
            // elements are written back in reverse order.
            coordStringBD09 = coordStringBD09.split(";").asSequence()
                    .filter { it.isNotEmpty() }
                    .map { it.split(",") }
                    .filter { it.isNotEmpty() }
                    .filter { it.size == 2 }
                    .let { DataHandleUtil.compressLatAndLonPoints(it, 200) }
                    .map { doubleArrayOf(it[0].toDouble(), it[1].toDouble()) }
                    .map { GpsMath.calWGS84toBD09(it[1], it[0]) }
                    .joinToString(separator = ";") { "${it[1]},${it[0]}" }
        }
        Log.e("getStaticPolylineMapUrl","coordStringConverted = $coordStringBD09")

        // 2、根据坐标串和地图尺寸计算出轨迹地图的链接
        return if (BuildConfig.FLAVOR == "oem") "http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&width=$mapWidth&height=$mapHeight&copyright=1&pathStyles=0x3B78FF,2,1&paths=$coordStringBD09"
        else "http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_MAP_AK&width=$mapWidth&height=$mapHeight&copyright=1&pathStyles=0xff0000,2,1&paths=$coordStringBD09"
    }

}
