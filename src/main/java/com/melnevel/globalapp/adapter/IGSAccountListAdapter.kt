/*
 * Lists accounts as selectable rows with avatar, name, member id and activity count, and forwards
 * row taps by adapter position to an OnItemClick listener. The adapter only renders each
 * AccountInfo's isSelected flag. Choosing an account and refreshing the rows is left to whoever
 * owns the listener. Avatar images load through Coil's load extension on the CircleImageView.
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
import com.melnevel.globalapp.core.AccountInfo
import de.hdodenhof.circleimageview.CircleImageView

class IGSAccountListAdapter(
    private val mData: MutableList<AccountInfo>,
    val mContext: Context
) :
    RecyclerView.Adapter<IGSAccountListAdapter.ViewHolder>() {


    private var listener: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_account_info, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val accountInfo = mData[position]
        // The check icon and the row's selected state, set further down, both follow isSelected,
        // so the two always agree.
        holder.ivCheckStatus.setImageResource(
            if (accountInfo.isSelected) R.mipmap.icon_checked_circle else R.mipmap.icon_uncheck
        )
        holder.cvImage.load(accountInfo.avatar)
        // Falls back to nickName only when account is null. An empty account string is still
        // shown.
        holder.tvAccount.text = accountInfo.account ?: accountInfo.nickName
        holder.tvUserId.text = accountInfo.memberId.toString()
        // The count is appended straight after the ride_time string with no separator, so the text
        // reads as that label followed directly by the number.
        holder.tvActivityCount.text =
            mContext.getString(R.string.ride_time) + accountInfo.activityCount
        holder.rlContent.apply {
            isSelected = accountInfo.isSelected
            setOnClickListener {
                listener?.onItemClick(position)
            }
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
        val rlContent: RelativeLayout = mView.findViewById(R.id.rlContent)
        val ivCheckStatus: ImageView = mView.findViewById(R.id.ivCheckStatus)
        val cvImage: CircleImageView = mView.findViewById(R.id.cvImage)
        val tvAccount: TextView = mView.findViewById(R.id.tvAccount)
        val tvUserId: TextView = mView.findViewById(R.id.tvUserId)
        val tvActivityCount: TextView = mView.findViewById(R.id.tvActivityCount)
    }
}
