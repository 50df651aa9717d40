/*
 * Lets the user choose a map to download. The server map list and the device map list come in
 * through the arguments. In onCreate, each map is marked as downloaded or not by matching its code
 * against the device areaIds, and the maps are grouped by continent areaType 1 to 5, with one
 * continent tab for each non-empty group. In onCreateView, choosing a tab refills the country list
 * from the group stored under that tab's name. Choosing a country then opens a sub-page, shows a
 * toast, or hands a MapData to the host and goes back. The host must implement
 * OnListFragmentInteractionListener.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.devicemodule.bean.CountryMapInfo
import com.melnevel.globalapp.devicemodule.bean.MapInfo
import com.melnevel.globalapp.devicemodule.bean.OtherIslandMapInfo
import com.melnevel.globalapp.devicemodule.uic.MaxRecyclerView

import java.io.Serializable

class AddMapFragment : Fragment() {

    /**
     * Holds one tab per non-empty continent, always in the order Asia, Europe, Africa, America,
     * Oceania.
     */
    private val otherIslandMapInfoList: MutableList<OtherIslandMapInfo> = ArrayList()
    /**
     * Keyed by the same localized string that becomes each tab's islandName. The tab click handler
     * finds a continent's maps by that name, so the key and the tab name must stay identical.
     */
    private val allCountryMapInfoHashMap: HashMap<String, List<CountryMapInfo>> = HashMap()
    /**
     * This is the list instance given to CountryMapListAdapter. The tab click handler clears and
     * refills it in place, so the adapter keeps showing this same list.
     */
    private var countryMapInfoList: MutableList<CountryMapInfo> = ArrayList()

    private var listener: OnListFragmentInteractionListener? = null
    private var otherIslandMapAdapter: OtherIslandMapAdapter? = null
    private var countryMapListAdapter: CountryMapListAdapter? = null

    /**
     * Builds all tab and country data before the view exists, so the adapters created in
     * onCreateView start with it. getString works here because onAttach has already run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var mapList: List<MapInfo> = ArrayList()
        var mapListFromDevice: List<MapData> = ArrayList()
        // Without arguments, both lists stay empty and no tabs are built. newInstance stores both
        // keys.
        arguments?.let {
            mapList = it.getSerializable(MAP_INFO_LIST) as List<MapInfo>
            mapListFromDevice = it.getSerializable(MAP_LIST_FROM_DEVICE) as List<MapData>
        }
        Log.e(TAG, "mapListFromDevice size = ${ mapListFromDevice.size}")
        val countryMapListAsia: MutableList<CountryMapInfo> = ArrayList()
        val countryMapListEuropean: MutableList<CountryMapInfo> = ArrayList()
        val countryMapListAfrican: MutableList<CountryMapInfo> = ArrayList()
        val countryMapListNorthAmerican: MutableList<CountryMapInfo> = ArrayList()
        val countryMapListOceanian: MutableList<CountryMapInfo> = ArrayList()

        // A map counts as downloaded when any device entry has an areaId equal to its code. For
        // example, code 86 against device areaIds [1, 86] gives state 1, and against [1, 2] it
        // gives state 0.
        for (mapInfo in mapList){
            var hasDownloaded = false
            for (mapData in mapListFromDevice){
                if (mapInfo.code == mapData.areaId){
                    hasDownloaded = true
                    Log.e(TAG, "areaId = ${mapData.areaId}")
                    break
                }
            }

            // Each areaType from 1 to 5 selects one continent group and is passed through
            // unchanged as the areaType of the new CountryMapInfo. Maps with any other areaType
            // are dropped.
            when(mapInfo.areaType){
                1 ->{
                    countryMapListAsia.add(
                        CountryMapInfo(
                            mapInfo.name,
                            mapInfo.size,
                            if (hasDownloaded) 1 else 0,
                            mapInfo.id,
                            mapInfo.code,
                            1,
                            mapInfo.fileUrl,
                            mapInfo.verCode,
                            mapInfo.subItem
                        )
                    )
                }
                2 ->{
                    countryMapListEuropean.add(
                        CountryMapInfo(
                            mapInfo.name,
                            mapInfo.size,
                            if (hasDownloaded) 1 else 0,
                            mapInfo.id,
                            mapInfo.code,
                            2,
                            mapInfo.fileUrl,
                            mapInfo.verCode,
                            mapInfo.subItem
                        )
                    )
                }

                3 ->{
                    countryMapListAfrican.add(
                        CountryMapInfo(
                            mapInfo.name,
                            mapInfo.size,
                            if (hasDownloaded) 1 else 0,
                            mapInfo.id,
                            mapInfo.code,
                            3,
                            mapInfo.fileUrl,
                            mapInfo.verCode,
                            mapInfo.subItem
                        )
                    )
                }

                4 ->{
                    countryMapListNorthAmerican.add(
                        CountryMapInfo(
                            mapInfo.name,
                            mapInfo.size,
                            if (hasDownloaded) 1 else 0,
                            mapInfo.id,
                            mapInfo.code,
                            4,
                            mapInfo.fileUrl,
                            mapInfo.verCode,
                            mapInfo.subItem
                        )
                    )
                }

                5 ->{
                    countryMapListOceanian.add(
                        CountryMapInfo(
                            mapInfo.name,
                            mapInfo.size,
                            if (hasDownloaded) 1 else 0,
                            mapInfo.id,
                            mapInfo.code,
                            5,
                            mapInfo.fileUrl,
                            mapInfo.verCode,
                            mapInfo.subItem
                        )
                    )
                }

                else ->{

                }
            }
        }

        // A continent gets a tab and a map entry only if it has at least one map, so there are
        // between 0 and 5 tabs. For example, if only types 2 and 5 occur, the tabs are Europe then
        // Oceania.
        if (countryMapListAsia.size > 0){
            allCountryMapInfoHashMap[getString(R.string.asia)] = countryMapListAsia
            otherIslandMapInfoList.add(
                OtherIslandMapInfo(
                    R.mipmap.ic_yazhou_pressed, R.mipmap.ic_yazhou_normal,
                    getString(R.string.asia), false
                )
            )
        }

        if (countryMapListEuropean.size > 0){
            allCountryMapInfoHashMap[getString(R.string.europe)] = countryMapListEuropean
            otherIslandMapInfoList.add(
                OtherIslandMapInfo(
                    R.mipmap.ic_ouzhou_pressed, R.mipmap.ic_ouzhou_normal,
                    getString(R.string.europe), false
                )
            )
        }

        if (countryMapListAfrican.size > 0){
            allCountryMapInfoHashMap[getString(R.string.africa)] = countryMapListAfrican
            otherIslandMapInfoList.add(
                OtherIslandMapInfo(
                    R.mipmap.ic_feizhou_pressed, R.mipmap.ic_feizhou_normal,
                    getString(R.string.africa), false
                )
            )
        }

        if (countryMapListNorthAmerican.size > 0){
            allCountryMapInfoHashMap[getString(R.string.america)] = countryMapListNorthAmerican
            otherIslandMapInfoList.add(
                OtherIslandMapInfo(
                    R.mipmap.ic_nanmei_pressed, R.mipmap.ic_nanmei_normal,
                    getString(R.string.america), false
                )
            )
        }

        if (countryMapListOceanian.size > 0){
            allCountryMapInfoHashMap[getString(R.string.oceania)] = countryMapListOceanian
            otherIslandMapInfoList.add(
                OtherIslandMapInfo(
                    R.mipmap.ic_dayangzhou_pressed, R.mipmap.ic_dayangzhou_normal,
                    getString(R.string.oceania), false
                )
            )
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_map, container, false)
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            listener?.onBackClicked()
        }

        val rvIsland = view.findViewById<RecyclerView>(R.id.rv_island)
        // Five spans hold all five possible continent tabs in a single row.
        rvIsland.layoutManager = GridLayoutManager(rvIsland.context, 5)
        rvIsland.setHasFixedSize(true)
        rvIsland.isNestedScrollingEnabled = false
        otherIslandMapAdapter = OtherIslandMapAdapter(
            rvIsland.context,
            R.layout.island_item_view1, otherIslandMapInfoList
        )

        // Only the clicked tab is marked selected and every other tab is cleared, so at most one
        // tab is highlighted. countryMapListAdapter is assigned further down in this method,
        // before any click can arrive.
        otherIslandMapAdapter!!.setOnItemClickListener { _, _, position ->
            for ((i, item) in otherIslandMapInfoList.withIndex()) {
                item.isSelected = i == position
            }
            otherIslandMapAdapter!!.notifyDataSetChanged()
            val islandName = otherIslandMapInfoList[position].islandName
            view.findViewById<TextView>(R.id.tv_island_name).text = islandName

            if (countryMapInfoList != null){
                countryMapInfoList.clear()
            }

            if (countryMapInfoList != null) {
                // The !! would throw if islandName had no entry. Each tab is added together with
                // its map entry under the same string, so every tab name has one.
                countryMapInfoList.addAll(
                    allCountryMapInfoHashMap[islandName]?.toTypedArray()!!
                )
            }

            countryMapListAdapter!!.notifyDataSetChanged()
        }

        rvIsland.adapter = otherIslandMapAdapter

        // No tab is selected when the view opens, so the name is blank and the country list stays
        // empty until a tab is chosen.
        view.findViewById<TextView>(R.id.tv_island_name).text = ""
        val rvCountryMapList = view.findViewById<MaxRecyclerView>(R.id.rv_country_map_list)
        rvCountryMapList.layoutManager = LinearLayoutManager(rvCountryMapList.context)
        rvCountryMapList.setHasFixedSize(true)
        rvCountryMapList.isNestedScrollingEnabled = false
        countryMapListAdapter = CountryMapListAdapter(
            R.layout.item_country_map_download_status,
            countryMapInfoList
        )

        // The sub-page check comes first, so a country with subItem 1 opens its city list whatever
        // its state. Otherwise, state 1 shows a toast, state 0 starts a download, and any other
        // state does nothing.
        countryMapListAdapter!!.setOnItemClickListener { _, _, position ->
            val data: CountryMapInfo = countryMapInfoList[position]
            Log.e("sendDownloadMap", "curState = ${data.state} , data = $data")

            if (data.subItem == 1){
                //有二级页面
                listener?.enterCityMapListFragment(data.countryName, data.areaId)
                return@setOnItemClickListener
            }

            if (data.state == 1) { //已下载
                Toast.makeText(
                    rvCountryMapList.context,
                    getString(R.string.thie_map_is_already_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (data.state == 0) { //未下载
                // The stored url is joined with Constants.API_HOST. The MapData arguments follow
                // the order mapId, areaId, version, url, size, areaType.
                val mapUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, data.url)
                Log.e("sendDownloadMap", "mapUrl = $mapUrl")
                listener?.onDownloadMap(
                    MapData(
                        data.mapId,
                        data.areaId,
                        data.version,
                        mapUrl,
                        data.size,
                        data.areaType
                    )
                )
                // After handing over the download, the fragment asks the host to go back, so the
                // list is not shown again with a stale state for this map.
                listener?.onBackClicked()
            }

        }

        rvCountryMapList.adapter = countryMapListAdapter

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attach fail with a RuntimeException
        // that has no message. onDetach clears the listener, so the ?. calls do nothing after
        // detach.
        listener = if (context is OnListFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        private const val TAG = "AddMapFragment"
        private const val MAP_INFO_LIST = "MAP_INFO_LIST"
        private const val MAP_LIST_FROM_DEVICE = "MAP_LIST_FROM_DEVICE"

        /**
         * Both lists are put into the Bundle as Serializable. At runtime they must be
         * Serializable, such as ArrayList, or the cast throws ClassCastException.
         */
        fun newInstance(mapListFromDevice: List<MapData>, mapInfoList: List<MapInfo>): AddMapFragment {
            val fragment = AddMapFragment()
            val args = Bundle()
            args.putSerializable(MAP_LIST_FROM_DEVICE, mapListFromDevice as Serializable?)
            args.putSerializable(MAP_INFO_LIST, mapInfoList as Serializable?)
            fragment.arguments = args

            return fragment
        }
    }
}
