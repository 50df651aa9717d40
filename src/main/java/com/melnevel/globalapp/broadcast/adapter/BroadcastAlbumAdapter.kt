/*
 * Displays a list of PhotoBean entries in a RecyclerView and picks each row's layout from the
 * bean's type code. getItemViewType passes that code to onCreateViewHolder, which inflates a photo
 * view for ITEM_TYPE_PHOTO and an add-photo view for any other value. onBindViewHolder then fills
 * the matching holder and sends taps to the OnBroadcastModuleListener. The list is only read here,
 * so the caller decides its contents, including where any add entry sits.
 */
package com.melnevel.globalapp.broadcast.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.activity.OnBroadcastModuleListener
import com.melnevel.globalapp.broadcast.bean.ITEM_TYPE_PHOTO
import com.melnevel.globalapp.broadcast.bean.PhotoBean
import java.io.File

class BroadcastAlbumAdapter(private val mContext: Context, private val mValues: List<PhotoBean>, private val mListener: OnBroadcastModuleListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // Any other code, such as ITEM_TYPE_ADD (1), falls through to the add-photo layout.
        if (viewType == ITEM_TYPE_PHOTO) {
            val item_view = LayoutInflater.from(parent.context).inflate(R.layout.item_broadcast_photo, parent, false)
            viewHolder = PhotoViewHolder(item_view)
        } else {
            val item_view = LayoutInflater.from(parent.context).inflate(R.layout.item_broadcast_add_photo, parent, false)
            viewHolder = AddPhotoViewHolder(item_view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mValues[position]
        if (holder is PhotoViewHolder) {
            // Photo entries must carry a non-null photoPath, because the !! throws otherwise. The
            // path is treated as a file on the device and loaded as a file Uri.
            holder.mPhotoView.setImageURI(Uri.fromFile(File(data.photoPath!!)))
            // The lambda keeps the position it was bound with, so the listener gets that index
            // into mValues.
            holder.mPhotoView.setOnClickListener { mListener.onPhotoClick(position) }
        } else if (holder is AddPhotoViewHolder) {
            holder.mAddPhotoView.setOnClickListener {
                mListener.onAddPhoto()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mValues[position].type
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    inner class PhotoViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mPhotoView: ImageView = mView.findViewById(R.id.iv_photo)
    }

    inner class AddPhotoViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mAddPhotoView: LinearLayout = mView.findViewById(R.id.ll_add_photo)
    }

}
