package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.melnevel.globalapp.devicemodule.route_planning.model.DirectionInformation
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import com.melnevel.globalapp.dialog.bean.MapStyleBean

/*
 * 适用于该应用程序的地图抽象层
 * @param mapEventsCallback 该地图的事件回调，可选
 */
abstract class MapViewAbstractLayer(val mapEventsCallback: MapEventsCallback? = null) {
    /*
     * 获取Mapview
     */
    abstract val view: View

    /**
     * BICYCLE, CUSTOM and FAST are route method values for requestCalculateDirection, which
     * defaults to BICYCLE. GaoDeAMap, Mapbox and TDT name map providers. These are plain strings,
     * so the compiler never rejects an unknown route method, and each implementation decides how
     * to treat one. The defaults on the abstract methods below bind every implementation, because
     * a Kotlin override inherits them and may not declare its own. For example,
     * moveCameraToBound(points) pads 100.0 on all four sides, animateCameraToBound(points) does
     * the same over 1000 ms, drawLine draws in #FF3C1F, and setCompressMargin() uses 280f.
     * addMarker returns Any?, so the concrete handle type belongs to the implementation that made
     * it. moveMarker, removeMarker and changeMarkerType take that handle back as Any, and a null
     * return leaves no handle to pass.
     */
    companion object {
        /*
         * 自行车路线规划方法
         */
        const val BICYCLE = "BICYCLE"

        /*
         * 自定义路线规划方法
         */
        const val CUSTOM = "CUSTOM"

        /*
         * 快速路线规划方法
         */
        const val FAST = "FAST"

        /*
         * 高德地图
         */
        const val GaoDeAMap = "GaoDeAMap"

        /*
         * Mapbox地图
         */
        const val Mapbox = "Mapbox"

        /*
         * 天地图
         */
        const val TDT = "TDT"
    }

    /*
     * 在特定位置添加标记
     * @param location 标记位置
     * @param index 标记序号
     * @return 返回标记的实例，不一定是Marker
     */
    abstract fun addMarker(location: Location, index: Int): Any?

    /*
     * 在特定位置添加自定义标记
     * @param location 标记位置
     * @param bitmap 要显示的位图
     * @param isTop 标记是否放在顶部
     * @return 返回标记的实例，不一定是Marker
     */
    abstract fun addMarker(location: Location, bitmap: Bitmap, isTop: Boolean = false): Any?

    /*
     * 替换标记位置
     * @param marker 要替换的标记
     * @param location 标记的新位置
     */
    abstract fun moveMarker(marker: Any, location: Location)

    /*
     * 删除特定的标记
     * @param marker 要删除的标记
     */
    abstract fun removeMarker(marker: Any)

    /*
     * 删除所有标记
     */
    abstract fun removeAllMarkers()

    /*
     * 更改标记类型
     * @param marker 要更改的标记
     * @param markerType 新的标记类型
     */
    abstract fun changeMarkerType(marker: Any, markerType: MarkerType)

    /*
     * 主要活动的生命周期
     * @param savedInstanceState 状态
     */
    abstract fun onCreate(savedInstanceState: Bundle?)

    /*
     * 设置压缩边距
     */
    abstract fun setCompressMargin(margin: Float = 280f)

    /*
     * 绘制直线
     * @param locations 要连接的端点
     * @param color 线条颜色
     */
    abstract fun drawLine(locations: List<Location>, color: String = "#FF3C1F")

    /*
     * 绘制背景线
     * @param locations 要绘制的背景线
     */
    abstract fun drawBackgroundLine(locations: List<Location>)

    /*
     * 分段绘制线段
     * @param locations 要绘制的数据点
     */
    abstract fun drawSegmentLine(locations: List<Location>)

    /*
     * 删除整个路线
     */
    abstract fun deleteLine()

    /*
     * 将相机移动到目标
     * @param location 要移动的位置
     * @param zoom 可选属性，地图缩放级别
     */
    abstract fun moveCameraTo(location: Location, zoom: Double? = null)

    /*
     * 将相机移动到特定范围
     * @param locations 可以包围的数据点
     * @param top 要添加到选定边界区域顶部的填充，默认: 100.0
     * @param bottom 要添加到所选边界区域底部的填充，默认: 100.0
     * @param start 要添加到所选边界区域起点的填充，默认: 100.0
     * @param end 要添加到所选边界区域终点的填充，默认: 100.0
     */
    abstract fun moveCameraToBound(
        locations: List<Location>,
        top: Double = 100.0,
        bottom: Double = 100.0,
        start: Double = 100.0,
        end: Double = 100.0
    )

    /*
     * 平滑移动相机到目标
     * @param location 要移动的位置
     * @param zoom 可选属性，缩放级别
     * @param onFinish 移动完成时调用的回调
     */
    abstract fun animateCameraTo(
        location: Location,
        zoom: Double? = null,
        onFinish: (() -> Unit)? = null
    )

    /**
     * 尽量平滑地将相机移动到特定范围
     * @param locations 数据点，该区域可以包围这些数据点
     * @param top 要添加到选定区域顶部的填充，默认: 100.0
     * @param bottom 要添加到选定区域底部的填充，默认: 100.0
     * @param start 要添加到选定区域起点的填充，默认: 100.0
     * @param end 要添加到选定区域终点的填充，默认: 100.0
     * @param duration 过渡持续时间，默认: 1000
     * @param onFinish 移动完成时调用的回调
     */
    abstract fun animateCameraToBound(
        locations: List<Location>,
        top: Double = 100.0,
        bottom: Double = 100.0,
        start: Double = 100.0,
        end: Double = 100.0,
        duration: Long = 1000,
        onFinish: (() -> Unit)? = null
    )

    /*
     * 显示用户位置
     */
    abstract fun showUserLocation()

    /**
     * 按地图提供程序提供的规则在点上请求相关位置信息，可能包括国家、街道
     * @param location 要检索信息的位置
     * @return 包含位置相关信息，或为"空"，则表示由于任何原因未收到响应，或检索未返回任何信息
     */
    abstract suspend fun requestLocationInformation(location: Location): String?

    /**
     * 向mapview服务器请求路线
     * @param locations 将连接的数据点
     * @param routeMethod 路线规划方法
     * @return 如果有效，则返回数据点的距离，否则返回"空"
     */
    abstract suspend fun requestCalculateDirection(
        locations: List<Location>,
        routeMethod: String = BICYCLE
    ): DirectionInformation?

    /**
     * 设置地图样式
     */
    abstract suspend fun setMapStyle(mapStyleBean: MapStyleBean): Boolean

    /**
     * 从提供程序获取所有可用的样式
     */
    abstract suspend fun getAllMapStyleList(): List<MapStyleBean>
}
