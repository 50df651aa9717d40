/*
 * A TextView that sets its typeface once, at construction, to DIN-Medium.otf loaded through
 * FontUtil, for whichever constructor overload creates it.
 */
package com.melnevel.globalapp.uic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melnevel.globalapp.util.FontUtil

class DINMediumTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = FontUtil.getTypeface(context, "DIN-Medium.otf");
    }
}
