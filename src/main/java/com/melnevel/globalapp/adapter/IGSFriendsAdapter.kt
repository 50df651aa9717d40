/*
 * Renders a paged list of followed members, each row showing avatar, gender icon and nickname, and
 * passes the tapped FollowingItem itself to an OnItemClickListener. Paging supplies the items, and
 * the DiffUtil comparator decides which rows change when new data arrives. Views are looked up
 * with findViewById on every bind instead of being held in the plain ViewHolder.
 */
package com.melnevel.globalapp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.FollowingItem
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class IGSFriendsAdapter : PagingDataAdapter<FollowingItem, IGSFriendsAdapter.ViewHolder>(COMPARATOR) {
    private var listener: OnItemClickListener? = null

    companion object {
        /**
         * Two rows are the same member when their memberId matches. Their content counts as
         * unchanged when FollowingItem's equals returns true; otherwise the row is bound again.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<FollowingItem>() {
            override fun areItemsTheSame(oldItem: FollowingItem, newItem: FollowingItem): Boolean {
                return oldItem.memberId == newItem.memberId
            }

            override fun areContentsTheSame(oldItem: FollowingItem, newItem: FollowingItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_friend_send, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * getItem can return null while paging shows placeholders, and such rows are left unbound.
         */
        item?.let {
            Picasso.get().load(item.avatar)
                .into(holder.itemView.findViewById<CircleImageView>(R.id.cv_avatar))
            holder.itemView.findViewById<ImageView>(R.id.ivGender)
                .setImageResource(if (item.gender == 1) R.mipmap.icon_male else R.mipmap.icon_female)
            holder.itemView.findViewById<TextView>(R.id.tvNickname).text = item.nickName
            holder.itemView.findViewById<RelativeLayout>(R.id.rlContent).setOnClickListener {
                listener?.onItemClick(item)
            }

        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: FollowingItem)
    }
}
