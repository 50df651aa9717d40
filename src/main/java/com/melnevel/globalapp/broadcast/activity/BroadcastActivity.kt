/*
 * Hosts the live-tracking screen and shows either a ready fragment or a cycling fragment in
 * R.id.container, based on the device handler's live-tracking flag. When that flag is already true
 * or false, onCreate picks the fragment directly. When the flag is null, it posts a requesting
 * state and waits for the view model's isInLiveTracking LiveData, whose observer swaps fragments
 * once a non-null value arrives. Starting tracking sets the handler flag and posts true, and the
 * observer turns that into the cycling fragment. Photo selection uploads images tagged with the
 * last decoded track position.
 */
package com.melnevel.globalapp.broadcast.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.maps.internal.PolylineEncoding
import com.google.maps.model.LatLng
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.fragment.BroadcastCyclingFragment
import com.melnevel.globalapp.broadcast.fragment.BroadcastReadyFragment
import com.melnevel.globalapp.broadcast.model.BroadcastViewModel
import com.melnevel.globalapp.common.preview_picture.PreviewPictureActivity
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.uic.MediumBoldTextView
import com.melnevel.globalapp.util.CommonUtils
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.launch

class BroadcastActivity : BaseActivity<BroadcastViewModel>(), OnBroadcastModuleListener {

    companion object {
        const val SELECT_PHOTO_INDEX = "SELECT_PHOTO_INDEX"
    }

    /**
     * Not private and lateinit: onAddPhoto calls refreshAlbum on it, so that path assumes the
     * cycling fragment was already created by onCreate or by the observer.
     */
    lateinit var broadcastCyclingFragment: BroadcastCyclingFragment
    private lateinit var broadcastReadyFragment: BroadcastReadyFragment

    private var uidEncrypted = ""

    /**
     * Built through BaseViewModelFactory and scoped to this activity, so the same instance
     * survives configuration changes.
     */
    override fun initViewModel(): BroadcastViewModel {
        return ViewModelProvider(
            this,
            BaseViewModelFactory()
        ).get(BroadcastViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_broadcast)
        // Hands the encrypted user id and this context to the view model before any request that
        // the observer or the callbacks below can start.
        uidEncrypted = UserIdentity().userIdEncrypted
        viewModel.loadDataUidEncrypted = uidEncrypted
        viewModel.mContext = this
        MelnevelApp.igpDeviceService?.let {
            it.bleManagerHandler?.let {
                // A null flag picks no fragment here; it only posts true to isRequesting and
                // leaves the choice to the isInLiveTracking observer below.
                when (it.mIsInLiveTracking) {
                    null -> {
                        viewModel.isRequesting().postValue(true)
                    }
                    true -> {
                        broadcastCyclingFragment =
                                BroadcastCyclingFragment.newInstance()
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.container, broadcastCyclingFragment)
                            .commit()
                    }
                    else -> {
                        broadcastReadyFragment =
                                BroadcastReadyFragment.newInstance()
                        supportFragmentManager
                            .beginTransaction()
                            .replace(R.id.container, broadcastReadyFragment)
                            .commit()
                    }
                }
            }
        }

        // Each non-null value clears the requesting state and replaces the container with a new
        // fragment instance, so posting the same value twice still rebuilds the fragment; null
        // values are ignored.
        viewModel.isInLiveTracking().observe(this) {
            if (it != null) {
                viewModel.isRequesting().postValue(false)
                if (it) {
                    broadcastCyclingFragment =
                        BroadcastCyclingFragment.newInstance()
                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.container, broadcastCyclingFragment)
                        .commit()
                } else {
                    broadcastReadyFragment =
                        BroadcastReadyFragment.newInstance()
                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.container, broadcastReadyFragment)
                        .commit()
                }
            }
        }
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<MediumBoldTextView>(R.id.tv_title).setText(getString(R.string.real_time_tracking))
    }

    /**
     * Posts requesting first. It then either starts tracking and posts true so the observer shows
     * the cycling fragment, or shows a toast when the handler's current fit id is null or 0.
     */
    override fun onStartLiveTrack() {
        viewModel.isRequesting().postValue(true)
        MelnevelApp.igpDeviceService?.let {
            it.bleManagerHandler?.let {

                if (it.mCurrentFitId != null && it.mCurrentFitId != 0) {
                    // 点击开始实时跟踪预览 清除直播跟踪缓存
                    UserIdentity().clearLiveTrackCache()
                    // The fit id is copied into the live-track information before startLiveTrack
                    // runs, and later photo uploads read it from there.
                    it.mLiveTrackInformation.fitId = it.mCurrentFitId
                    it.startLiveTrack()
                    viewModel.isRequesting().postValue(false)
                    // Setting the handler flag alongside the LiveData lets a later onCreate pick
                    // the cycling fragment directly.
                    it.mIsInLiveTracking = true
                    viewModel.isInLiveTracking().postValue(true)
                } else {
                    getString(R.string.wait_for_device_to_start_recording).toast()
                    viewModel.isRequesting().postValue(false)
                }
            }
        }
        // Without a handler neither branch above runs, so the requesting state is cleared here; a
        // missing igpDeviceService also makes this check true.
        if (MelnevelApp.igpDeviceService?.bleManagerHandler == null) {
            viewModel.isRequesting().postValue(false)
        }
    }

    override fun onStopBroadcast(shouldJumpToWeb: Boolean) {
        // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
        // before updateTrackStatus returns.
        lifecycleScope.launch {
            // Passes 3 to the view model, and its Boolean result decides whether the browser may
            // open.
            val updateTrackStatus = viewModel.updateTrackStatus(3)
            viewModel.isRequesting().postValue(false)
            // The handler's live-track cache is cleared on both success and failure; only the
            // browser jump depends on success and on shouldJumpToWeb.
            if (updateTrackStatus) {
                if (shouldJumpToWeb) {
                    // Opens the tracking URL from the handler's live-track information with an
                    // ACTION_VIEW intent, leaving the choice of app to the system.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(MelnevelApp.igpDeviceService?.bleManagerHandler?.mLiveTrackInformation!!.realTimeTrackURL)
                        )
                    )
                }
                MelnevelApp.igpDeviceService?.bleManagerHandler?.clearLiveTrackCache()
            } else {
                MelnevelApp.igpDeviceService?.bleManagerHandler?.clearLiveTrackCache()
            }
        }

    }

    /**
     * Lets the user pick up to nine images, shows their compressed paths in the cycling fragment,
     * and uploads them with a position.
     */
    override fun onAddPhoto() {
        CommonUtils.chooseImage(this, this, selectionMode = 2, maxSelectNum = 9,
            listener = object : CommonUtils.OnImageSelectListener {
                override fun onResult(result: MutableList<LocalMedia>) {
                    if (result.size > 0) {
                        Log.e(javaClass.name, "medias: " + result)
                        broadcastCyclingFragment.refreshAlbum(result.map { it.compressPath })

                        //Longitude与Latitude
                        var longitude = -65535.0
                        var latitude = -65535.0
                        val liveTrackData = UserIdentity().liveTrackData
                        if (liveTrackData != null) {
                            // An empty encoded track, an empty decode, or mismatched list sizes
                            // return from onResult before any upload, although the album has
                            // already been refreshed.
                            if (liveTrackData.gpsCoords.isEmpty()) {
                                return
                            }
                            // gpsCoords is decoded as an encoded polyline into points in list
                            // order; the last point supplies both coordinates, so a three-point
                            // decode uses the third point's lat and lng.
                            val decode: MutableList<LatLng> =
                                PolylineEncoding.decode(liveTrackData.gpsCoords)
                            val latitudeList = decode.map { it.lat }.toMutableList()
                            val longitudeList = decode.map { it.lng }.toMutableList()

                            if (latitudeList.isEmpty() || longitudeList.isEmpty()) {
                                return
                            } else if (latitudeList.size != longitudeList.size) {
                                return
                            }
                            latitude = latitudeList.last()
                            longitude = longitudeList.last()
                        }

                        MelnevelApp.igpDeviceService?.let {
                            it.bleManagerHandler?.let {
                                // Uses the fit id stored by onStartLiveTrack and the device's
                                // manufacture data; nothing is uploaded when the service or
                                // handler is absent.
                                viewModel.uploadImage(
                                    it.mLiveTrackInformation.fitId.toString(),
                                    it.deviceInfo?.manufactureData!!,
                                    result,
                                    latitude,
                                    longitude
                                )
                            }
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Maps each missing path to an empty string so indices stay aligned with selectIndex, then
     * opens PreviewPictureActivity; a null list at either level opens nothing.
     */
    override fun onPhotoClick(selectIndex: Int) {
        val photoPathList = UserIdentity().photoPathList
        photoPathList?.run {
            val paths = photoPathList.photoPathList?.map { it.photoPath ?: "" }?.toTypedArray()
            paths?.run {
                PreviewPictureActivity.start(this@BroadcastActivity, this, selectIndex)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
