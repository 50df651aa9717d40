package com.melnevel.globalapp.grouptrack

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.melnevel.globalapp.R

/**
 * Builds the marker_title layout offscreen and renders it into a bitmap sized to its wrapped
 * content.
 */
fun createBitmapFromGroupTrackInformation(context: Context, nickname: String, isSelf: Boolean, isSelected: Boolean, direction: Int): Bitmap {
    val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val rootView = RelativeLayout(context)
    val view = layoutInflater.inflate(R.layout.marker_title, rootView, true)
    view.findViewById<TextView>(R.id.nicknameTextview).text = nickname
    if (isSelf) {
        view.findViewById<TextView>(R.id.nicknameTextview).setBackgroundResource(R.drawable.shape_o_ffffff_w_1dp_i_ff3c1f_4dp)
        if (direction == 0) {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.self_point)
        } else {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.self_point_arrow)
            // Each unit of direction is 45 degrees, so 2 turns the arrow 90 degrees; 0 shows the
            // plain point icon with no arrow.
            view.findViewById<ImageView>(R.id.directionImage).rotation = direction * 45f
        }
    }
    // This runs after the isSelf branch, so when both flags are true the selected background and
    // icon replace the self ones.
    if (isSelected) {
        view.findViewById<TextView>(R.id.nicknameTextview).setBackgroundResource(R.drawable.shape_o_ffffff_w_1dp_i_008dfa_4dp)
        if (direction == 0) {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.clicked_point)
        } else {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.clicked_point_arrow)
            view.findViewById<ImageView>(R.id.directionImage).rotation = direction * 45f
        }
    }
    if (!isSelf && !isSelected) {
        view.findViewById<TextView>(R.id.nicknameTextview).setBackgroundResource(R.drawable.shape_o_ffffff_w_1dp_i_901aeb_4dp)
        if (direction == 0) {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.another_point)
        } else {
            view.findViewById<ImageView>(R.id.directionImage).setImageResource(R.mipmap.another_point_arrow)
            view.findViewById<ImageView>(R.id.directionImage).rotation = direction * 45f
        }
    }
    // Measure and layout must run before createBitmap, because an unmeasured view reports zero
    // size and createBitmap rejects a zero width or height.
    rootView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // 调用measure来进行测量
    rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    // 设置rootView的布局
    rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
    // 通过measure和layout这两步骤就可以获得对应View的位置和宽高，接下来就开始绘制了
    val bitmap = Bitmap.createBitmap(rootView.measuredWidth, rootView.measuredHeight, Bitmap.Config.ARGB_8888)
    // The view is never attached to a window, so it is drawn straight onto a canvas backed by the
    // bitmap.
    val canvas = Canvas(bitmap)
    rootView.draw(canvas)
    return bitmap
}
