package com.melnevel.globalapp.activity.v3

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.melnevel.globalapp.bean.v3.FullImageInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows one picture full screen: the FullImageInfo posted (sticky) by the screen that opens it
 * gives its URL. A tap closes it.
 */
class FullImageActivity : AppCompatActivity() {

    private lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageView = ImageView(this)
        imageView.setOnClickListener { finish() }
        setContentView(imageView)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onImageInfo(info: FullImageInfo) {
        EventBus.getDefault().removeStickyEvent(info)
        Glide.with(this).load(info.imageUrl).into(imageView)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
