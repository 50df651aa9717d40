/*
 * Binds leaderboard RankingBean rows: a rank number or medal, an avatar loaded through Coil, the
 * nickname, the formatted distance, a divider line and the text color. Each branch sets every
 * styled view for both states, so styling from a reused holder does not carry over. The current
 * user's id is read once, lazily, and compared with memberId to color the user's own row red.
 * rankingShowMedalStyle switches between the medal image and the numeric rank.
 */
package com.melnevel.globalapp.competition.detail

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.ScreenUnit
import com.melnevel.globalapp.core.RankingBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.util.CommonUtils

class CompetitionLeaderboardAdapter :
    BaseQuickAdapter<RankingBean, BaseViewHolder>(R.layout.item_competition_leaderboard) {
    /**
     * The id is read on first bind and cached for the adapter's lifetime, so a later change is not
     * seen here.
     */
    private val userId by lazy {
        UserIdentity().userId
    }

    override fun convert(helper: BaseViewHolder?, item: RankingBean?) {
        item ?: return
        helper?.apply {
            setText(R.id.ranking, "${item.index}")
            val imageView = getView<ImageView>(R.id.ivAvatar)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(item.avater).target(imageView).build()
            )
            setText(R.id.tvName, item.nickName ?: "")
            // A null or 0.0 distance shows "- -". Otherwise the pair from formatDistanceKm is
            // joined with a space and every ".00" is removed. If it returns ("12.00", "km"), the
            // text becomes "12 km".
            setText(
                R.id.tvKM, item.distance.takeIf {
                    it != null && it != 0.0
                }?.let {
                    val formattedDistance = CommonUtils.formatDistanceKm(it)
                    "${formattedDistance.first} ${formattedDistance.second}".replace(".00", "")
                } ?: "- -"
            )
            //设置每个Item的底部的红色线条
            val view = getView<View>(R.id.viewLine)
            // The cast requires viewLine's parent to be a RelativeLayout. The params are edited
            // and then assigned back, so the layout change takes effect.
            val lp = view.layoutParams as RelativeLayout.LayoutParams
            // The red line spans the full width. The grey line is inset 16dp at the start.
            if (item.isShowBottomRedLine) {
                setBackgroundColor(R.id.viewLine, ContextCompat.getColor(mContext, R.color.color_ff3c1f))
                lp.marginStart = 0
                lp.marginEnd = 0
            } else {
                setBackgroundColor(R.id.viewLine, ContextCompat.getColor(mContext, R.color.color_0f000000))
                lp.marginStart = ScreenUnit.dp2px(
                    mContext,
                    16
                )
                lp.marginEnd = 0
            }
            view.layoutParams = lp
            //奖牌及排名
            if (item.isMyRanking) {
                this@apply.rankingShowMedalStyle(false)
            } else {
                // Only ranks 1 to 3 swap the number for a medal. For example, index 2 shows the
                // silver medal and hides the rank text.
                when (item.index) {
                    1 -> {
                        setImageResource(R.id.ivMedal, R.mipmap.ic_gold_medal)
                        rankingShowMedalStyle(true)
                    }
                    2 -> {
                        setImageResource(R.id.ivMedal, R.mipmap.ic_silver_medal)
                        rankingShowMedalStyle(true)
                    }
                    3 -> {
                        setImageResource(R.id.ivMedal, R.mipmap.ic_bronze_medal)
                        rankingShowMedalStyle(true)
                    }
                    else -> rankingShowMedalStyle(false)
                }
            }
            //字体颜色
            if (item.memberId == userId && item.isMyRanking) {
                setTextColor(R.id.ranking, ContextCompat.getColor(mContext, R.color.color_ff3c1f))
                setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.color_ff3c1f))
                setTextColor(R.id.tvKM, ContextCompat.getColor(mContext, R.color.color_ff3c1f))
            } else {
                setTextColor(R.id.ranking, ContextCompat.getColor(mContext, R.color.color_242328))
                setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.color_242328))
                setTextColor(R.id.tvKM, ContextCompat.getColor(mContext, R.color.color_242328))
            }
        }
    }

    /**
     * setGone shows the view when the flag is true and sets it GONE otherwise, so exactly one of
     * the medal and the rank number is visible.
     */
    private fun BaseViewHolder.rankingShowMedalStyle(showMedal: Boolean) {
        setGone(R.id.ivMedal, showMedal)
        setGone(R.id.ranking, !showMedal)
    }

}
