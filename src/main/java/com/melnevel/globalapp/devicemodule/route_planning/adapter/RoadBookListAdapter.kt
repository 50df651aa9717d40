/*
 * Binds paged RouteInfo items into road book cards showing a thumbnail, title, region, a hot
 * badge, and distance, ascent and descent converted to the given length and height units. The
 * constructor flags decide how each row behaves. isRecommend controls the third-party badge and
 * the long-press menu. isCollectedList sends row taps to OnItemClickListener instead of opening
 * PlanningRouteDetailActivity, and hides the delete entry. isShowEnterIcon replaces the collect
 * toggle with an enter arrow. A collect tap changes the bound RouteInfo in place, posts a
 * RoadBookCollectEvent and tells mListener.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.bus.event.RoadBookCollectEvent
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RouteInfo
import com.melnevel.globalapp.devicemodule.route_planning.activity.OnRoutePlanAndSegmentListListener
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookSearchActivity
import com.melnevel.globalapp.devicemodule.route_planning.fragment.CollectedRoadBookFragment
import com.melnevel.globalapp.devicemodule.route_planning.fragment.MyRoadBookListFragment
import com.melnevel.globalapp.devicemodule.route_planning.ui.PlanningRouteDetailActivity
import com.melnevel.globalapp.main.fragment.HomeFragment
import com.melnevel.globalapp.uic.DINMediumTextView
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.RoadBookAnalysis

class RoadBookListAdapter(
    private val mActivity: Activity,
    private val mListener: OnRoutePlanAndSegmentListListener? = null,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType,
    private val isRecommend: Boolean = true,
    private val isCollectedList: Boolean = false,
    private val isShowEnterIcon: Boolean = false,
    private val source: String? = null
) :
    PagingDataAdapter<RouteInfo, RoadBookListAdapter.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Items are matched by roadId. areContentsTheSame returns false every time, so every
         * matched item counts as changed and is rebound, which picks up fields changed in place
         * such as isCollect.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RouteInfo>() {
            override fun areItemsTheSame(
                oldConcert: RouteInfo,
                newConcert: RouteInfo,
            ): Boolean {
                return oldConcert.roadId == newConcert.roadId
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldConcert: RouteInfo,
                newConcert: RouteInfo,
            ): Boolean {
                return false
            }
        }
    }

    /**
     * Holds the RecyclerView this adapter was last attached to; it is set in
     * onAttachedToRecyclerView.
     */
    var mRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_road_book, parent, false))
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Expects a loaded item at position: getItem yields null for a not-yet-loaded paging
        // placeholder, and !! would then throw.
        getItem(position)!!.let { info ->
            info.thumbnail?.let {
                holder.ivMap.load(it)
            }
            holder.tvTitle.text = info.title ?: ""

            // Each branch sets visibility itself because holders are recycled and would otherwise
            // keep the previous item's state.
            if (info.region.isNullOrEmpty()) {
                holder.llLocation.visibility = View.GONE
            } else {
                holder.llLocation.visibility = View.VISIBLE
                holder.tvCity.text = info.region
            }
            // The third-party badge appears only outside recommend lists and only for sourceType
            // 1.
            if (!isRecommend && info.sourceType == 1) {
                holder.ivThirdParty.visibility = View.VISIBLE
            } else {
                holder.ivThirdParty.visibility = View.GONE
            }

            // Hot tiers: below 100 hidden, 100–199 small, 200–499 medium, 500 and up large; for
            // example, hotNum 350 fails the first range test and gets icon_hot_medium.
            if (info.hotNum < 100) {
                //不显示热度
                holder.ivHot.visibility = View.GONE
            } else {
                holder.ivHot.visibility = View.VISIBLE
                holder.ivHot.setImageResource(
                    if (100 <= info.hotNum && info.hotNum < 200) {
                        R.mipmap.icon_hot_small
                    } else if (200 <= info.hotNum && info.hotNum < 500) {
                        R.mipmap.icon_hot_medium
                    } else {
                        R.mipmap.icon_hot_large
                    }
                )
            }

            // The distance shows two decimals in unitTypeLength. The unit label call passes 0.0
            // only to get the unit text for that unit type.
            holder.tvDistance.text =
                ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(info.distance, unitTypeLength)
            holder.tvDistanceUnit.text =
                ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)

            // A null totalAscent hides the whole ascent row; otherwise the value is converted to a
            // whole number in unitTypeHeight, and the descent row below follows the same rule.
            if (info.totalAscent == null) {
                //不显示爬升
                holder.llAscent.visibility =
                    View.GONE
            } else {
                holder.llAscent.visibility = View.VISIBLE
                holder.tvAscent.text =
                    ValueUnitConverter.getAltitudeInteger(info.totalAscent!!.toDouble(), unitTypeHeight).toString()
                holder.tvAscentUnit.text =
                    ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight)
            }
            if (info.totalDecline == null) {
                //不显示下降
                holder.llDescent.visibility =
                    View.GONE
            } else {
                holder.llDescent.visibility = View.VISIBLE
                holder.tvDescent.text =
                    ValueUnitConverter.getAltitudeInteger(info.totalDecline!!.toDouble(), unitTypeHeight).toString()
                holder.tvDescentUnit.text =
                    ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight)
            }

            // The enter arrow and the collect toggle are alternatives; the collect icon and its
            // click handler are set up only when the arrow is hidden.
            if (isShowEnterIcon) {
                //显示进入按钮
                holder.ivEnter.visibility = View.VISIBLE
            } else {
                holder.ivEnter.visibility = View.GONE
                //显示收藏按钮
                LogUtils.e("isCollect = ${info.isCollect}")
                holder.ivCollectStatus.setImageResource(
                    if (info.isCollect == 1) {
                        R.mipmap.icon_collected
                    } else {
                        R.mipmap.icon_not_collected
                    }
                )
                holder.llCollect.visibility = View.VISIBLE
                // isCollect 0 takes the collect path: it posts the event with true, logs analytics
                // event 14, and reports 1 to onCollectRoute. Any other value takes the uncollect
                // path and reports 4. The icon is swapped and info.isCollect is written at once,
                // so the row shows the new state without a reload.
                holder.llCollect.setOnClickListener { view ->
                    if (info.isCollect == 0) {
                        LogUtils.d("点击收藏---")
                        RoadBookCollectEvent.post(info.roadId, true)
                        RoadBookAnalysis.logEvent(14)
                        view.findViewById<ImageView>(R.id.ivCollectStatus)
                            .setImageResource(R.mipmap.icon_collected)
                        info.isCollect = 1
                        mListener?.onCollectRoute(info.roadId, 1, isCollectedList)
                    } else {
                        LogUtils.d("取消收藏---")
                        RoadBookCollectEvent.post(info.roadId, false)
                        view.findViewById<ImageView>(R.id.ivCollectStatus)
                            .setImageResource(R.mipmap.icon_not_collected)
                        info.isCollect = 0
                        mListener?.onCollectRoute(info.roadId, 4, isCollectedList)
                    }
                }
            }

            // Lets code that holds only the row view get back its RouteInfo.
            holder.mView.tag = info

            // In a collected list the tap only passes roadId to the listener from
            // setOnItemClickListener. Otherwise RoadBookAnalysis.detailSource is set from source
            // (HomeFragment 0, MyRoadBookListFragment 2) before the detail screen opens. The other
            // sources leave the previous value in place.
            holder.mView.setOnClickListener {
                if (isCollectedList) {
                    listener?.onItemClick(info.roadId)
                } else {
                    if (source == HomeFragment::class.java.name) {
                        //从首页进入详情
                        RoadBookAnalysis.detailSource = 0
                    } else if (source == MyRoadBookListFragment::class.java.name) {
                        RoadBookAnalysis.detailSource = 2
                    } else if (source == CollectedRoadBookFragment::class.java.name) {
                    } else if (source == RoadBookSearchActivity::class.java.name) {
                    }
                    LogUtils.d("进入路书详情---- f   source = $source,  ${RoadBookAnalysis.detailSource}")
                    PlanningRouteDetailActivity.start(
                        mActivity,
                        info.roadId
                    )
                }

            }

            // The long-press menu exists only in non-recommend lists. Returning true consumes the
            // long press, so the row's click listener does not also fire.
            if (!isRecommend) {
                holder.mView.setOnLongClickListener { view ->
                    PopupMenu(
                        holder.mView.context,
                        view,
                        Gravity.END,
                        0,
                        R.style.OverflowMenuStyle).apply {
                        menuInflater.inflate(R.menu.menu_my_road_book, menu)
                        // Delete is offered only outside the collected list; send and use stay
                        // available in both.
                        menu.findItem(R.id.delete).isVisible = !isCollectedList
                        setOnMenuItemClickListener {
                            when (it?.itemId) {
                                R.id.delete -> {
                                    mListener?.onDeleteRoute(info.roadId)
                                }
                                R.id.send -> {
                                    mListener?.onSendRoute(info)
                                }
                                R.id.use ->  {
                                    mListener?.onUseRoute(info)
                                }
                            }
                            // Reports every menu selection as handled, including item ids that no
                            // branch of the when matches.
                            true
                        }
                        show()
                    }
                    true
                }
            }
        }
    }

    /**
     * Read only on row taps in a collected list; if it is never set, those taps do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Looks up every child view once, when the row is inflated, so binding does no findViewById
     * calls except in the collect click handler.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val ivMap: ImageFilterView = mView.findViewById(R.id.ivMap)
        val tvTitle: TextView = mView.findViewById(R.id.tvTitle)
        val llLocation: LinearLayout = mView.findViewById(R.id.llLocation)
        val tvCity: TextView = mView.findViewById(R.id.tvCity)
        val ivHot: ImageView = mView.findViewById(R.id.ivHot)
        val ivThirdParty: ImageView = mView.findViewById(R.id.ivThirdParty)
        /**
         * Looked up as DINMediumTextView but exposed as a plain TextView, because binding only
         * sets its text.
         */
        val tvDistance: TextView = mView.findViewById<DINMediumTextView>(R.id.tvDistance)
        val tvDistanceUnit: TextView = mView.findViewById(R.id.tvDistanceUnit)
        val llAscent: LinearLayout = mView.findViewById(R.id.llAscent)
        val tvAscent: TextView = mView.findViewById(R.id.tvAscent)
        val tvAscentUnit: TextView = mView.findViewById(R.id.tvAscentUnit)
        val llDescent: LinearLayout = mView.findViewById(R.id.llDescent)
        val tvDescent: TextView = mView.findViewById(R.id.tvDescent)
        val tvDescentUnit: TextView = mView.findViewById(R.id.tvDescentUnit)
        val llCollect: LinearLayout = mView.findViewById(R.id.llCollect)
        val ivCollectStatus: ImageView = mView.findViewById(R.id.ivCollectStatus)
        val ivEnter: ImageView = mView.findViewById(R.id.ivEnter)
    }

    /**
     * Gets the roadId of the tapped row, and only when the adapter was built with isCollectedList
     * true.
     */
    interface OnItemClickListener {
        fun onItemClick(roadId: Int)
    }
}
