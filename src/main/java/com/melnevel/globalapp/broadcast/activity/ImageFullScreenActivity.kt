/*
 * Shows the stored photos full screen in a ViewPager2, with one fragment per photo path, starting
 * at the index passed under SELECT_PHOTO_INDEX.
 */
package com.melnevel.globalapp.broadcast.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.melnevel.globalapp.R
import com.melnevel.globalapp.broadcast.fragment.ImageFullScreenFragment
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter

class ImageFullScreenActivity : AppCompatActivity() {

    lateinit var pageFragmentAdapter: PageFragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_full_screen)
        val selectIndex = intent.getIntExtra(BroadcastActivity.SELECT_PHOTO_INDEX, 0)
        val fragmentList = mutableListOf<Fragment>()
        val photoPathList = UserIdentity().photoPathList
        // Each photo becomes one page in list order, so the intent index maps directly to a page;
        // a null list or a null path throws here.
        photoPathList?.photoPathList!!.forEach {
            val imageFullScreenFragment = ImageFullScreenFragment.newInstance(it.photoPath!!)
            fragmentList.add(imageFullScreenFragment)
        }
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        pageFragmentAdapter = PageFragmentAdapter(this, fragmentList)
        viewPager.adapter = pageFragmentAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        // Jumps without animation; an index missing from the intent defaults to 0, the first page.
        viewPager.setCurrentItem(selectIndex, false)
    }
}
