/*
 * Shows a live-tracking screen for a cycling session: a Mapbox map with the ridden track, a
 * horizontal photo album, a 24-hour delay switch, two share actions and a stop button. The host
 * activity is the OnBroadcastModuleListener and must be attached before onCreateView, because the
 * album adapter is built with it. Track state comes from the device service's live track
 * information and from UserIdentity storage. Once the map is ready, the saved encoded track is
 * drawn first, and later updates to the shared BroadcastViewModel redraw it. Each lifecycle
 * override forwards to the MapView.
 */
package com.melnevel.globalapp.broadcast.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.maps.internal.PolylineEncoding
import com.melnevel.fitwrapper.Point
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.decoration.HorizontalItemDecoration
import com.melnevel.globalapp.broadcast.activity.OnBroadcastModuleListener
import com.melnevel.globalapp.broadcast.adapter.BroadcastAlbumAdapter
import com.melnevel.globalapp.broadcast.bean.PhotoBean
import com.melnevel.globalapp.broadcast.bean.PhotoPathList
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.uic.compose.networkDescription
import com.melnevel.globalapp.util.ShareUtil
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin
import com.suke.widget.SwitchButton
import kotlin.math.absoluteValue

/**
 * Fragment for the cycling live broadcast; create it with newInstance() and host it only in an
 * activity that implements OnBroadcastModuleListener.
 */
class BroadcastCyclingFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private var listener: OnBroadcastModuleListener? = null

    private lateinit var broadcastViewModel: BroadcastViewModel

    /**
     * Backing list shared with the album adapter; it holds photo entries followed by at most one
     * type 1 take-photo entry.
     */
    private var photoList:MutableList<PhotoBean> = mutableListOf()

    private var photoAlbumAdapter:BroadcastAlbumAdapter? = null

    /**
     * Null until mapReadyCallback runs; refreshMap and the drawing helpers depend on it being set.
     */
    private var mMapBoxMap: MapboxMap? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so this fragment sees the same gpsCoordinatePoints that the host
        // activity updates.
        broadcastViewModel = ViewModelProvider(requireActivity(),BaseViewModelFactory()).get(BroadcastViewModel::class.java)

        val view = inflater.inflate(R.layout.fragment_broadcast_cycling, container, false)

        // 更新相册
        photoList.clear()
        // Rebuilds the album from saved paths on every view creation, so photos added through
        // refreshAlbum survive view recreation.
        UserIdentity().getPhotoPathList()?.let {photoPathList->
            photoList.addAll(photoPathList.photoPathList)
        }
        // The take-photo tile always starts at the end; refreshAlbum inserts new photos in front
        // of it.
        photoList.add(PhotoBean(type = 1))

        // 初始化延迟滑动开关
        view.findViewById<SwitchButton>(R.id.delay_switch).setOnCheckedChangeListener { _, isChecked ->
            val tips =if (isChecked) R.string.twenty_four_hours_delay  else R.string.end_immediately
            view.findViewById<TextView>(R.id.tv_display_duration).setText(getString(tips))
            // 设置底包的24小时延迟字段
            MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.is24HoursDelay = isChecked
        }

        // When the device service is null, no label is set and the switch keeps its layout
        // default.
        MelnevelApp.igpDeviceService?.let {
            val is24HDelay =
                it.bleManagerHandler?.mLiveTrackInformation?.is24HoursDelay == true
            if(is24HDelay){
                val tips =R.string.twenty_four_hours_delay
                view.findViewById<TextView>(R.id.tv_display_duration).setText(getString(tips))
                view.findViewById<SwitchButton>(R.id.delay_switch).isChecked = true
            }else{
                val tips =R.string.end_immediately
                view.findViewById<TextView>(R.id.tv_display_duration).setText(getString(tips))
                view.findViewById<SwitchButton>(R.id.delay_switch).isChecked = false
            }
        }


        // Map loading is asynchronous; drawing waits for mapReadyCallback.
        view.findViewById<MapView>(R.id.mapView).apply {
            getMapAsync(mapReadyCallback)
        }

        // 监测GPS坐标点的变化,如果变化了更新地图线路
        broadcastViewModel.gpsCoordinatePoints.observe(viewLifecycleOwner){ gpsTrackPoints ->
            if(gpsTrackPoints.isNotEmpty() && mMapBoxMap != null) refreshMap(null)
        }

        // The 24 passed to the decoration is kept as given.
        view.findViewById<RecyclerView>(R.id.rv_photo_album).apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            val itemDecoration = HorizontalItemDecoration(24)
            addItemDecoration(itemDecoration)
            // listener!! relies on onAttach having run, which it does before onCreateView.
            photoAlbumAdapter = BroadcastAlbumAdapter(context,photoList,listener!!)
            adapter = photoAlbumAdapter
        }

        // 分享直播按钮点击事件
        view.findViewById<LinearLayout>(R.id.ll_share_broadcast).setOnClickListener {
            shareBroadcast()
        }

        // 微信分享按钮点击事件
        view.findViewById<LinearLayout>(R.id.ll_share_to_wechat).apply {
            // The WeChat share entry is hidden in the "oem" build flavor.
            visibility = if(BuildConfig.FLAVOR == "oem") View.GONE else View.VISIBLE
            setOnClickListener {
                shareToWeChat()
            }
        }

        // 停止直播按钮点击事件 (当底包设置为自动打开跟踪时，按钮不可用)
        view.findViewById<Button>(R.id.btn_stop_broadcast).apply {
            // The button is enabled only when the device reports that tracking is not opened
            // automatically; a missing service or missing track info leaves it disabled.
            val isEnable =
                MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.isAutomaticallyOpen?.not() ?: false
            isEnabled = isEnable
            setOnClickListener{
                // With the 24-hour delay on, the user picks between stopping only
                // (onStopBroadcast(false)) and stopping and going to watch the ride (true); with
                // it off, the broadcast stops at once with false.
                if(view.findViewById<SwitchButton>(R.id.delay_switch).isChecked){
                    val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    builder.setMessage(getString(R.string.go_to_watch_this_cycling))
                    builder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        dialog.dismiss()
                        if (listener != null) {
                            // 停止直播
                            listener!!.onStopBroadcast(false)
                        }
                    }.setPositiveButton(
                        R.string.go_see
                    ) { dialog, _ ->
                        dialog.dismiss()
                        if (listener != null) {
                            // 停止直播
                            listener!!.onStopBroadcast(true)
                        }
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()
                }else {
                    // 停止直播
                    listener?.onStopBroadcast(false)
                }
            }
        }

        return view
    }

    /**
     * NEW照片刷新相册
     */
    fun refreshAlbum(imagePathList: List<String>){
        // Called from outside the fragment when new photos arrive; it keeps the list order,
        // redraws the adapter and saves the paths.
        LogUtils.d("refreshAlbum imagePathList = $imagePathList")

        // 先在相册中找出拍照按钮的position，然后将照片添加到前面
        val indexTakePhotoItem = photoList.indexOfFirst{
            it.type == 1
        }

        // New photos are added as type 0 entries at the take-photo tile's index, which keeps that
        // tile last.
        photoList.addAll(indexTakePhotoItem,imagePathList.map { PhotoBean(it, 0) })

        // 如果 photoList.size >= 19,则移除拍照item
        if(photoList.size >= 19){
            // Once the list reaches 19 entries, the take-photo tile is dropped, so no further
            // photos can be taken from the album.
            photoList.removeAll {
                it.type == 1
            }
        }

        photoAlbumAdapter?.notifyDataSetChanged()

        // 保存相册路径表
        val withoutTakePhoto = photoList.filter { it.type != 1 }
        // Only real photos are saved, and onCreateView appends the take-photo tile again when it
        // rebuilds the list.
        UserIdentity().setPhotoPathList(PhotoPathList(withoutTakePhoto.toMutableList()))
    }

    /**
     * 分享直播按钮点击事件
     */
    private fun shareBroadcast(){
        // Sharing needs a network; otherwise a dialog describes the current status, and a null
        // status is treated as NotConnect.
        if(BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
            MaterialDialog(requireContext()).show {
                message(networkDescription(BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect))
                positiveButton(R.string.ok){
                    dismiss()
                }
            }
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"

        // With no device service or no track URL, the method returns without showing the chooser.
        val trackUrl = MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.realTimeTrackURL ?: return
        shareIntent.putExtra(Intent.EXTRA_TEXT, trackUrl)
        startActivity(Intent.createChooser(shareIntent,getString(R.string.share)))
    }

    /**
     * 分享直播到微信
     */
    private fun shareToWeChat(){
        if(BaseViewModel.networkStatus.value != NetworkStatus.Connected) {
            MaterialDialog(requireContext()).show {
                message(networkDescription(BaseViewModel.networkStatus.value ?: NetworkStatus.NotConnect))

                positiveButton(R.string.ok){
                    dismiss()
                }
            }
            return
        }

        // Same network and URL checks as shareBroadcast; the link is passed to ShareUtil with the
        // app logo and the real-time-tracking title.
        val trackUrl = MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation?.realTimeTrackURL ?: return
        ShareUtil.share(
            requireContext(),
            2,
            getString(R.string.share),
            getString(R.string.real_time_tracking),
            Constants.APP_LOGO_URL, trackUrl
        )
    }

    /**
     * Sets a style with map labels in the device language, hides the attribution and logo, stores
     * the map and then draws any saved track.
     */
    private val mapReadyCallback = OnMapReadyCallback { mapboxMap ->
        // 地图就绪后设置地图样式
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") { style ->
            // 地图语言本地化
            val localizationPlugin =
                LocalizationPlugin(view?.findViewById(R.id.mapView)!!, mapboxMap, style)
            try {
                // 地图语言跟随设备默认语言
                localizationPlugin.matchMapLanguageWithDeviceDefault()
            } catch (exception: RuntimeException) {
                exception.printStackTrace()
            }
        }

        mapboxMap.uiSettings.apply{
            // 隐藏 Mapbox 署名
            isAttributionEnabled = false
            // 隐藏 Mapbox 标志
            isLogoEnabled = false
        }


        // Stored before refreshMapFromCache runs, because refreshMap and its helpers draw through
        // mMapBoxMap.
        mMapBoxMap = mapboxMap

        // 地图创建好后从用户存储中添加已保存的路线
        refreshMapFromCache()
    }

    /**
     * Draws the track kept in UserIdentity, so an ongoing ride shows right away even before the
     * ViewModel has new points; it does nothing when no data or empty coordinates are saved.
     */
    private fun refreshMapFromCache() {
        val liveTrackData = UserIdentity().getLiveTrackData()
        if(liveTrackData == null || liveTrackData.gpsCoords.isEmpty()) return

        // gpsCoords is a polyline-encoded string; decoding yields the lat/lng list that is turned
        // into [lat, lng] arrays.
        val coordList = PolylineEncoding.decode(liveTrackData.gpsCoords)
        val latList = coordList.map { it.lat }
        val lngList = coordList.map { it.lng }
        if (latList.isNotEmpty() && lngList.isNotEmpty() && latList.size == lngList.size) {
            // Builds the same [lat, lng] array shape as BroadcastViewModel.gpsCoordinatePoints, so
            // refreshMap handles both sources alike.
            val newGpsCoordinatePoints = latList.mapIndexed { index, lat -> arrayOf(lat,lngList[index]) }
            refreshMap(newGpsCoordinatePoints)
        }
    }


    /**
     * A null argument means the ViewModel's current points are drawn; callers pass null only after
     * checking that list is not empty.
     */
    private fun refreshMap(gpsTrackPoints:List<Array<Double>>?) {
        // 地图上添加折线图
        val coordinatePoints = gpsTrackPoints ?: broadcastViewModel.gpsCoordinatePoints.value!!
        val coords: java.util.ArrayList<com.mapbox.mapboxsdk.geometry.LatLng> =
            java.util.ArrayList<com.mapbox.mapboxsdk.geometry.LatLng>()

        // The start values are the opposite extremes, so the first valid point sets all four
        // bounds.
        var nearMinLat = 90.0
        var nearMaxLat = -90.0
        var nearMinLon = 180.0
        var nearMaxLon = -180.0
        for (point in coordinatePoints) {
            // 如果latA和lonA等于0即没有GPS信号,那么就跳过,不添加
            if (point[0] == 0.0 && point[1] == 0.0) {
                continue
            }

            // Checking absolute values accepts any point with |lat| ≤ 90 and |lon| ≤ 180. Example:
            // (0,0) is skipped; then (31.2,121.5) and (31.3,121.4) give lat 31.2..31.3 and lon
            // 121.4..121.5.
            val latA = point[0].absoluteValue
            val lonA = point[1].absoluteValue
            //通过判断得到实际的前后2点经纬度得到轨迹四方边界
            if (0.0 <= latA && latA <= 90.0 && 0.0 <= lonA && lonA <= 180.0) {
                coords.add(com.mapbox.mapboxsdk.geometry.LatLng(point[0], point[1]))
                if (nearMinLat > point[0]) nearMinLat = point[0]
                if (nearMinLon > point[1]) nearMinLon = point[1]
                if (nearMaxLat < point[0]) nearMaxLat = point[0]
                if (nearMaxLon < point[1]) nearMaxLon = point[1]
            }
        }

        // These two corners are the minimum and maximum of the accepted points.
        val southWestPoint = Point(nearMinLat, nearMinLon)
        val northEastPoint = Point(nearMaxLat, nearMaxLon)

        // If no point is valid, the map keeps its previous drawing; otherwise it is cleared and
        // redrawn with start and finish markers.
        if (coords.size > 0) {
            mMapBoxMap?.clear()
            drawCoordsOnMap(coords, southWestPoint, northEastPoint)
            drawMarker(coords[0], R.drawable.track_start_marker)
            drawMarker(coords[coords.size - 1], R.drawable.track_finish_marker)
        }
    }

    /**
     * refreshMap passes the minimum corner as northeast and the maximum corner as southwest, and
     * the LatLng built from each below swaps the names back.
     */
    private fun drawCoordsOnMap(
        coords: MutableList<com.mapbox.mapboxsdk.geometry.LatLng>,
        northeast: Point?,
        southwest: Point?
    ) {
        mMapBoxMap!!.addPolyline(
            PolylineOptions()
                .addAll(coords)
                .color(ContextCompat.getColor(requireContext(), R.color.map_polyline_color))
                .width(2.0f))

        // The polyline is already drawn at this point, so any early return below only skips the
        // camera move.
        if (northeast != null && southwest != null) {
            // 防止未成功返回NEC或SWC时,抛出NULL异常
            val necLat = northeast.lat
            val necLon = northeast.lon
            val swcLat = southwest.lat
            val swcLon = southwest.lon
            // Any corner coordinate that is exactly 0 or on a ±90/±180 limit skips the camera
            // move. For example, a track whose minimum latitude is 0.0 is drawn but not framed.
            if (necLat == 0.0 || necLat <= -90.0 || necLat >= 90.0
                || necLon == 0.0 || necLon <= -180.0 || necLon >= 180.0
                || swcLat == 0.0 || swcLat <= -90.0 || swcLat >= 90.0
                || swcLon == 0.0 || swcLon <= -180.0 || swcLon >= 180.0
            ) {
                return
            }

            // Both corners are included in the builder, and the bounds cover them.
            val southwestLatLng =
                com.mapbox.mapboxsdk.geometry.LatLng(northeast.lat, northeast.lon)
            val northeastLatLng =
                com.mapbox.mapboxsdk.geometry.LatLng(southwest.lat, southwest.lon)
            val bounds = LatLngBounds.Builder()
                .include(southwestLatLng) // Northeast
                .include(northeastLatLng) // Southwest
                .build()

            // Fits the track with 100 px padding in a 500 ms camera animation.
            mMapBoxMap!!.easeCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100), 500)
        } else {
            LogUtils.d("onMapReady: fit数据中,nec或swc有null值，因此无法确定地图视图区域!")
        }
    }

    /**
     * Returns the added marker; the callers in refreshMap ignore it.
     */
    private fun drawMarker(coord: com.mapbox.mapboxsdk.geometry.LatLng, resourceId: Int): Marker {
        val markerIcon = IconFactory.getInstance(requireActivity()).fromResource(resourceId)
        return mMapBoxMap!!.addMarker(
            MarkerOptions().position(coord).icon(markerIcon)
        )
    }

    /**
     * Throws if the host does not implement OnBroadcastModuleListener, so the listener!! uses
     * later hold while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnBroadcastModuleListener) {
            throw RuntimeException("$context must implement OnBroadcastModuleListener")
        }
        listener = context
    }

    companion object {
        const val TAG = "BroadcastCyclingFragment"

        fun newInstance() = BroadcastCyclingFragment()
    }

    /**
     * These forwards assume a view exists; findViewById with !! throws if the view is gone.
     */
    override fun onStart() {
        super.onStart()
        view?.findViewById<MapView>(R.id.mapView)!!.onStart()
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<MapView>(R.id.mapView)!!.onResume()
    }

    /**
     * Uses a safe call here, since this callback can arrive when the view is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<MapView>(R.id.mapView)?.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<MapView>(R.id.mapView)!!.onPause()
    }

    override fun onStop() {
        super.onStop()
        view?.findViewById<MapView>(R.id.mapView)!!.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        view?.findViewById<MapView>(R.id.mapView)!!.onLowMemory()
    }

    /**
     * The MapView is destroyed with the fragment's view, not with the fragment, so a recreated
     * view gets a new map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<MapView>(R.id.mapView)!!.onDestroy()
    }

    /**
     * Dropping the activity reference means dialog callbacks after detach skip onStopBroadcast.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
