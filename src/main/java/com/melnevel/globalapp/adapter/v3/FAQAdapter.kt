/*
 * Feeds a ListView from the screen's FAQBean list. The adapter keeps a reference to that list
 * rather than a copy, so the screen calls notifyDataSetChanged after changing it.
 */
package com.melnevel.globalapp.adapter.v3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.FAQBean

/**
 * The FAQ list rows: one title each, read from the list the screen fills.
 */
class FAQAdapter(private val context: Context, private val list: List<FAQBean>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): FAQBean = list[position]

    override fun getItemId(position: Int): Long = list[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_faq, parent, false)
        // Set on every call, recycled rows included, so no earlier title stays.
        view.findViewById<TextView>(R.id.tv_faq_title).text = list[position].title
        return view
    }
}
