/*
 * Renders a sectioned product list where each ProductManualShowBean becomes one row. A bean with a
 * non-empty headerName becomes a header row. Any other bean becomes a content row holding a nested
 * four-column grid of ProductManualInfo items. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. The nested
 * adapter loads each product image with Coil and opens ManualLanguageSelectActivity with that
 * product's id on tap.
 */
package com.melnevel.globalapp.more.aftersales

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ProductManualInfo
import de.hdodenhof.circleimageview.CircleImageView

class ProductManualListAdapter internal constructor(
    private val mContext: Context,
    private val mValues: List<ProductManualShowBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == HEADER) {
            return HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product_manual_header, parent, false)
            )
        } else {
            return ProductListViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product_list, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mValues[position]
        when (holder) {
            is HeaderViewHolder -> {
                holder.tvHeader.text = item.headerName
            }
            is ProductListViewHolder -> {
                // Every content bind creates a new GridLayoutManager and ProductListAdapter for
                // the nested list. When dataList is null, the nested list is left as it was.
                item.dataList?.let {
                    val gridLayoutManager =
                        GridLayoutManager(mContext, 4)
                    holder.rvProductList.layoutManager = gridLayoutManager
                    holder.rvProductList.adapter = ProductListAdapter(it)
                    holder.rvProductList.isNestedScrollingEnabled = true
                }
            }
        }
    }

    /**
     * A bean with headerName "Phones" is a HEADER row. A bean with a null or "" headerName is
     * CONTENT. A bean with both a name and a dataList shows only the header, because the header
     * holder binds no list.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            mValues[position].headerName.isNullOrEmpty() -> CONTENT
            else -> HEADER
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    inner class HeaderViewHolder internal constructor(val mView: View) : RecyclerView.ViewHolder(
        mView
    ) {
        val tvHeader: TextView

        init {
            tvHeader = mView.findViewById(R.id.tvHeader)
        }
    }

    inner class ProductListViewHolder internal constructor(val mView: View) : RecyclerView.ViewHolder(
        mView
    ) {
        val rvProductList: RecyclerView

        init {
            rvProductList = mView.findViewById(R.id.rvProductList)
        }
    }

    /**
     * It is declared inner so the click handler can reach the outer adapter's mContext.
     */
    inner class ProductListAdapter : RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

        private val mValues: List<ProductManualInfo>

        internal constructor(item: List<ProductManualInfo>) {
            mValues = item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val info = mValues[position]
            val image=info.image
            // A new Coil request is built per bind and targets the row's image view. The request
            // is enqueued asynchronously, so the image appears after the name text is set.
            val request = ImageRequest.Builder(holder.ivDevice.context)
                .data(image)
                .target(holder.ivDevice)
                .build()
            Coil.imageLoader(holder.ivDevice.context).enqueue(request)
            holder.tvName.text = info.name
            holder.mView.setOnClickListener{
                // The product's id is handed to the language selection screen through the outer
                // adapter's context.
                ManualLanguageSelectActivity.jump(mContext,info.id)
            }
        }

        override fun getItemCount(): Int {
            return mValues.size
        }

        inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
            /**
             * The view is looked up as a CircleImageView but is held through the plain ImageView
             * type.
             */
            val ivDevice: ImageView = mView.findViewById<CircleImageView>(R.id.ivProduct)
            val tvName: TextView = mView.findViewById(R.id.tvName)
        }
    }

    /**
     * These view type codes are only compared with each other, so they just need to differ.
     */
    companion object {
        private const val HEADER = 0
        private const val CONTENT = 1
    }
}
