/*
 * Shows the device's saved navigation maps grouped by continent and drives map download, update,
 * delete and rotation requests through the view model. onLoadSavedIslandMapList registers one
 * listener for all device answers: the saved-map list becomes one island row per continent, then
 * getMapListByWeb fetches the web catalog on a worker thread, marks continents whose maps differ
 * from the catalog as updatable, and installs the row adapter. Progress callbacks fill
 * downloadingMapInfoList1, the shared list behind the downloading panel. That panel's adapter is
 * only created in onReadMapDownloadProgress, so that call has to come before progress arrives.
 * Device error codes are shown in a single MaterialDialog that is built in onCreate and reused.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.blelib.NavigationMapListener
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.MapData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.bean.DownloadingMapInfo
import com.melnevel.globalapp.devicemodule.bean.IslandMapInfo
import com.melnevel.globalapp.devicemodule.bean.MapInfo
import com.melnevel.globalapp.devicemodule.bean.PersonalitySetting
import kotlin.concurrent.thread

/**
 * Receives the fragments' clicks and requests through OnListFragmentInteractionListener and stacks
 * child fragments over the root map fragment in R.id.container.
 */
class NavigationMapActivity : BaseActivity<NavigationMapViewModel>(),
    OnListFragmentInteractionListener {
    /**
     * The root fragment, created or restored in onCreate; the listener callbacks update the island
     * list and downloading panel through its rvIsland, rvDownloading and tvDownloading views.
     */
    private lateinit var navigationMapFragment: NavigationMapFragment
    /**
     * Holds the country list opened most recently, so that the delete callbacks can refresh the
     * list the user is looking at.
     */
    private lateinit var countryMapListFragment: CountryMapListFragment
    /**
     * Stays null until onGetPersonalitySetting succeeds; until then onConfigMapRotation sends the
     * rotation to the device but uploads nothing.
     */
    private var mPersonalitySetting: PersonalitySetting? = null
    /**
     * Set from UserIdentity in onCreate and passed to the root fragment and to every
     * personality-setting web call.
     */
    private var uidEncrypted = ""
    private var userIdentity: UserIdentity? = null
    /**
     * The last saved-map list read from the device. Child fragments are handed the list that is
     * current when they are created.
     */
    private var mapListFromDevice: List<MapData> = ArrayList()
    /**
     * The web map catalog. It stays empty until getMapListByWeb succeeds, and progress callbacks
     * use it to find the name and size of a downloading areaId.
     */
    private var mapInfoList: List<MapInfo> = ArrayList()
    /**
     * Backing list of the downloading adapter. It is filled or updated by areaId on each progress
     * callback, and an entry is removed once its progress reaches 100.
     */
    private val downloadingMapInfoList1: ArrayList<DownloadingMapInfo> = ArrayList()
    private var downloadingMapListAdapter: DownloadingMapListAdapter? = null
    private var isStartDownload = false
    //异常对话框
    private var dialog: MaterialDialog? = null
    /**
     * The dialog's inflated custom view; every error path looks up tv_exception and tv_i_know in
     * it and only changes the text and click handler.
     */
    private var customView: View? = null
    /**
     * ViewModelProvider returns the same view-model instance for this activity across
     * configuration changes, so pending request state survives a rotation.
     */
    override fun initViewModel(): NavigationMapViewModel {
        return ViewModelProvider(
            this,
            BaseViewModelFactory()
        ).get(NavigationMapViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_map)
        initDialog()
        userIdentity = UserIdentity()
        uidEncrypted = userIdentity!!.userIdEncrypted
        // On a fresh start the root fragment is committed with commitNow so it is attached before
        // anything uses navigationMapFragment. On recreation the existing fragments are picked up
        // instead: first() throws if no NavigationMapFragment was restored, and lastOrNull takes
        // the country list added last, leaving the lateinit unset when there is none.
        if (savedInstanceState == null) {
            navigationMapFragment = NavigationMapFragment.newInstance(uidEncrypted)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, navigationMapFragment)
                    .commitNow()
        } else {
            navigationMapFragment =
                supportFragmentManager.fragments.filterIsInstance<NavigationMapFragment>().first()
            supportFragmentManager.fragments.filterIsInstance<CountryMapListFragment>().lastOrNull()
                ?.let { countryMapListFragment = it }
        }
    }

    /**
     * Builds the error dialog once; all device error messages reuse this one instance.
     */
    private fun initDialog() {
        dialog = MaterialDialog(this).customView(R.layout.dialog_device_exception)
        customView = dialog!!.getCustomView()
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    /**
     * Registers the listener that handles every device answer for this screen: the map list,
     * download progress and status, deletions, updates, timeouts and rotation acknowledgements.
     */
    override fun onLoadSavedIslandMapList() {
        viewModel.readMapList(object : NavigationMapListener {
            override fun onMapListReceived(mapList: List<MapData>) {
                Log.e("onMapListReceived", "mapSize = ${mapList.size}")
                // One row of type 1 per continent that has at least one saved map, in the order of
                // first appearance. For example, areaTypes [2, 1, 2] give Europe then Asia. The
                // type 2 row with -1 values is the add-map row.
                val islandMapInfoList = ArrayList<IslandMapInfo>()
                var isAsiaHasMap = false
                var isEuropeHasMap = false
                var isAfricaHasMap = false
                var isAmericaHasMap = false
                var isOceaniaHasMap = false
                // With an empty device list, only the add-map entry is shown. mapListFromDevice
                // is set to the empty list in this case.
                if (mapList.isNotEmpty()) {
                    mapListFromDevice = mapList
                } else {
                    mapListFromDevice = mapList
                    // With an empty list the add-map row is the only row, and the adapter is set
                    // here, because getMapListByWeb only adds that row and sets the adapter when
                    // the device list is non-empty.
                    islandMapInfoList.add(IslandMapInfo(2, -1, -1, "", false))
                    runOnUiThread {
                        navigationMapFragment.rvIsland.adapter = IslandMapListAdapter(
                            this@NavigationMapActivity,
                            islandMapInfoList,
                            this@NavigationMapActivity
                        )
                    }
                }
                for (mapData in mapList) {
                    Log.e(
                        "read map list",
                        "mapId = ${mapData.mapId} , areaType = ${mapData.areaType} , version = ${mapData.version}"
                    )
                    // Each flag makes sure a continent gets one row however many of its maps are
                    // saved; areaType values outside 1 to 5 produce no row.
                    when (mapData.areaType) {
                        1 -> {
                            if (!isAsiaHasMap) {
                                isAsiaHasMap = true
                                islandMapInfoList.add(
                                    IslandMapInfo(
                                        1,
                                        1,
                                        R.drawable.yazhou_bg,
                                        getString(R.string.asia),
                                        false
                                    )
                                )
                            }
                        }
                        2 -> {
                            if (!isEuropeHasMap) {
                                isEuropeHasMap = true
                                islandMapInfoList.add(
                                    IslandMapInfo(
                                        1,
                                        2,
                                        R.drawable.ouzhou_bg,
                                        getString(R.string.europe),
                                        false
                                    )
                                )
                            }
                        }
                        3 -> {
                            if (!isAfricaHasMap) {
                                isAfricaHasMap = true
                                islandMapInfoList.add(
                                    IslandMapInfo(
                                        1,
                                        3,
                                        R.drawable.feizhou_bg,
                                        getString(R.string.africa),
                                        false
                                    )
                                )
                            }
                        }
                        4 -> {
                            if (!isAmericaHasMap) {
                                isAmericaHasMap = true
                                islandMapInfoList.add(
                                    IslandMapInfo(
                                        1,
                                        4,
                                        R.drawable.nanmei_bg,
                                        getString(R.string.america),
                                        false
                                    )
                                )
                            }
                        }
                        5 -> {
                            if (!isOceaniaHasMap) {
                                isOceaniaHasMap = true
                                islandMapInfoList.add(
                                    IslandMapInfo(
                                        1,
                                        5,
                                        R.drawable.dayangzhou_bg,
                                        getString(R.string.oceania),
                                        false
                                    )
                                )
                            }
                        }
                    }
                }
                // Called even for an empty device list, so that mapInfoList is still loaded for
                // AddMapFragment and for naming downloads.
                getMapListByWeb(mapList, islandMapInfoList)
            }

            // Only logs the first areaId; download progress is handled in onMapProgressReceived.
            override fun onMapDownloadReceived(downloadingMapInfoList: List<MapData>) {
                Log.e("onMapDownloadReceived", "areaId" + downloadingMapInfoList.firstOrNull()?.areaId)

            }

            // Makes the downloading panel visible as soon as any progress data arrives, before the
            // entries are built.
            override fun onMapProgressReceived(mapList: List<MapData>) {
                if (mapList.isEmpty()) {
                    Log.e("onMapProgressReceived", "no data")
                    return
                }
                runOnUiThread {
                    navigationMapFragment.tvDownloading.visibility = View.VISIBLE
                    navigationMapFragment.rvDownloading.visibility = View.VISIBLE
                }
                var isUpdate = false
                Log.e(
                    "onMapProgressReceived",
                    "areaId = ${mapList[0].areaId} , progress = ${mapList[0].progress} , mapSize = ${mapList.size}"
                )
                // A progress of 0xFF on the first entry is treated as a failed download: it shows
                // a toast and empties the downloading list on the UI thread.
                if (mapList[0].progress != null) {
                    if (mapList[0].progress == 0xFF) {
                        runOnUiThread {
                            getString(R.string.map_download_failed_please_try_again_later).toast()
                            downloadingMapInfoList1.clear()
                            downloadingMapListAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
                // If the list is empty, it is rebuilt from this report. Each areaId is looked up
                // first in the web catalog and then in viewModel.cityList, and an areaId found in
                // neither is left out. Otherwise the existing entries are updated in place by
                // areaId, and areaIds not already listed are ignored. Example: {areaId "A",
                // progress 40}, with catalog code "A", gives an entry with state 1 and progress
                // 40; progress 0 would give state 0.
                if (downloadingMapInfoList1.size == 0) {
                    mapLoop@ for (item in mapList) {
                        for (item1 in mapInfoList) {
                            if (item.areaId == item1.code) {
                                val downloadingMapInfo = DownloadingMapInfo(
                                    item1.name, item.areaId, item1.size,
                                    if (item.progress!! > 0) 1 else 0, item.progress!!
                                )
                                downloadingMapInfoList1.add(downloadingMapInfo)
                                // an island-level match skips the city lookup
                                continue@mapLoop
                            }
                        }
                        for (item1 in viewModel.cityList!!) {
                            if (item.areaId == item1.code) {
                                val downloadingMapInfo = DownloadingMapInfo(
                                    item1.name, item.areaId, item1.size,
                                    if (item.progress!! > 0) 1 else 0, item.progress!!
                                )
                                downloadingMapInfoList1.add(downloadingMapInfo)
                                break
                            }
                        }
                    }
                } else {
                    for (item in downloadingMapInfoList1) {
                        for (item1 in mapList) {
                            if (item1.areaId == item.areaId) {
                                item.setState(if (item1.progress!! > 0) 1 else 0)
                                item.progress = item1.progress!!
                            }
                        }
                    }
                }
                runOnUiThread {
                    downloadingMapListAdapter!!.notifyDataSetChanged()
                }
                // Walks the list backwards so that removeAt(j) does not shift entries that have
                // not been checked yet; each entry at 100 is dropped and sets isUpdate.
                for (j in downloadingMapInfoList1.indices.reversed()) {
                    val item = downloadingMapInfoList1[j]
                    if (item.progress == 100) {
                        downloadingMapInfoList1.removeAt(j)
                        isUpdate = true
                    }
                }
                // When something finished, the panel is refreshed, or hidden if no download is
                // left, and the device map list is requested again.
                if (isUpdate) {
                    runOnUiThread {
                        if (downloadingMapInfoList1.size > 0) {
                            downloadingMapListAdapter!!.notifyDataSetChanged()
                        } else {
                            navigationMapFragment.tvDownloading.visibility = View.GONE
                            navigationMapFragment.rvDownloading.visibility = View.GONE
                        }
                    }
                    viewModel.readMapList()
                }
            }

            // Marks the download request as succeeded only for SUCCESS. Five known failure codes
            // open the dialog with a matching message; any other code only updates the request
            // status.
            override fun onMapDownloadStatus(errorCode: Byte) {
                Log.e("onMapDownloadStatus", "errorCode = $errorCode")
                viewModel.setRequestStatus(WriteCommand.DownloadMap, errorCode == SUCCESS)
                if (errorCode == NOT_ENOUGH_STORAGE || errorCode == LOW_POWER
                    || errorCode == NUM_FULL || errorCode == WIFI_IS_NOT_CONNECTED || errorCode == MAP_IS_BEING_USED
                ) {
                    runOnUiThread {
                        val tip: String = when (errorCode) {
                            NOT_ENOUGH_STORAGE -> {
                                getString(R.string.device_not_enough_storage)
                            }
                            LOW_POWER -> {
                                getString(R.string.device_low_power)
                            }
                            NUM_FULL -> {
                                getString(R.string.the_number_of_maps_is_full)
                            }
                            WIFI_IS_NOT_CONNECTED -> {
                                getString(R.string.wifi_is_not_connect)
                            }
                            MAP_IS_BEING_USED -> {
                                getString(R.string.map_is_being_used)
                            }
                            else -> {
                                ""
                            }
                        }
                        val tvTip = customView?.findViewById<TextView>(R.id.tv_exception)
                        tvTip?.text = tip
                        val tvIKnow = customView?.findViewById<TextView>(R.id.tv_i_know)
                        // The handler is set again on every error. Both dismissing and showing
                        // depend on isOnResuming, so an error that arrives while the activity is
                        // not resumed is not shown.
                        tvIKnow?.setOnClickListener {
                            if (isOnResuming) {
                                dialog!!.dismiss()
                            }
                        }
                        if (isOnResuming) {
                            dialog?.show()
                        }
                    }
                }
            }

            // Reports the delete request to the view model as true whatever the code. On SUCCESS
            // it refreshes the open country list with argument 0 and reads the device list again;
            // that path needs countryMapListFragment to be initialised.
            override fun onMapDeleteReceived(errorCode: Byte) {
                Log.e("onMapDeleteReceived", "errorCode = $errorCode")
                viewModel.setRequestStatus(WriteCommand.DeleteMap, true)
                if (errorCode == SUCCESS) {
                    // Assumes a CountryMapListFragment has been opened, because
                    // countryMapListFragment is lateinit and is only set in
                    // onSavedIslandMapItemClick, or in onCreate when one is restored.
                    countryMapListFragment.refreshList(0)
                    viewModel.readMapList()
                } else if (MAP_IS_BEING_USED.toInt() == errorCode.toInt()) {
                    runOnUiThread {
                        val tvTip = customView?.findViewById<TextView>(R.id.tv_exception)
                        tvTip?.text = getString(R.string.del_failed_this_map_is_being_used)
                        val tvIKnow = customView?.findViewById<TextView>(R.id.tv_i_know)
                        tvIKnow?.setOnClickListener {
                            if (isOnResuming) {
                                dialog!!.dismiss()
                            }
                        }
                        if (isOnResuming) {
                            dialog?.show()
                        }
                    }
                }

            }

            // Same flow as a single delete, except that the country list is refreshed with
            // argument 1.
            override fun onAllMapInSpecifiedIslandDeleteReceived(errorCode: Byte) {
                Log.e("onAllMapInSpecifiedIslandDeleteReceived", "errorCode = $errorCode")
                viewModel.setRequestStatus(WriteCommand.DeleteAllMapInInSpecifiedIsland, true)
                if (errorCode == SUCCESS) {
                    countryMapListFragment.refreshList(1)
                    viewModel.readMapList()
                } else if (MAP_IS_BEING_USED.toInt() == errorCode.toInt()) {
                    runOnUiThread {
                        val tvTip = customView?.findViewById<TextView>(R.id.tv_exception)
                        tvTip?.text = getString(R.string.del_failed_this_map_is_being_used)
                        val tvIKnow = customView?.findViewById<TextView>(R.id.tv_i_know)
                        tvIKnow?.setOnClickListener {
                            if (isOnResuming) {
                                dialog!!.dismiss()
                            }
                        }
                        if (isOnResuming) {
                            dialog?.show()
                        }
                    }
                }
            }

            // Clears isRequesting with postValue, which LiveData accepts from any thread. On
            // SUCCESS it toasts and closes the top fragment, or leaves the activity if the back
            // stack is empty. Unlike the download path, NUM_FULL is not among the codes shown
            // here.
            override fun onMapUpdateStatus(errorCode: Byte) {
                Log.e("onMapUpdateStatus", "errorCode = $errorCode")
                viewModel.isRequesting.postValue(false)
                if (errorCode == SUCCESS) {
                    val tip = getString(R.string.start_updating_maps)
                    tip.toast()
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    } else {
                        onBackPressed()
                    }
                } else if (NOT_ENOUGH_STORAGE.toInt() == errorCode.toInt() ||
                    LOW_POWER.toInt() == errorCode.toInt() ||
                    WIFI_IS_NOT_CONNECTED.toInt() == errorCode.toInt() ||
                    MAP_IS_BEING_USED.toInt() == errorCode.toInt()
                ) {
                    val tip: String = when (errorCode.toInt()) {
                        NOT_ENOUGH_STORAGE.toInt() -> {
                            getString(R.string.device_not_enough_storage)
                        }
                        LOW_POWER.toInt() -> {
                            getString(R.string.device_low_power)
                        }
                        WIFI_IS_NOT_CONNECTED.toInt() -> {
                            getString(R.string.wifi_is_not_connect)
                        }
                        MAP_IS_BEING_USED.toInt() -> {
                            getString(R.string.map_is_being_used)
                        }
                        else -> {
                            ""
                        }
                    }
                    val tvTip = customView?.findViewById<TextView>(R.id.tv_exception)
                    tvTip?.text = tip
                    val tvIKnow = customView?.findViewById<TextView>(R.id.tv_i_know)
                    tvIKnow?.setOnClickListener {
                        if (isOnResuming) {
                            dialog!!.dismiss()
                        }
                    }
                    if (isOnResuming) {
                        dialog?.show()
                    }
                }
            }

            // A timeout clears the requesting flag and shows a toast; no request status is
            // recorded.
            override fun onTimeOut() {
                viewModel.isRequesting.postValue(false)
                val tip = getString(R.string.connect_time_out_try_again)
                tip.toast()
            }

            // This is the device's acknowledgement, distinct from the activity's own
            // onConfigMapRotation override below, which sends the request.
            override fun onConfigMapRotation(isSuccess: Boolean) {
                viewModel.setRequestStatus(WriteCommand.ConfigMapRotation, isSuccess)
            }
        })
    }


    /**
     * Type 1 (a continent row) opens that continent's country list, and type 2 (the add-map row)
     * opens AddMapFragment; other types do nothing. Fragments are added rather than replaced, so
     * the root fragment stays underneath, and addToBackStack lets onBackClicked pop them.
     */
    override fun onSavedIslandMapItemClick(ItemViewType: Int, islandMapInfo: IslandMapInfo) {
        Log.e(TAG, "ItemViewType = $ItemViewType")
        if (ItemViewType == 1) {
            countryMapListFragment = CountryMapListFragment.newInstance(
                islandMapInfo!!.islandName, islandMapInfo.areaType,
                mapListFromDevice, mapInfoList
            )
            supportFragmentManager.beginTransaction().addToBackStack(null)
                    .add(R.id.container, countryMapListFragment).commit()
        } else if (ItemViewType == 2) {
            val addMapFragment = AddMapFragment.newInstance(mapListFromDevice, mapInfoList)
            supportFragmentManager.beginTransaction().addToBackStack(null)
                    .add(R.id.container, addMapFragment).commit()
        }
    }

    /**
     * Asks the device for progress, then creates the downloading adapter once over
     * downloadingMapInfoList1 on the UI thread; later calls reuse it.
     */
    override fun onReadMapDownloadProgress() {
        viewModel.readMapUpdateProgress()
        runOnUiThread {
            if (downloadingMapListAdapter == null) {
                downloadingMapListAdapter =
                    DownloadingMapListAdapter(R.layout.item_map_downloading_status, downloadingMapInfoList1)
                navigationMapFragment.rvDownloading.adapter = downloadingMapListAdapter
            }
        }
    }

    /**
     * This and the next three overrides pass the fragment's request unchanged to the view model.
     */
    override fun onDeleteMap(mapData: MapData) {
        viewModel.deleteMap(mapData)
    }

    override fun onDeleteAllMapInSpecifiedIsland(areaType: Int) {
        viewModel.deleteAllMapInSpecifiedIsland(areaType)
    }

    /**
     * The spread operator passes the caller's maps on as the view model's own vararg.
     */
    override fun onUpdateMap(vararg mapData: MapData) {
        viewModel.sendUpdateMap(*mapData)
    }

    override fun onDownloadMap(mapData: MapData) {
        viewModel.sendDownloadMap(mapData)
    }

    /**
     * Closes the top stacked fragment, or leaves the activity when only the root fragment remains.
     */
    override fun onBackClicked() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
    }

    /**
     * The city list receives the device map list that is current when it opens, and is stacked
     * like the other child fragments.
     */
    override fun enterCityMapListFragment(countryName: String, code: String) {
        val cityMapListFragment = CityMapListFragment.newInstance(
            countryName, code,
            mapListFromDevice
        )
        supportFragmentManager.beginTransaction().addToBackStack(null)
                .add(R.id.container, cityMapListFragment).commit()
    }

    /**
     * Runs the blocking web call on a new thread. The error lambda maps errcode -2, -1 and 20001
     * to messages; any other code toasts an empty string.
     */
    override fun onGetPersonalitySetting() {
        thread {
            val ps = viewModel.getPersonalitySetting(uidEncrypted) {
                var tip = ""
                when (it.errcode) {
                    -2 -> {
                        tip = getString(R.string.network_anomalies_please_try_again_later)
                    }
                    -1 -> {
                        tip = getString(R.string.system_busy)
                    }
                    20001 -> {
                        tip = getString(R.string.invalid_memberId)
                    }
                }
                tip.toast()
            }
            // On success the setting is cached, and its orientation is sent to the device and
            // mirrored in the two selectors: mapOrientation 0 selects automatic rotation, 1
            // selects north-up. The fragment's view must exist at that point because of view!!.
            if (ps != null) {
                mPersonalitySetting = ps
                viewModel.configMapRotation(ps.mapOrientation == 0)
                runOnUiThread {
                    navigationMapFragment.view!!.findViewById<ImageView>(R.id.ivAutomaticRotationSelectStatus).isSelected =
                        ps.mapOrientation == 0
                    navigationMapFragment.view!!.findViewById<ImageView>(R.id.ivNorthFacingUpSelectStatus).isSelected =
                        ps.mapOrientation == 1
                }
            }
        }
    }

    /**
     * Updates the cached orientation first, so that the upload below carries the new value. The
     * device command is sent in every case, but the server copy is only edited once a setting has
     * been loaded. The error lambda is empty, so a failed upload is silent.
     */
    override fun onConfigMapRotation(isAutoRotation: Boolean) {
        mPersonalitySetting?.let {
            it.mapOrientation = if (isAutoRotation) 0 else 1
        }
        viewModel.configMapRotation(isAutoRotation)
        mPersonalitySetting?.let {
            thread {
                val cr = viewModel.editPersonalitySetting(
                    uidEncrypted, it.mapOrientation,
                    it.intelligentNotice, it.realtimeTracking, it.emailShare,
                    it.friendShare, it.wifiUpload, it.wifi
                ) {

                }
                if (cr != null) {
                    LogUtils.e("编辑设备设置 response = $cr")
                }
            }
        }
    }

    /**
     * The area-type constants match the literal 1 to 5 branches in onMapListReceived. The error
     * codes are compared with the byte the device reports in each status callback.
     */
    companion object {
        private const val REQUEST_CODE_ADD_MAP = 0x08
        private const val REQUEST_CODE_UPDATE_MAP = 0x09
        private const val AREA_TYPE_ASIA = 1
        private const val AREA_TYPE_EUROPE = 2
        private const val AREA_TYPE_AFRICA = 3
        private const val AREA_TYPE_AMERICA = 4
        private const val AREA_TYPE_OCEANIA = 5
        private const val TAG = "NavigationMapActivity"
        const val SUCCESS: Byte = 0x00
        const val NOT_ENOUGH_STORAGE: Byte = 0x02
        const val LOW_POWER: Byte = 0x03
        const val NUM_FULL: Byte = 0x04
        const val WIFI_IS_NOT_CONNECTED: Byte = 0x13
        const val MAP_IS_BEING_USED: Byte = 0x22
    }

    /**
     * Runs the catalog request on a worker thread. The error lambda clears isRequesting and toasts
     * "no data" for status 201, or an empty string for any other status.
     */
    private fun getMapListByWeb(
        mapList: List<MapData>,
        islandMapInfoList: ArrayList<IslandMapInfo>
    ) {
        // These are references to the caller's lists, not copies, so the rows added to
        // islandMapInfoList in onMapListReceived are the ones updated and shown here.
        val mapListEvent = mapList
        val islandMapInfoListEvent = islandMapInfoList
        thread {
            val mil = viewModel.getMapList {
                viewModel.isRequesting.postValue(false)
                val tip: String = when (it.status) {
                    201 -> {
                        getString(R.string.no_data)
                    }
                    else -> {
                        ""
                    }
                }
                tip.toast()
            }
            if (mil != null) {
                viewModel.isRequesting.postValue(false)
                // The catalog is replaced from the worker thread; later fragments and progress
                // callbacks read this field.
                mapInfoList = mil
                if (mapListEvent.isNotEmpty()) {
                    var isAsiaUpgradable = false
                    var isEuropeUpgradable = false
                    var isAfricaUpgradable = false
                    var isAmericaUpgradable = false
                    var isOceaniaUpgradable = false
                    // For each catalog entry, the first device map with the same areaId decides
                    // the result: a missing or different version marks that map's continent as
                    // updatable. Example: device areaId "X", areaType 2, version 3 against catalog
                    // code "X", verCode 4 makes Europe updatable.
                    for (item in mil) {
                        for (mapData in mapListEvent) {
                            if (mapData.areaId == item.code) {
                                if (mapData.version == null || mapData.version != item.verCode) {
                                    when (mapData.areaType) {
                                        AREA_TYPE_ASIA -> isAsiaUpgradable = true
                                        AREA_TYPE_EUROPE -> isEuropeUpgradable = true
                                        AREA_TYPE_AFRICA -> isAfricaUpgradable = true
                                        AREA_TYPE_AMERICA -> isAmericaUpgradable = true
                                        AREA_TYPE_OCEANIA -> isOceaniaUpgradable = true
                                    }
                                }
                                break
                            }
                        }
                    }
                    for (islandMapInfo in islandMapInfoListEvent) {
                        when (islandMapInfo.areaType) {
                            AREA_TYPE_ASIA -> islandMapInfo.setUpdateable(isAsiaUpgradable)
                            AREA_TYPE_EUROPE -> islandMapInfo.setUpdateable(isEuropeUpgradable)
                            AREA_TYPE_AFRICA -> islandMapInfo.setUpdateable(isAfricaUpgradable)
                            AREA_TYPE_AMERICA -> islandMapInfo.setUpdateable(isAmericaUpgradable)
                            AREA_TYPE_OCEANIA -> islandMapInfo.setUpdateable(isOceaniaUpgradable)
                        }
                    }
                }
            }
            // Without the catalog the saved maps still show, none marked updatable.
            if (mapListEvent.isNotEmpty()) {
                // Puts the add-map row first. This runs even when the catalog failed, so the saved
                // continents are still shown, just without update marks.
                islandMapInfoListEvent.add(0, IslandMapInfo(2, -1, -1, "", false))
                Log.e("getMapListByWeb", "size = ${islandMapInfoListEvent.size}")
                runOnUiThread {
                    navigationMapFragment.rvIsland.adapter = IslandMapListAdapter(
                        this@NavigationMapActivity,
                        islandMapInfoListEvent,
                        this@NavigationMapActivity
                    )
                }
            }
        }
    }
}
