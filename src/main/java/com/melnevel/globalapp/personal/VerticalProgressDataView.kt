/*
 * Draws a row of vertical bars inside a given container, with one inflated child per value and
 * each bar's height scaled against the largest value. Bar width and usable height come from screen
 * density and type. YearView bars are wider, show a 1-based number and leave room below the bars.
 * Taps write the bar index to selectIndex, and the observer set up in init dims every other bar,
 * so a caller that passes its own LiveData can read or drive the selection. update can be called
 * again with new data and reuses the existing children.
 */
package com.melnevel.globalapp.personal

import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import com.melnevel.globalapp.R

class VerticalProgressDataView(
    val activity: PersonalCenterActivity,
    val container: ViewGroup,
    val inflater: LayoutInflater,
    val type: ProgressViewType,
    var dataList: List<Double>,
    val selectIndex: MutableLiveData<Int> = MutableLiveData(-1)
) {
    private var maxValue = 0.0
    private var backgroundHeight = 0
    private var progressWidth = 0

    init {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)

        // Requires the container to have a fixed pixel height. For example, with a height of 300
        // px at density 2 in YearView, (2*30+0.5) truncates to 60, leaving 240 px for the bars.
        backgroundHeight =
            container.layoutParams.height - if (type == ProgressViewType.YearView) (metrics.density * 30 + 0.5f).toInt() else 0

        // Adding 0.5 before truncating rounds to the nearest pixel: 7 dp at density 1.5 gives
        // 10.5+0.5 = 11 px.
        progressWidth =
            (metrics.density * (if (type == ProgressViewType.YearView) 18 else 7) + 0.5f).toInt()

        selectIndex.observe(activity) {
            Log.e("on select change", it.toString())
            // With no selection every bar is fully visible, otherwise only the selected one
            container.children.forEach { view ->
                if (it == -1)
                    view.alpha = 1.0f
                else if (it == view.tag as Int)
                    view.alpha = 1.0f
                else
                    view.alpha = 0.5f
            }
        }
        update(dataList)
    }

    fun update(dataList: List<Double>) {
        this.dataList = dataList

        // Reuses children. With 5 children and 3 values, the first two children are removed; with
        // 3 children and 5 values, two new ones are appended.
        val diff = container.childCount - dataList.size
        if (diff > 0) {
            (0 until diff).forEach { _ ->
                container.removeViewAt(0)
            }
        } else {
            (0 until diff * -1).forEach { _ ->
                inflater.inflate(R.layout.vertical_progress_data_view, container)
            }
        }

        // The list must be non-empty, otherwise `!!` throws. If every value is 0, 0/0 gives NaN,
        // which toInt turns into bars of height 0.
        maxValue = dataList.maxOrNull()!!

        container.children.forEachIndexed { index, view ->

            view.tag = index
            val layoutParams = FrameLayout.LayoutParams(
                progressWidth,
                (dataList[index] / maxValue * backgroundHeight).toInt()
            ).apply {
                this.gravity = Gravity.BOTTOM.or(Gravity.CENTER_HORIZONTAL)
            }
            view.findViewById<View>(R.id.progressBackgroundView).layoutParams = layoutParams

            view.findViewById<TextView>(R.id.dataNumberText).text = (index + 1).toString()
            view.findViewById<TextView>(R.id.dataNumberText).visibility =
                if (type == ProgressViewType.YearView) View.VISIBLE else View.GONE

            view.setOnClickListener {
                // Tapping a zero-value bar clears the selection, and tapping the already selected
                // bar toggles it off.
                if (dataList[it.tag as Int] == 0.0) {
                    selectIndex.value = -1
                    return@setOnClickListener
                }
                selectIndex.value = if (selectIndex.value == it.tag as Int) {
                    -1
                } else {
                    it.tag as Int
                }
                Log.e("clicked", selectIndex.value.toString())
            }

        }
    }
}
