/*
 * A plain RecyclerView adapter over the list it is given. The view type is the item's itemType,
 * but every row inflates the same layout. The bind step picks the add entry or a continent, and
 * each row's click goes to the listener. Row content changes only when the caller notifies the
 * adapter.
 */
package com.melnevel.globalapp.devicemodule.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.bean.IslandMapInfo

/**
 * The continents whose maps the device holds (type 1, with a mark when one of them can be
 * updated) and the add-map entry (type 2); a click hands the item's type and bean to the listener.
 */
class IslandMapListAdapter(
    private val context: Context,
    private val data: List<IslandMapInfo>,
    private val listener: OnListFragmentInteractionListener
) : RecyclerView.Adapter<IslandMapListAdapter.ViewHolder>() {

    /**
     * Looks up the three views once per holder so binding does no view searches.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIsland: ImageView = view.findViewById(R.id.iv_island)
        val tvIslandName: TextView = view.findViewById(R.id.tv_island_name)
        val tvUpdatable: TextView = view.findViewById(R.id.tv_updatable)
    }

    /**
     * onCreateViewHolder ignores this value and inflates item_island_map for every type.
     */
    override fun getItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_island_map, parent, false))

    /**
     * Both branches set the icon, name and mark visibility, so a recycled row never keeps the
     * previous row's content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // Any itemType other than TYPE_ADD is drawn as a continent.
        if (item.itemType == IslandMapInfo.TYPE_ADD) {
            holder.ivIsland.setImageResource(R.mipmap.icon_download_map)
            holder.tvIslandName.text = context.getString(R.string.add_map)
            holder.tvUpdatable.visibility = View.GONE
        } else {
            holder.ivIsland.setImageResource(item.resId)
            holder.tvIslandName.text = item.islandName
            holder.tvUpdatable.visibility = if (item.isUpdateable) View.VISIBLE else View.GONE
        }
        // Replaced on every bind so the click reports the item now shown in this row.
        holder.itemView.setOnClickListener {
            listener.onSavedIslandMapItemClick(item.itemType, item)
        }
    }

    override fun getItemCount(): Int = data.size
}
