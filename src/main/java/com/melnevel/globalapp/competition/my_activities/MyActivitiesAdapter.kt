/*
 * Binds each MyActivitiesResponse to one item_my_activities row: BaseQuickAdapter calls convert
 * for each shown item with a holder that may be reused, and convert sets the picture, the texts
 * and the state badge.
 */
package com.melnevel.globalapp.competition.my_activities

import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.MyActivitiesResponse

/**
 * The challenges the rider joined: picture, title, dates, state and number of participants,
 * as the detail screen shows them (status 0 not started, 1 ongoing, 2 finished).
 */
class MyActivitiesAdapter :
    BaseQuickAdapter<MyActivitiesResponse, BaseViewHolder>(R.layout.item_my_activities) {
    override fun convert(helper: BaseViewHolder?, item: MyActivitiesResponse?) {
        // A null item returns before anything is set, so a reused row keeps what it showed before.
        item ?: return
        helper?.apply {
            getView<ImageView>(R.id.ivImage).load(item.imageUrl)
            setText(R.id.tvTitle, item.title ?: "")
            // Missing dates become empty strings, so the separator still shows, e.g. both null
            // gives " - ".
            setText(R.id.tvTime, "${item.strCompetitionsStartTime ?: ""} - ${item.strCompetitionsEndTime ?: ""}")
            setText(
                R.id.tvNumberOfParticipants,
                mContext.getString(R.string.people_participated).replace("[]", item.currentNumber ?: "0")
            )
            getView<TextView>(R.id.tvActivityStatus).apply {
                // A status other than 0, 1 or 2 sets neither background nor text, so the badge
                // keeps whatever it last showed.
                when (item.status) {
                    0 -> {
                        setBackgroundResource(R.drawable.shape_de3b78ff_left_bottom_8dp)
                        text = mContext.getString(R.string.not_started)
                    }

                    1 -> {
                        setBackgroundResource(R.drawable.shape_de18ba37_left_bottom_8dp)
                        text = mContext.getString(R.string.ongoing)
                    }

                    2 -> {
                        setBackgroundResource(R.drawable.shape_de242328_left_bottom_8dp)
                        text = mContext.getString(R.string.finished)
                    }
                }
            }
        }
    }
}
