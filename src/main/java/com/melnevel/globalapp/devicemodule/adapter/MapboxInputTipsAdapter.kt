package com.melnevel.globalapp.devicemodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mapbox.search.result.SearchSuggestion
import com.melnevel.globalapp.R

/**
 * The place suggestions for the typed words: name and the place / region it lies in. It keeps the caller's
 * list, so a change shows after notifyDataSetChanged.
 */
class MapboxInputTipsAdapter(
    private val context: Context,
    private val list: List<SearchSuggestion>?,
) : BaseAdapter() {

    override fun getCount(): Int = list?.size ?: 0

    override fun getItem(position: Int): SearchSuggestion? = list?.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_input_tips, parent, false)
        val item = getItem(position)
        view.findViewById<TextView>(R.id.tvTitle).text = item?.name
        view.findViewById<TextView>(R.id.tvAddress).text =
            listOfNotNull(item?.address?.place, item?.address?.region).joinToString(", ")
        return view
    }
}
