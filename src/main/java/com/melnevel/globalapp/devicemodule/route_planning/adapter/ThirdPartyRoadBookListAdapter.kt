/*
 * Shows a fixed list of third-party routes in a RecyclerView and reports when a route's select row
 * is clicked. Each row shows a selection icon, a title, a distance, and optional ascent and
 * descent converted with ValueUnitConverter. The length and height unit types are given once at
 * construction and apply to every row. The adapter never changes a route's status itself. A caller
 * registers an OnItemSelectListener, handles the roadId and status it receives, then updates the
 * data and refreshes the list.
 */
package com.melnevel.globalapp.devicemodule.route_planning.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SelectStatus
import com.melnevel.globalapp.core.ThirdPartyRouteInfo
import com.melnevel.globalapp.uic.DINMediumTextView
import com.melnevel.globalapp.util.UnitType

class ThirdPartyRoadBookListAdapter(
    private val mDataList: List<ThirdPartyRouteInfo>,
    val unitTypeLength: UnitType,
    val unitTypeHeight: UnitType
) :
    RecyclerView.Adapter<ThirdPartyRoadBookListAdapter.ViewHolder>() {

    /**
     * Receives the status captured when the row was last bound, so it is only current if the
     * adapter is notified after each status change.
     */
    interface OnItemSelectListener {
        fun onItemSelect(roadId: Long, currentStatus: SelectStatus);
    }

    /**
     * Stays null until setOnItemSelectListener is called, and clicks before that are ignored
     * through the safe call.
     */
    private var listener: OnItemSelectListener? = null;

    /**
     * Looks up every child view once per inflated row so that rebinding a recycled row needs no
     * further findViewById calls.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val llSelect: LinearLayout;
        val ivSelectStatus: ImageView;

        val tvTitle: TextView;

        val tvDistance: TextView;
        val tvDistanceUnit: TextView;

        val llAscent: LinearLayout;
        val tvAscent: TextView;
        val tvAscentUnit: TextView;

        val llDescent: LinearLayout;
        val tvDescent: TextView;
        val tvDescentUnit: TextView
        init {
            llSelect = mView.findViewById<LinearLayout>(R.id.llSelect);
            ivSelectStatus = mView.findViewById<ImageView>(R.id.ivSelectStatus);
            tvTitle = mView.findViewById<TextView>(R.id.tvTitle);
            // Looked up as a DINMediumTextView but stored under the TextView type, so only
            // TextView members are used here.
            tvDistance = mView.findViewById<DINMediumTextView>(R.id.tvDistance);
            tvDistanceUnit = mView.findViewById<TextView>(R.id.tvDistanceUnit);
            llAscent = mView.findViewById<LinearLayout>(R.id.llAscent);
            tvAscent = mView.findViewById<TextView>(R.id.tvAscent);
            tvAscentUnit = mView.findViewById<TextView>(R.id.tvAscentUnit);
            llDescent = mView.findViewById<LinearLayout>(R.id.llDescent);
            tvDescent = mView.findViewById<TextView>(R.id.tvDescent);
            tvDescentUnit = mView.findViewById<TextView>(R.id.tvDescentUnit);
        }
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.listener = listener;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_third_party_road_book, parent, false);
        return ViewHolder(itemView);
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position];
        LogUtils.e("Item = ${item}");

        // Synced gives the disabled check icon and Selected the checked icon, while every other
        // status falls to the unchecked icon.
        holder.ivSelectStatus.setImageResource(
            when (item.selectStatus) {
                SelectStatus.Synced -> R.mipmap.icon_check_disable;
                SelectStatus.Selected -> R.mipmap.icon_checked_new
                else -> R.mipmap.icon_uncheck_new
            }
        )

        // A null title becomes an empty string, so a recycled row never keeps the previous route's
        // title.
        holder.tvTitle.text = item.title ?: "";
        // 距离千米数
        holder.tvDistance.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(item.distance, unitTypeLength);
        // 英里、公里
        holder.tvDistanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength);

        // Both branches set visibility because holders are reused: a row hidden for a route
        // without ascent must be shown again for one that has it.
        if (item.totalAscent == null) {
            holder.llAscent.visibility = View.GONE;
        } else {
            holder.llAscent.visibility = View.VISIBLE;
            // 累计爬升
            holder.tvAscent.text =
                ValueUnitConverter.getAltitudeInteger(item.totalAscent.toDouble(), unitTypeHeight).toString();
            // 高度单位
            holder.tvAscentUnit.text = ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight);
        }

        // Follows the same hide or show rule as ascent, here for total descent.
        if (item.totalDecline == null) {
            holder.llDescent.visibility = View.GONE;
        } else {
            holder.llDescent.visibility = View.VISIBLE;
            // 累计下降
            holder.tvDescent.text =
                ValueUnitConverter.getAltitudeInteger(item.totalDecline.toDouble(), unitTypeHeight).toString();
            // 高度单位
            holder.tvDescentUnit.text = ValueUnitConverter.getUnitAltitude(0.0, unitTypeHeight);
        }

        // A Synced row is disabled, so its click listener stays attached but does not fire, and
        // its status cannot be changed from the list.
        holder.llSelect.isEnabled = item.selectStatus != SelectStatus.Synced;
        holder.llSelect.setOnClickListener {
            listener?.onItemSelect(item.roadId, item.selectStatus);
        }

    }

    override fun getItemCount() = mDataList.size

}
