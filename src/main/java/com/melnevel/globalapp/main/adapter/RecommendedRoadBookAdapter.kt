package com.melnevel.globalapp.main.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.util.UnitType

/**
 * The recommended route books: map image, title, region, distance, ascent, the avatars of the riders who liked
 * it and their count. A tap on the image opens the detail, the more button the like / collect / share menu
 * (the holder's child click listener tells them apart). Units are the hosting screen's.
 */
class RecommendedRoadBookAdapter :
    BaseQuickAdapter<RouteInfo, BaseViewHolder>(R.layout.item_recommended_road_book) {

    override fun convert(helper: BaseViewHolder?, item: RouteInfo?) {
        if (helper == null || item == null) return
        val host = mContext as? BaseActivity<*>
        val unitTypeLength = host?.mUnitTypeLength ?: UnitType.Metric
        val unitTypeHeight = host?.mUnitTypeHeight ?: UnitType.Metric
        helper.getView<ImageView>(R.id.ivTrackImg).load(item.rectangleThumbnail ?: item.thumbnail)
        helper.setText(R.id.tvTitle, item.title ?: "")
            .setGone(R.id.llLocation, !item.region.isNullOrEmpty())
            .setText(R.id.tvCity, item.region ?: "")
            .setText(R.id.tvDistance, ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(item.distance, unitTypeLength))
            .setText(R.id.tvDistanceUnit, ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength))
            .setGone(R.id.llAscent, item.totalAscent != null)
            .setText(R.id.tvAscent, ValueUnitConverter.getAltitudeInteger((item.totalAscent ?: 0).toDouble(), unitTypeHeight).toString())
            .setText(R.id.tvAscentUnit, ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight))
            .setText(R.id.tvPraiseNum, item.totalPraise.toString())
            .addOnClickListener(R.id.ivTrackImg, R.id.ivMore)
        val rvAvatars = helper.getView<RecyclerView>(R.id.rvAvatars)
        val avatars = rvAvatars.adapter as? AvatarsOfLikedUsersAdapter ?: AvatarsOfLikedUsersAdapter().also {
            rvAvatars.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            rvAvatars.adapter = it
        }
        avatars.setNewData(item.newMemberAvatar.orEmpty().toMutableList())
    }
}
