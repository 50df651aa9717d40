/*
 * A click listener for the merge-account dialog that holds the dialog's views, the account list,
 * the activity and three Ref.IntRef holders, and passes them with the clicked view to
 * handleMergeAccountClick. Because the indexes are Ref.IntRef holders and not plain ints, any
 * change that function makes to them is shared with everything holding the same references.
 */
package com.melnevel.globalapp.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melnevel.globalapp.core.AccountInfo
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.jvm.internal.Ref

/** 合并账号弹窗点击监听 */
class MergeAccountClickListener(
    private val accountList: List<AccountInfo>,
    private val layout: LinearLayout,
    private val layout1: LinearLayout,
    private val avatar: CircleImageView,
    private val text1: TextView,
    private val text2: TextView,
    private val text3: TextView,
    private val activity: MainActivity,
    private val index: Ref.IntRef,
    private val text4: TextView,
    private val index1: Ref.IntRef,
    private val index2: Ref.IntRef,
    private val anchor: View,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Every click goes through this one call, whichever view was clicked.
        handleMergeAccountClick(
            accountList,
            layout,
            layout1,
            avatar,
            text1,
            text2,
            text3,
            activity,
            index,
            text4,
            index1,
            index2,
            anchor,
            view,
        )
    }
}
