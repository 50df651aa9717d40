/*
 * Declares the callbacks an implementer receives from a map list screen: back navigation,
 * personality settings and rotation, saved island maps, opening a country's city list, and map
 * progress, update, download and deletion requests.
 */
package com.melnevel.globalapp.devicemodule.navigation

import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.devicemodule.bean.IslandMapInfo

interface OnListFragmentInteractionListener {
    fun onReadMapDownloadProgress()
    fun onSavedIslandMapItemClick(type: Int, bean: IslandMapInfo)
    fun onBackClicked()
    fun onConfigMapRotation(isAutoRotation: Boolean)
    fun onGetPersonalitySetting()
    fun onLoadSavedIslandMapList()
    fun enterCityMapListFragment(countryName: String, code: String)
    fun onUpdateMap(vararg mapData: MapData)
    fun onDownloadMap(mapData: MapData)
    fun onDeleteMap(mapData: MapData)
    fun onDeleteAllMapInSpecifiedIsland(
        areaType: Int
    )
}
