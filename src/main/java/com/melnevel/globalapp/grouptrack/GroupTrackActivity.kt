/*
 * Shows the group's members as markers on a Mapbox map and lets the user tap one to see its
 * details. onCreate starts the group track on the device handler and hands the screen to
 * GroupTrackOnCreateContent, which embeds MapView. The map's factory creates the annotation
 * manager, and only after that can showMembers redraw markers from the handler's
 * groupTrackInformation. A tap stores the matching member in the view model's mLastSelectedMarker,
 * and each redraw reads it back by member id to choose the selected style. Every marker icon is an
 * inflated layout drawn into a bitmap by createBitmapFromGroupTrackInformation.
 */
package com.melnevel.globalapp.grouptrack

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.GroupTrackResponseBean
import com.melnevel.globalapp.core.GroupTrackTeamBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import java.util.Locale

/**
 * The group ride: the members of the rider's group on a map (the rider's own marker, the others', the one
 * tapped shows a card), the group id to copy, sharing the invite with a friend or another app, and leaving
 * the group. The device's handler keeps the members up to date; the map follows it.
 */
class GroupTrackActivity : BaseActivity<GroupTrackViewModel>() {
    /**
     * Set only inside MapView's factory, so reading it before the map view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mMap: MapboxMap
    /**
     * Stays null until the map view is created, which makes showMembers return without drawing
     * before then.
     */
    private var markerManager: PointAnnotationManager? = null

    /** The members shown, by member id. */
    val mPassPointPositionMarkerMap = mutableMapOf<Int, GroupTrackResponseBean>()

    /**
     * Compose state read by GroupTrackOnCreateContent; setting either flag recomposes the screen
     * to show or hide the share dialog or the leave-group confirmation.
     */
    var showShareDialog by mutableStateOf(false)
    var showCancelGroupTrack by mutableStateOf(false)

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, GroupTrackActivity::class.java))
        }
    }

    /**
     * The activity is the ViewModelProvider owner, so the same GroupTrackViewModel instance is
     * returned across configuration changes.
     */
    override fun initViewModel(): GroupTrackViewModel {
        return ViewModelProvider(this).get(GroupTrackViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no current handler nothing is started, and showMembers later finds no information
        // and draws no markers.
        viewModel.currBleManagerHandler?.startGroupTrack()
        setContent {
            QiWuTheme {
                // GroupTrackOnCreateContent is a composable function object, so it has to be
                // invoked explicitly inside the theme.
                GroupTrackOnCreateContent(this).invoke()
            }
        }
    }

    /** Share the invite with a friend in the app. */
    fun onShareInnerClick(): () -> Unit = groupTrackShowShare(this)

    /** Share the invite link with another app. */
    fun onShareExternalClick(): () -> Unit = ShareGroupTrackAction(this)

    @Composable
    fun MapView() {
        // Read once per composition of MapView and passed to update, whereas the click listener
        // re-reads the handler's current value.
        val information = viewModel.currBleManagerHandler?.groupTrackInformation
        AndroidView(
            factory = { context ->
                MapView(context).also { mapView ->
                    mMap = mapView.getMapboxMap()
                    // The listener passed here runs once the streets style has finished loading.
                    mMap.loadStyleUri("mapbox://styles/mapbox/streets-v11", CameraToLastLocationListener(this))
                    mMap.getStyle(LocalizeLabelsStyleListener(Locale.getDefault()))
                    // The factory runs only when the AndroidView is first created, so one
                    // annotation manager and one click listener exist per map view, and update
                    // handles every later redraw.
                    markerManager = mapView.annotations.createPointAnnotationManager().also { manager ->
                        manager.addClickListener { annotation ->
                            viewModel.mLastSelectedMarker = mPassPointPositionMarkerMap.values.firstOrNull {
                                // Exact double comparison matches because each annotation point
                                // was built from the same member lng and lat in showMembers. If
                                // two members share a position, the first in map order wins, and a
                                // tap that matches none sets the selection to null.
                                it.lng == annotation.point.longitude() && it.lat == annotation.point.latitude()
                            }
                            // Redraws with the handler's current information so the selected style
                            // moves to the tapped marker.
                            showMembers()
                            // Returning true reports the click as consumed.
                            true
                        }
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { showMembers(information) }
        )
    }

    /** Puts every member of the group on the map, the tapped one marked as selected. */
    private fun showMembers(information: GroupTrackTeamBean? = viewModel.currBleManagerHandler?.groupTrackInformation) {
        // Returns without touching the existing markers before the map exists or before any group
        // information has arrived.
        val manager = markerManager ?: return
        information ?: return
        // The member map and all annotations are cleared before re-adding, so members no longer in
        // the list disappear. With a duplicate memberId the map keeps the last entry, but every
        // list entry still gets a marker.
        mPassPointPositionMarkerMap.clear()
        manager.deleteAll()
        information.teamTraceMemberLocationList.forEach { member ->
            mPassPointPositionMarkerMap[member.memberId] = member
            // Selection is matched by memberId, so it survives refreshed member objects.
            // mLastSelectedMarker itself is not replaced here, so the card keeps the name and
            // updateTime from the moment of the tap.
            val bitmap = createBitmapFromGroupTrackInformation(
                this, member.nickName, member.isOneself,
                member.memberId == viewModel.mLastSelectedMarker?.memberId, member.direction
            )
            manager.create(PointAnnotationOptions().withPoint(Point.fromLngLat(member.lng, member.lat)).withIconImage(bitmap))
        }
    }

    /** The tapped member: name and when the position was last updated. */
    @Composable
    fun UserInformationCard(modifier: Modifier, data: GroupTrackResponseBean) {
        // The padding before the background leaves a 16dp outer margin, and the padding after it
        // gives 16dp of spacing inside the rounded white card.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(16.dp)
        ) {
            Text(text = data.nickName, fontSize = 16.sp)
            Text(text = data.updateTime, fontSize = 12.sp, color = Color(0xFF909198))
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun isFinishOnDeviceTimeout(): Boolean = false
}

/**
 * Draws one marker icon: the nickname label plus a direction image, styled for self, selected or
 * other members. direction counts 45° steps and 0 means a plain point with no arrow; for example,
 * direction 3 rotates the arrow image by 135°.
 */
fun createBitmapFromGroupTrackInformation(context: Context, nickname: String, isSelf: Boolean, isSelected: Boolean, direction: Int): Bitmap {
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val rootView = RelativeLayout(context)
    val view = layoutInflater.inflate(R.layout.marker_title, rootView, true)
    view.findViewById<TextView>(R.id.nicknameTextview).text = nickname
    // The self and selected blocks run in order, so a member who is both ends with the selected
    // background and image. The third style applies only when neither flag is set.
    if (isSelf) {
        view.findViewById<TextView>(R.id.nicknameTextview).setBackgroundResource(R.drawable.shape_o_ffffff_w_1dp_i_ff3c1f_4dp)
        if (direction == 0) {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.self_point)
        } else {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.self_point_arrow)
            view.findViewById<ImageView>(R.id.directionImage).rotation = direction * 45f
        }
    }
    if (isSelected) {
        view.findViewById<TextView>(R.id.nicknameTextview).setBackgroundResource(R.drawable.shape_o_ffffff_w_1dp_i_008dfa_4dp)
        if (direction == 0) {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.clicked_point)
        } else {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.clicked_point_arrow)
            view.findViewById<ImageView>(R.id.directionImage).rotation = direction * 45f
        }
    }
    if (!isSelf && !isSelected) {
        view.findViewById<TextView>(R.id.nicknameTextview).setBackgroundResource(R.drawable.shape_o_ffffff_w_1dp_i_901aeb_4dp)
        if (direction == 0) {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.another_point)
        } else {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.another_point_arrow)
            view.findViewById<ImageView>(R.id.directionImage).rotation = direction * 45f
        }
    }
    // The root is never attached to a window, so the measure and layout passes below are run by
    // hand; WRAP_CONTENT together with UNSPECIFIED specs sizes it to its content alone.
    rootView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // 调用measure来进行测量
    rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    // 设置rootView的布局
    rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
    // 通过measure和layout这两步骤就可以获得对应View的位置和宽高，接下来就开始绘制了
    val bitmap = Bitmap.createBitmap(rootView.measuredWidth, rootView.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Draws the laid-out view tree into the bitmap through the canvas.
    rootView.draw(canvas)
    return bitmap
}
