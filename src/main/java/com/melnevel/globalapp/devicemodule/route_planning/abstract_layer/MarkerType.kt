package com.melnevel.globalapp.devicemodule.route_planning.abstract_layer

/*
 * 标记类型枚举
 */
enum class MarkerType {
    /*
     * 初始点
     */
    InitialPoint,

    /*
     * 起点
     */
    StartPoint,

    /*
     * 途经点
     */
    WayPoint,

    /*
     * 终点
     */
    EndPoint,

    /*
     * 锚点
     */
    AnchorPoint
}
