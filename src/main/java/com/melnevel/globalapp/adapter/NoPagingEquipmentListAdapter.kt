/*
 * Shows a list of equipment as rows a user can pick from, without paging. onBindViewHolder fills
 * each row from one ActivityEquipmentInfo, with a special look for the entry whose id is "-1", and
 * shows selection through both the check icon and the row's selected flag. Tapping a row reports
 * its position to the OnItemClick set through setOnItemClickListener. The adapter never changes
 * isSelected itself, so the caller has to update the data and rebind.
 */
package com.melnevel.globalapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.ActivityEquipmentInfo
import com.melnevel.globalapp.util.UnitType
import de.hdodenhof.circleimageview.CircleImageView

class NoPagingEquipmentListAdapter(
    private val mData: List<ActivityEquipmentInfo>,
    val mContext: Context,
    private val unit: UnitType

    ) : RecyclerView.Adapter<NoPagingEquipmentListAdapter.ViewHolder>() {


    /**
     * Stays null until setOnItemClickListener is called, and taps made before then are ignored.
     */
    private var listener: OnItemClick? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_bind_to_equipment, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mData[position]


        // An id of "-1" marks the entry for recording without equipment. It gets the prohibited
        // icon, a note that the record does not count, and an empty mileage, so no earlier row's
        // text stays in a reused holder.
        if (info.id == "-1") {
            holder.tvEquipmentName.text = mContext.getString(R.string.not_using_bicycle_running_shoes)
            holder.cvImage.setImageResource(R.mipmap.icon_prohibited_bike)
            holder.tvDesc.text = mContext.getString(R.string.the_record_does_not_count)
            holder.tvMileage.text = ""

        } else {
            holder.tvEquipmentName.text = info.equipmentName

            holder.cvImage.setImageResource(R.mipmap.inactivated_bike)
            holder.tvDesc.text = mContext.getString(R.string.grand_total_mileage) + ":"
            // A null mileage is shown as 0.0, formatted with two decimals in the unit passed to
            // the constructor.
            holder.tvMileage.text = ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(info.equipmentMileage?.toDouble() ?: 0.0, unit)
        }



        holder.ivCheckStatus.setImageResource(if (info.isSelected) R.mipmap.icon_checked_circle else R.mipmap.icon_uncheck)
        // When imageUrl is not null, the picture Coil loads from it replaces the placeholder icon
        // set above.
        info.imageUrl?.let {
            holder.cvImage.load(it)
        }


        holder.rlContent.isSelected = info.isSelected

        holder.rlContent.setOnClickListener {
            listener?.onItemClick(position)
        }

    }


    override fun getItemCount(): Int {
        return mData.size
    }


    fun setOnItemClickListener(listener: OnItemClick) {
        this.listener = listener
    }


    interface OnItemClick {
        fun onItemClick(position: Int)
    }


    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rlContent: RelativeLayout
        val cvImage: CircleImageView
        val tvEquipmentName: TextView
        val tvDesc: TextView
        val tvMileage: TextView
        val ivCheckStatus: ImageView


        init {
            rlContent = mView.findViewById(R.id.rlContent)
            cvImage = mView.findViewById(R.id.cvImage)
            tvEquipmentName = mView.findViewById(R.id.tvEquipmentName)
            tvDesc = mView.findViewById(R.id.tvDesc)
            tvMileage = mView.findViewById(R.id.tvDistance)
            ivCheckStatus = mView.findViewById(R.id.ivCheckStatus)
        }
    }


}
