/*
 * Shows the maps stored on the device for one island's area type, and lets the user delete one
 * map, delete all of them or upgrade the outdated ones. newInstance packs the island name, area
 * type and both map lists into the arguments. onCreate turns the device maps of that area type
 * into ids, asks the activity-scoped NavigationMapViewModel for their details and observes the
 * reply to fill downloadedMapInfoList and the adapter. onAttach must run first, because it
 * supplies both the listener and the view model. Deletions go out through the listener, and the
 * host then calls refreshList to update the shown list.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.devicemodule.bean.DownloadedMapInfo
import com.melnevel.globalapp.devicemodule.bean.MapInfo
import java.io.Serializable
import java.util.ArrayList

/**
 * A fragment representing a list of mapBasicInfoList.
 * Activities containing this fragment MUST implement the
 * [OnListFragmentInteractionListener] interface.
 */
class CountryMapListFragment : Fragment() {

    /**
     * Title text shown in tv_title, read from the arguments in onCreate.
     */
    private var islandName: String? = null

    /**
     * Area type used to filter the device maps and passed back when all maps of the island are
     * deleted.
     */
    private var areaType: Int = 0

    /**
     * Set in onAttach only when the host is a NavigationMapActivity; otherwise it stays null and
     * every viewModel?. call is skipped.
     */
    private var viewModel:NavigationMapViewModel? = null

    private var mAdapter: DownloadedMapListAdapter? = null

    private var listener: OnListFragmentInteractionListener? = null

    /**
     * One list is shared by the observer, the click handlers and refreshList, so a removal there
     * changes what the delete position indexes.
     */
    private var downloadedMapInfoList: MutableList<DownloadedMapInfo>? = null

    /**
     * True when at least one shown map has a newer version; it sets whether the update-all button
     * is enabled.
     */
    private var isNeedUpdate = false

    /**
     * Position of the map last confirmed for deletion, which refreshList removes for
     * OPERATE_DELETE_ONE.
     */
    private var index: Int = 0


    companion object {
        private const val TAG = "CountryMapListFragment"
        //岛屿的名称
        private const val ISLAND_NAME = "ISLAND_NAME"
        //当前岛屿的区域类型
        private const val AREA_TYPE = "AREA_TYPE"
        private const val MAP_INFO_LIST = "MAP_INFO_LIST"
        private const val MAP_LIST_FROM_DEVICE = "MAP_LIST_FROM_DEVICE"
        /**
         * Operation codes for refreshList; any other value only notifies the adapter.
         */
        const val OPERATE_DELETE_ONE = 0
        const val OPERATE_DELETE_ALL = 1
        /**
         * Both lists are stored with putSerializable, so they are cast to Serializable; onCreate
         * casts them back to List<MapInfo> and List<MapData>.
         */
        fun newInstance(islandName: String, areaType: Int, mapListFromDevice: List<MapData>, mapInfoList: List<MapInfo>): CountryMapListFragment {
            val fragment = CountryMapListFragment()
            val bundle = Bundle()
            bundle.putString(ISLAND_NAME, islandName)
            bundle.putInt(AREA_TYPE, areaType)
            bundle.putSerializable(MAP_LIST_FROM_DEVICE,mapListFromDevice as Serializable)
            bundle.putSerializable(MAP_INFO_LIST,mapInfoList as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var mapInfoList:List<MapInfo> = mutableListOf()
        var mapListFromDeviceFilterByAreaType:List<MapData> = mutableListOf()
        val args = arguments
        if (args != null) {
            islandName = args.getString(ISLAND_NAME)
            areaType = args.getInt(AREA_TYPE)
            mapInfoList = args.getSerializable(MAP_INFO_LIST) as List<MapInfo>
            val mapListFromDevice = args.getSerializable(MAP_LIST_FROM_DEVICE) as List<MapData>
            // Keeps only the device maps whose areaType matches this island's, e.g. with areaType
            // 2 a map of type 1 is dropped.
            mapListFromDeviceFilterByAreaType = mapListFromDevice.filter {
                it.areaType == areaType
            }
        }
        //下面用到的是岛屿对应areaType的对象集合
        downloadedMapInfoList = ArrayList()
        Log.e(TAG,"mapInfoListSize = ${mapInfoList.size} , mapListFromDeviceFilterByAreaType = ${mapListFromDeviceFilterByAreaType.size}")
        downloadedMapInfoList?.clear()
        // Each remaining device map contributes its areaId as a string id for the view model
        // request.
        val mapIdList = mutableListOf<String>()
        mapListFromDeviceFilterByAreaType.forEach{
            if (it.areaType != areaType ){
                return@forEach
            }
            mapIdList.add("${it.areaId}")
        }
        viewModel?.requestMapInfoList(mapIdList)
        // The observer is tied to the fragment lifecycle; each emission rebuilds the list from
        // scratch, so repeated emissions do not duplicate entries.
        viewModel?.downloadedMapList?.observe(this, Observer<List<MapInfo>?> { obj ->
            downloadedMapInfoList?.clear()
            //将数据List<MapInfo> 转换成 List<DownloadedMapInfo>
            obj!!.forEach {
                // The update flag for each map comes from comparing its verCode and code with the
                // filtered device maps in the view model.
                downloadedMapInfoList!!.add(
                    DownloadedMapInfo(
                        it.name, it.size,
                        viewModel!!.isThereANewVersionToUpgrade(
                            mapListFromDeviceFilterByAreaType,
                            it.verCode,
                            it.code
                        ), it.id, it.code, it.areaType, it.ver, it.verCode, it.fileUrl
                    )
                )
            }
            mAdapter?.setNewData(downloadedMapInfoList)
            // For example, with three maps of which one is updateable this yields true and enables
            // the button.
            isNeedUpdate = downloadedMapInfoList!!.any { it.isUpdateable }
            // view is null until onCreateView has run; the safe call then skips the update and
            // onCreateView reads isNeedUpdate instead.
            view?.findViewById<Button>(R.id.btn_update_all)?.isEnabled = isNeedUpdate
        })
        // Recomputes isNeedUpdate from the list as it stands; an empty list sets it to false.
        if (downloadedMapInfoList!!.isNotEmpty()) {
            for (mapInfo in downloadedMapInfoList!!) {
                if (mapInfo.isUpdateable) {
                    isNeedUpdate = true
                    break
                }
            }
        } else {
            isNeedUpdate = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_country_map_list, container, false)
        //返回
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            listener?.onBackClicked()
        }
        //设置当前岛屿名称
        view.findViewById<TextView>(R.id.tv_title).text = islandName
        //删除所有地图
        view.findViewById<TextView>(R.id.tv_del_all).setOnClickListener{
            // The confirmation cannot be dismissed by tapping outside it; only the sure button
            // reports the delete-all with this areaType.
            AlertDialog.Builder(context!!).apply {
                setTitle(getString(R.string.delete))
                setMessage(getString(R.string.are_you_sure_to_del_all_map_irrevocable))
                setPositiveButton(getString(R.string.sure)) { _, _ ->
                    listener?.onDeleteAllMapInSpecifiedIsland(areaType)
                }
                setNegativeButton(getString(R.string.cancel)) { _, _-> }
                setCancelable(false)
                create()
                show()
            }
        }
        // Set the adapter
        val listView = view.findViewById<RecyclerView>(R.id.rv_country_map_list)
        with(listView) {
            layoutManager = LinearLayoutManager(context)
            // The adapter receives the shared list, and the observer later sets its data with
            // setNewData.
            mAdapter = DownloadedMapListAdapter(context,R.layout.item_downloaded_map_info,downloadedMapInfoList)
            mAdapter!!.setNewData(null)
            mAdapter!!.setOnItemChildClickListener { _, _, position ->
                AlertDialog.Builder(listView.context).apply {
                    setTitle(getString(R.string.delete))
                    setMessage(getString(R.string.are_you_sure_to_del_this_map_its_unable_to_recover))
                    setPositiveButton(getString(R.string.sure)) { _, _ ->
                        val info = downloadedMapInfoList!![position]
                        Log.e(TAG,"mapId = ${info.mapId} , areaId =${info.areaId} , size = ${info.size} , areaType = ${info.areaType}")
                        listener?.onDeleteMap(MapData(info.mapId, info.areaId, size = info.size, areaType = info.areaType))
                        // The position is stored so that a later refreshList(OPERATE_DELETE_ONE)
                        // removes this entry.
                        index = position
                    }
                    setNegativeButton(getString(R.string.cancel)) { _, _->  }
                    setCancelable(false)
                    create()
                    show()
                }
            }
            adapter = mAdapter
        }
        //升级全部地图
        val updateAll = view.findViewById<Button>(R.id.btn_update_all)
        // Set from isNeedUpdate when the view is created. The observer updates it when the list
        // arrives.
        updateAll.isEnabled = isNeedUpdate
        updateAll.setOnClickListener {
            // Only the updateable maps are sent, so with nothing outdated the listener gets an
            // empty vararg.
            val outdatedMapList = downloadedMapInfoList!!.filter {
                it.isUpdateable
            }.map {
                // A leading "~" in the file URL is replaced by Constants.API_HOST, e.g. "~/a.bin"
                // becomes API_HOST followed by "/a.bin".
                MapData(
                    it.mapId,
                    it.areaId,
                    it.verCode,
                    it.fileUrl.replace("~",Constants.API_HOST),
                    it.size,
                    it.areaType
                )
            }.toTypedArray()
            listener?.onUpdateMap(*outdatedMapList)
        }
        return view
    }

    fun refreshList(operateType:Int){
        // The list is changed and the adapter notified on the UI thread, because refreshList may
        // be called from another thread.
        activity?.runOnUiThread {
            when(operateType){
                OPERATE_DELETE_ONE -> {
                    // Removes the entry at the position saved by the last confirmed single
                    // deletion.
                    downloadedMapInfoList!!.removeAt(index)
                }
                OPERATE_DELETE_ALL -> {
                    downloadedMapInfoList!!.clear()
                }
            }
            mAdapter!!.notifyDataSetChanged()
            // When nothing is left, the fragment asks the host to go back.
            if (downloadedMapInfoList!!.size == 0){
                listener?.onBackClicked()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener causes a RuntimeException, so this fragment
        // cannot be attached to it.
        if (context is OnListFragmentInteractionListener) {
            listener = context
            if (context is NavigationMapActivity){
                // The view model is taken from the activity, so it is shared with the activity and
                // its other fragments.
                viewModel = ViewModelProviders.of(context).get(NavigationMapViewModel::class.java)
            }
        } else {
            throw RuntimeException()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared here so that clicks and refreshList calls after detaching reach no listener.
        listener = null
    }
}
