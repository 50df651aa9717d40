/*
 * Binds each ThirdPartBean to a row built from R.layout.fragment_item. A row shows an icon that
 * Picasso loads from a URL built from Constants.API_HOST and item.img, along with the name and a
 * status icon. One click listener serves every row and reads the item back from the row view's
 * tag. A click therefore reports whatever item onBindViewHolder last stored on that view.
 */
package com.melnevel.globalapp.devicemodule.thirdpart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.core.ThirdPartBean
import com.squareup.picasso.Picasso

/**
 * [RecyclerView.Adapter] that displays a list of [ThirdPartBean] and forwards item clicks to the
 * specified [OnListFragmentInteractionListener].
 */
class ThirdPartItemRecyclerViewAdapter(
    private val mValues: List<ThirdPartBean>,
    private val mListener: OnListFragmentInteractionListener?
) : RecyclerView.Adapter<ThirdPartItemRecyclerViewAdapter.ViewHolder>() {

    /**
     * Created once and reused for every row, so binding a row creates no new listener.
     */
    private val mOnClickListener: View.OnClickListener

    init {
        mOnClickListener = View.OnClickListener { v ->
            val item = v.tag as ThirdPartBean
            mListener?.onThirdPartItemClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        Picasso.get().load(
            StringUtil.spliceAvatarUrl(
                Constants.API_HOST,
                item.img
            )
        ).into(holder.mThirdPartIcon)
        holder.mThirdPartName.text = item.name
        // A status of 1 shows the green select icon; any other value, such as 0, shows the enter
        // icon.
        holder.mThirdPartStatusIcon.setImageResource(if (item.status == 1) R.mipmap.icon_select_green else R.mipmap.icon_enter)
        with(holder.mView) {
            // The tag is set again on every bind, so a recycled view reports its current item and
            // not the one it showed before.
            tag = item
            setOnClickListener(mOnClickListener)
        }
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * The child views are looked up once per holder and kept while the holder is reused.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mThirdPartIcon: ImageView = mView.findViewById(R.id.thirdPartIcon)
        val mThirdPartName: TextView = mView.findViewById(R.id.thirdPartName)
        val mThirdPartStatusIcon: ImageView = mView.findViewById(R.id.thirdPartStatusIcon)
    }
}
