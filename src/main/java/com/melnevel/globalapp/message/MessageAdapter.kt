/*
 * Binds paged MsgCenterBean items into item_message rows, with isNotice fixed once per adapter so
 * one class serves both lists. Paging supplies the items, and DIFF decides which rows are rebound
 * after a refresh. Each bind fills the texts, the time, the unread dot and the image, and it
 * passes the same isNotice flag with every tap or long press so the listener can tell the lists
 * apart.
 */
package com.melnevel.globalapp.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.util.DigitalDisplayUtil

/**
 * The rows of the notice list (isNotice) and of the message list: image, title, description, send
 * time and an unread dot. Taps and long presses go to the host's listener.
 */
class MessageAdapter(
    private val context: Context,
    private val isNotice: Boolean = false,
    private val listener: MessageModuleListener? = null
) : PagingDataAdapter<MsgCenterBean, MessageAdapter.ViewHolder>(DIFF) {

    /**
     * The child views are looked up once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImg: ImageView = view.findViewById(R.id.ivMsgImg)
        val tvTitle: TextView = view.findViewById(R.id.tvMsgTitle)
        val tvDescr: TextView = view.findViewById(R.id.tvMsgDescr)
        val tvTime: TextView = view.findViewById(R.id.tvMsgTime)
        val vUnread: View = view.findViewById(R.id.vMsgUnread)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With paging placeholders, a row whose page is not loaded yet has a null item and is
        // returned from without binding.
        val item = getItem(position) ?: return
        holder.tvTitle.text = item.title
        holder.tvDescr.text = item.descr
        holder.tvTime.text = DigitalDisplayUtil.getDisplayTimeByTimestamp(item.sendTime)
        // Only isRead == 0 counts as unread. INVISIBLE keeps the dot's space, so the text does not
        // shift when it hides.
        holder.vUnread.visibility = if (item.isRead == 0) View.VISIBLE else View.INVISIBLE
        // The same drawable is used while loading and on error, so a row whose img fails to load
        // still shows the logo or the avatar.
        val placeholder = if (isNotice || item.isOfficial) R.mipmap.icon_share_bottom_logo2 else R.mipmap.icon_avatar_new
        Glide.with(context).load(item.img).placeholder(placeholder).error(placeholder).into(holder.ivImg)
        // The listeners are set again on every bind, so a recycled row reports the item it shows
        // now and not an earlier one.
        holder.itemView.setOnClickListener { listener?.onMessageClick(item, isNotice) }
        holder.itemView.setOnLongClickListener {
            listener?.onMessageLongClick(item, isNotice)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<MsgCenterBean>() {
            // Rows are matched by id. Whether a matched row is rebound depends on MsgCenterBean's
            // equals in the next line.
            override fun areItemsTheSame(oldItem: MsgCenterBean, newItem: MsgCenterBean) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: MsgCenterBean, newItem: MsgCenterBean) = oldItem == newItem
        }
    }
}
