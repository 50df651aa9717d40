/*
 * Deprecated callback set for map list, progress and download results, with download, update,
 * delete and island-wide delete reported as byte error codes, rotation as a boolean, plus a
 * timeout.
 */
package com.melnevel.blelib

import com.melnevel.blelib.bean.MapData

@Deprecated("废弃")
interface NavigationMapListener {
    fun onMapListReceived(mapList: List<MapData>)
    fun onMapProgressReceived(mapList: List<MapData>)
    fun onMapDownloadStatus(errorCode: Byte)
    fun onMapDownloadReceived(downloadingMapInfoList: List<MapData>)
    fun onMapUpdateStatus(errorCode: Byte)
    fun onMapDeleteReceived(errorCode: Byte)
    fun onAllMapInSpecifiedIslandDeleteReceived(errorCode: Byte)
    fun onConfigMapRotation(isSuccess: Boolean)
    fun onTimeOut()
}
