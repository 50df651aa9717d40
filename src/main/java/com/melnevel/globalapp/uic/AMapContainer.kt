package com.melnevel.globalapp.uic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame the ride summary puts the AMap map fragment into (CN build); hidden for indoor rides.
 */
class AMapContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
