/*
 * Binds page-setting rows inside a draggable list adapter. Each row has a name and an on/off
 * switch, and on generation 4 devices also a main-page marker. PageConfigUtil, given the device
 * name, reports which page types are always displayed. That decides whether the name is enabled
 * and whether the switch and marker appear. User toggles and main-page picks go to
 * OnPageSettingModuleListener with the item's pageIndex.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.pagesetting.activity.OnPageSettingModuleListener
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

class GeneralPageAdapter(data: MutableList<GeneralPageBean>?,
                         private val mListener: OnPageSettingModuleListener?,
                         private val mGeneration: Int,
                         private val devName: String)
    : BaseItemDraggableAdapter<GeneralPageBean, BaseViewHolder>(R.layout.item_page_setting, data) {
    override fun convert(helper: BaseViewHolder?, item: GeneralPageBean?) {
        val textView = helper?.getView<TextView>(R.id.list_subtitle_TextView)
        val switch = helper?.getView<SwitchCompat>(R.id.pageSwitch)

        // The name stays enabled for always-displayed page types even when their switch is off.
        textView?.let {
            it.text = item?.name
            it.isEnabled = PageConfigUtil.getAlwaysDisplayPageTypeList(devName).contains(item?.pageType)
                    || item?.switchStatus == true
        }
        switch?.let {
            it.isChecked = item?.switchStatus == true
        }

        val imageView = helper?.getView<ImageView>(R.id.iv_main_page)
        val mainPageTxt = helper?.getView<LinearLayout>(R.id.llMainPage)

        // the main page selector only exists on generation 4 devices
        if (mGeneration == 4) {
            // Always-displayed pages hide the switch but keep its space, since it is set to
            // INVISIBLE, and remove the marker row entirely.
            if (PageConfigUtil.getAlwaysDisplayPageTypeList(devName).contains(item?.pageType)) {
                switch?.visibility = View.INVISIBLE
                mainPageTxt?.visibility = View.GONE
            } else {
                switch?.visibility = View.VISIBLE
                mainPageTxt?.visibility = View.VISIBLE
                // A switched-on page that is already the main page shows the selected icon and
                // ignores taps. Any other switched-on page lets a tap ask the listener to make it
                // the main page. A switched-off page shows the disabled icon and cannot be picked.
                if (item?.switchStatus == true) {
                    imageView?.let { img ->
                        if (item.isMainPage == true) {
                            mainPageTxt?.let {
                                it.isClickable = false
                            }
                            img.setImageResource(R.mipmap.icon_home_page_selected)
                        } else {
                            mainPageTxt?.let {
                                it.isClickable = true
                                it.setOnClickListener {
                                    mListener?.onUpdateMainPage(item.pageIndex)
                                }
                            }
                            img.setImageResource(R.mipmap.icon_home_page_unselect)
                        }
                    }
                } else {
                    imageView?.setImageResource(R.mipmap.icon_home_page_disable)
                    mainPageTxt?.isClickable = false
                }
            }
        }

        // isChecked was assigned above while a recycled row still held the previous bind's
        // listener, so that assignment can fire with the old item. The isPressed check drops such
        // non-touch changes. A null item reports pageIndex 1.
        switch?.setOnCheckedChangeListener { view, isChecked ->
            // ignore changes that were not made by the user
            if (view != null && !view.isPressed) return@setOnCheckedChangeListener
            mListener?.onItemCheckChanged(item?.pageIndex ?: 1, isChecked)
        }
    }
}
