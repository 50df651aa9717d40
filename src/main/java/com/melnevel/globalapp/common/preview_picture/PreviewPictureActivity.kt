/*
 * Shows a full-screen, swipeable gallery of the images passed in as a string array, with one
 * fragment per image inside a ViewPager2 and a "current/total" title. Callers launch it through
 * the companion start method, which puts the array and the starting index into intent extras that
 * onCreate reads back. A page-change callback keeps the title in step with the swiped page. The
 * composable helpers draw a zoomable photo page and an animated dot indicator.
 */
package com.melnevel.globalapp.common.preview_picture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.melnevel.globalapp.databinding.ActivityPreviewPictureBinding
import com.luck.picture.lib.photoview.PhotoView

class PreviewPictureActivity : AppCompatActivity() {

    companion object {
        private const val CURR_INDEX = "curr_index"
        private const val IMG_LIST = "img_list"

        /**
         * currIndex is not range-checked here; onCreate passes it to the pager as is.
         */
        fun start(activity: Activity, imageList: Array<String>, currIndex: Int = 0) {
            val intent = Intent(activity, PreviewPictureActivity::class.java)
            intent.putExtra(CURR_INDEX, currIndex)
            intent.putExtra(IMG_LIST, imageList)
            activity.startActivity(intent)
        }
    }

    private val binding: ActivityPreviewPictureBinding by lazy {
        ActivityPreviewPictureBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val imgList = intent.getStringArrayExtra(IMG_LIST)
        // A missing index extra falls back to 0, so the title then starts at "1/n".
        val intExtra = intent.getIntExtra(CURR_INDEX, 0)
        // The title is 1-based: index 2 with five images shows "3/5", and a missing array shows a
        // total of 0.
        binding.tvTitle.text = "${intExtra+1}/${imgList?.size ?: 0}"
        val list = mutableListOf<PreviewPictureFragment>()
        // Fragments are added in array order, so a pager position equals an index into the array.
        imgList?.forEach {
            list.add(PreviewPictureFragment.newInstance(it))
        }
        val adapter = PreviewPicturePagerAdapter(this, list)
        binding.viewPager2.adapter = adapter
        // Any exception thrown by setCurrentItem is discarded, and the pager stays on its default
        // page.
        runCatching {
            binding.viewPager2.setCurrentItem(intExtra, false)
        }
        // The title set above covers the starting page, and this callback keeps it current as the
        // user swipes.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                LogUtils.d("position = ${position}")
                binding.tvTitle.text = "${position+1}/${imgList?.size ?: 0}"
            }
        })

        binding.llBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Glide loads pageData into the PhotoView once, when the factory creates the view.
     */
    @Composable
    private fun PagerContent(pageData: String) {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            AndroidView(factory = {
                PhotoView(it).apply { Glide.with(this).load(pageData).into(this) }
            }, modifier = Modifier.fillMaxSize())
        }
    }

    @Composable
    private fun IndicatorHorizontal(isSelected: Boolean) {
        // The width animates between 10dp and 30dp when the selection changes, and the low damping
        // ratio of 0.2 makes it overshoot and bounce.
        val indicatorWidth by animateDpAsState(
            if (isSelected) 30.dp else 10.dp,
            spring(dampingRatio = .2f)
        )

        // The fixed 10dp height with a CircleShape clip gives a circle while unselected and a
        // rounded pill while selected.
        Box(
            modifier = Modifier
                .height(10.dp)
                .width(indicatorWidth)
                .clip(CircleShape)
                .background(if (isSelected) Color.Black else Color.LightGray)
        )
    }

    @Composable
    private fun Indicator(size: Int, index: Int) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the dot whose position equals index is selected, so an index outside 0 until
            // size selects none.
            repeat(size) {
                IndicatorHorizontal(isSelected = it == index)
            }
        }
    }
}
