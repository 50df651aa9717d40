/*
 * Detects the soft keyboard showing or hiding by comparing the window's visible height on each
 * global layout pass with a stored baseline. The constructor registers the listener at once, and
 * the first pass only records the baseline. A drop of more than 200 pixels calls keyBoardShow, and
 * a rise of more than 200 calls keyBoardHide, each with the size of the change. The baseline then
 * moves to the new height, whether or not setListener was called.
 */
package com.melnevel.globalapp.util

import android.app.Activity
import android.graphics.Rect
import android.view.View

// Android获取软键盘是否弹出
class SoftKeyBoardListener(activity: Activity) {
    private val rootView: View
    /**
     * 0 means there is no baseline yet.
     */
    var rootViewVisibleHeight = 0

    interface OnSoftKeyBoardChangeListener {
        //软键盘显示做的事情
        fun keyBoardShow(height: Int)

        //软键盘隐藏做的事情
        fun keyBoardHide(height: Int)
    }

    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null
    fun setListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
    }

    init {
        //获取Activity的根视图
        rootView = activity.window.decorView
        //监听视图树中全局布局发生改变或者视图树中的某个视图的可视状态发送改变
        rootView.viewTreeObserver.addOnGlobalLayoutListener {

            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度变小超过200，可以看作软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                onSoftKeyBoardChangeListener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度变大超过200，可以看作软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                onSoftKeyBoardChangeListener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        }
    }
}
