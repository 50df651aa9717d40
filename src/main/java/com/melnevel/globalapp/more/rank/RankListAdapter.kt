/*
 * Binds MonthRankingItem rows for the ranking list: each row shows an avatar loaded through Coil,
 * the nickname, the distance, and either a medal for ranks 1 to 3 or the numeric rank. The adapter
 * keeps the RecyclerView it is attached to and reads colors, drawables and the length unit from
 * that view's context. It casts that context to RankActivity, so binding needs the adapter
 * attached inside a RankActivity. Row clicks go to the optional listener with the row's position,
 * item and selfMemberId.
 */
package com.melnevel.globalapp.more.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.MonthRankingItem
import de.hdodenhof.circleimageview.CircleImageView

class RankListAdapter(
        private val mDataList: List<MonthRankingItem>,
        private val mListener: RankModuleListener?,
        private val selfMemberId: Int
) : RecyclerView.Adapter<RankListAdapter.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView; onBindViewHolder dereferences it with !!, relying on
     * attachment happening before any bind.
     */
    var mRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rank_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataList[position]

        with(holder.mView) {
            tag = item
            // The click passes the position captured at bind time; with a null listener, a click
            // does nothing.
            setOnClickListener { mListener?.onItemClicked(position, item, selfMemberId) }
        }

        if (item.avatar.isNotEmpty()) {
            val imageLoader: ImageLoader = Coil.imageLoader(holder.myRankAvatar.context)
            val request = ImageRequest.Builder(holder.myRankAvatar.context)
                .data(item.avatar)
                .target(holder.myRankAvatar)
                .build()
            imageLoader.enqueue(request)
        }
        holder.myRankName.text = item.nickName
        // The user's own row, where memberId equals selfMemberId, gets colorPrimary and every
        // other row gets black; both branches set a color, so a recycled holder does not keep the
        // highlight.
        if (item.memberId == selfMemberId)
            holder.myRankName.setTextColor(mRecyclerView!!.context.resources.getColor(R.color.colorPrimary))
        else
            holder.myRankName.setTextColor(mRecyclerView!!.context.resources.getColor(R.color.black))

        // The same unit conversion and label lookup as the fragment's header, using the activity's
        // mUnitTypeLength.
        holder.myRankDistance.text = "${ValueUnitConverter.getDistanceKmInteger(item.totalDistance, (mRecyclerView!!.context as RankActivity).mUnitTypeLength)}" +
                "${(mRecyclerView!!.context as RankActivity).unitMap[(mRecyclerView!!.context as RankActivity).mUnitTypeLength]}"

        // Ranks 1 to 3 show a medal and hide the number; for example, index 2 shows rank2, while
        // index 4 or 0 shows the text instead.
        if (item.index in 1..3) {
            val medalRes =
                    when (item.index) {
                        1 -> R.drawable.ranke1
                        2 -> R.drawable.rank2
                        3 -> R.drawable.rank3
                        else -> R.drawable.ranke1
                    }
            with(holder.myRankMedal) {
                visibility = View.VISIBLE
                setImageResource(medalRes)
            }
            holder.myRankIndex.visibility = View.GONE
        } else {
            holder.myRankMedal.visibility = View.GONE
            with(holder.myRankIndex) {
                visibility = View.VISIBLE
                text = "${item.index}"
            }
        }
        // The background is chosen by list position, not by rank, so only the first row gets the
        // half-card shape.
        holder.myRankLayout.background =
                if (position == 0) {
                    mRecyclerView!!.context.resources.getDrawable(R.drawable.bg_half_card)
                } else {
                    mRecyclerView!!.context.resources.getDrawable(R.drawable.bg_white)
                }

    }

    /**
     * Child views are looked up once per holder and reused across binds.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val myRankLayout = mView.findViewById<LinearLayout>(R.id.myRankLayout)
        val myRankAvatar = mView.findViewById<CircleImageView>(R.id.myRankAvatar)
        val myRankName = mView.findViewById<TextView>(R.id.myRankName)
        val myRankDistance = mView.findViewById<TextView>(R.id.myRankDistance)
        val myRankMedal = mView.findViewById<ImageView>(R.id.iv_rank_medal)
        val myRankIndex = mView.findViewById<TextView>(R.id.myRankIndex)
    }
}
