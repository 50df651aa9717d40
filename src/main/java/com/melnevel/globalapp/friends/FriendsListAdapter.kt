/*
 * Binds a paged list of AttentionFriendBean items into friend rows of a RecyclerView, diffing
 * pages by memberId so rows keep their identity and rebind only when a bean changes.
 * onCreateViewHolder inflates a row, ViewHolder caches its child views, and onBindViewHolder fills
 * them from the bean at that position and sends clicks to the optional listener. The attached
 * RecyclerView is kept because binding reads the length unit setting from its context, cast to
 * FriendsActivity. The type value picks the follow icons and whether tapping the icon toggles the
 * follow status.
 */
package com.melnevel.globalapp.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.clear
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.core.AttentionFriendBean
import de.hdodenhof.circleimageview.CircleImageView

class FriendsListAdapter(private val mListener: MyFriendsModuleListener?, private val type: Int) : PagedListAdapter<AttentionFriendBean, FriendsListAdapter.ViewHolder>(DIFF_CALLBACK)   {
    /**
     * Set in onAttachedToRecyclerView. Binding dereferences it with !!, so it must be set before
     * any row is bound.
     */
    var mRecyclerView: RecyclerView? = null

    companion object {
        // For Paged List
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttentionFriendBean>() {
            // Rows with the same memberId count as the same item, so DiffUtil can update them in
            // place instead of removing and inserting them.
            override fun areItemsTheSame(oldConcert: AttentionFriendBean, newConcert: AttentionFriendBean): Boolean =
                    oldConcert.memberId == newConcert.memberId

            // Uses the bean's equals, so any field that differs makes DiffUtil rebind that row.
            override fun areContentsTheSame(oldConcert: AttentionFriendBean, newConcert: AttentionFriendBean): Boolean =
                    oldConcert == newConcert
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    // 创建每一个view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_friend, parent, false)
        return ViewHolder(view)
    }
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val friendAvatarImageView: CircleImageView = mView.findViewById(R.id.friendAvatarImageView)
        val friendNameTextView: TextView = mView.findViewById(R.id.friendNameTextView)
        val friendDistanceTextView: TextView = mView.findViewById(R.id.friendDistanceTextView)
        val friendIDTextView: TextView = mView.findViewById(R.id.friendIDTextView)
        val fansTextView: TextView = mView.findViewById(R.id.fansTextView)
        val followNumberTextView: TextView = mView.findViewById(R.id.followNumberTextView)
        val followImageView: ImageView = mView.findViewById(R.id.followImageView)
        val nothingToSearchTextView: TextView = mView.findViewById(R.id.nothingToSearchTextView)
        val moreContent: RelativeLayout = mView.findViewById(R.id.moreContent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! requires that the item at this position is already loaded.
        val bean = getItem(position)!!
        
        // 点击条目处理好友详情
        with(holder.mView) {
            // The bean is stored as the row's tag, so code holding only the view can still reach
            // its data.
            tag = bean
            setOnClickListener {
                mListener?.onItemClicked(position, bean)
            }
        }

        //头像显示
        val avatar = StringUtil.spliceAvatarUrl(Constants.API_HOST,bean.avatar)
        // An empty URL makes no request. clear() cancels any earlier Coil request on a recycled
        // view, so that request cannot later overwrite the default avatar set next.
        if (avatar.isNotEmpty()) {
            val imageView = holder.friendAvatarImageView
            val request = ImageRequest.Builder(imageView.context).data(avatar).target(imageView).build()
            val loader = Coil.imageLoader(imageView.context)
            loader.enqueue(request)
        } else {
            holder.friendAvatarImageView.clear()
            holder.friendAvatarImageView.setImageResource(R.mipmap.icon_avatar_new)
        }

        //是否找到好友
        if(bean.status == -1 || bean.status == -2){
            holder.nothingToSearchTextView.visibility = View.VISIBLE
            holder.moreContent.visibility = View.GONE
        }else{
            holder.moreContent.visibility = View.VISIBLE
            holder.nothingToSearchTextView.visibility  = View.GONE
            //好友昵称
            holder.friendNameTextView.text = bean.nickName
            //好友骑行距离
            holder.friendDistanceTextView.text = "" + ValueUnitConverter.getDistanceKmInteger(bean.rideDistance, (mRecyclerView!!.context as FriendsActivity).mUnitTypeLength) + ValueUnitConverter.getUnitDistanceKm(0.0,(mRecyclerView!!.context as FriendsActivity).mUnitTypeLength)

            //好友id
            holder.friendIDTextView.text = bean.memberId.toString()
            //好友粉丝数目
            holder.fansTextView.text = bean.follower.toString()
            //被好友关注的数目
            holder.followNumberTextView.text = bean.following.toString()

            //是否关注操作
            if(type == 0){
                holder.followImageView.setImageDrawable(if (bean.status != 1)  holder.mView.resources.getDrawable(R.drawable.a_head_with_yes) else holder.mView.resources.getDrawable(R.drawable.a_head_with_both))
            }else{
                holder.followImageView.setImageDrawable(if (bean.status != 1)  holder.mView.resources.getDrawable(R.drawable.not_follow) else holder.mView.resources.getDrawable(R.drawable.a_head_with_both))
            }

            // The position is stored on the icon and read back in the click handler to choose
            // which row to refresh.
            holder.followImageView.tag = position
            holder.followImageView.setOnClickListener {
                // Only type 1 reacts to taps. Status 1 becomes 0 and any other status becomes 1.
                // For example, 0 becomes 1, the row rebinds with the a_head_with_both icon, and
                // the listener receives the bean with its new status.
                if(type == 1) {
                    if (bean.status == 1) {
                        bean.status = 0
                    } else {
                        bean.status = 1
                    }
                    val tag = it.tag as Int
                    notifyItemChanged(tag)
                    mListener?.onFollowStatusChange(position, bean)
                }
            }

        }
    }


}
