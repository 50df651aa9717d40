/*
 * A TextView that makes its text look bolder by drawing glyphs with a fill-and-stroke paint. The
 * stroke width is read from the view's styled attributes and defaults to 0.9.
 */
package com.melnevel.globalapp.uic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melnevel.globalapp.R

class MediumBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeWidth = 0.9f

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.MediumBoldTextView,
            defStyleAttr, 0
        )
        // Index 0 is the first attribute declared in R.styleable.MediumBoldTextView, and 0.9
        // applies when the layout omits it.
        strokeWidth = a.getFloat(0, 0.9f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint;
        // The paint is set on every draw, just before super.onDraw, so a new strokeWidth takes
        // effect at the next redraw.
        paint.strokeWidth = strokeWidth;
        paint.style = Paint.Style.FILL_AND_STROKE;
        super.onDraw(canvas)
    }
}
