/*
 * Seven states an offline map entry can report, Downloadable through Unknown.
 */
package com.melnevel.globalapp.devicemodule.blemap

//地图离线地下下载状态
enum class MapItemState {
    Downloadable,
    Downloading,
    Waiting,
    Sending,
    Downloaded,
    Updatable,
    Unknown,
}
