/*
 * Shows each avatar URL string as an image in its own row, loading it with Coil and falling back
 * to the bundled avatar icon when the load fails.
 */
package com.melnevel.globalapp.main.adapter

import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R

class AvatarsOfLikedUsersAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_avatars_of_liked_users) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.getView<ImageView>(R.id.imageView)?.populateAvatar(item)
    }

    private fun ImageView.populateAvatar(item: String?) {
        this.load(item) {
            error(R.mipmap.icon_avatar_new)
        }
    }

}
