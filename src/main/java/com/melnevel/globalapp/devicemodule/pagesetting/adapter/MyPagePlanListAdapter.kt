/*
 * Lists page plans in a RecyclerView, marking the selected plan and reporting taps and delete
 * requests to a listener set through setOnItemOperateListener. Each bind reads the plan at that
 * position and shows its name and selection state. It also wires click and long-click handlers
 * that pass the bound position back. Every row except the first offers a delete popup on long
 * press.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo

class MyPagePlanListAdapter(private val mData: MutableList<PagePlanInfo>, val mContext: Context) : RecyclerView.Adapter<MyPagePlanListAdapter.ViewHolder>() {

    /**
     * This stays null until setOnItemOperateListener is called, and until then the safe calls drop
     * clicks and delete requests.
     */
    private var listener: OnItemOperateListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_page_plan, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        // INVISIBLE keeps the icon's space in the layout, and the container's selected state is
        // set alongside it so both follow data.isSelected.
        holder.ivSelected.visibility = if (data.isSelected) View.VISIBLE else View.INVISIBLE
        holder.llContainer.isSelected = data.isSelected
        holder.tvName.text = data.name
        with(holder.mView) {
            // The bound plan is stored on the row view as its tag.
            tag = data
            setOnClickListener { listener?.onItemClick(position)}
            // The first plan cannot be deleted from here. Clearing the long-click listener at
            // position 0 matters because holders are recycled, and a view bound earlier to a later
            // row would otherwise keep its delete popup.
            if (position > 0) {
                setOnLongClickListener {
                    val popup = PopupMenu(context, it)
                    popup.menuInflater.inflate(R.menu.simple_delete, popup.menu)
                    // Any item chosen from the simple_delete menu triggers onDelete, because the
                    // handler does not check which menu item was picked.
                    popup.setOnMenuItemClickListener {
                        listener?.onDelete(position)
                        return@setOnMenuItemClickListener true
                    }
                    popup.show()
                    return@setOnLongClickListener true
                }
            } else {
                setOnLongClickListener(null)
            }
        }
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val llContainer: LinearLayout = mView.findViewById(R.id.llContainer)
        val ivSelected: ImageView = mView.findViewById(R.id.ivSelected)
        val tvName: TextView = mView.findViewById(R.id.tvPlanName)
    }

    override fun getItemCount(): Int {
        return mData.size
    }


    fun setOnItemOperateListener(listener: OnItemOperateListener) {
        this.listener = listener
    }

    interface OnItemOperateListener {
        fun onItemClick(position: Int)
        fun onDelete(position: Int)
    }
}
