/*
 * Renders the lap-type choices as four selectable rows: off, by distance, by location and by time.
 * The current lapType is mapped to a single label, which becomes the title of every row. The
 * distance and time rows also show the current setting and take a drawer callback built on the
 * shared drawerType state. The location and time clicks set lapType and then write the automatic
 * settings.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.melnevel.globalapp.devicemodule.base.twoDecimals
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.SelectableItem
import com.melnevel.globalapp.util.DigitalDisplayUtil

class LapTypeContent(
    private val activity: AutoSettingActivity,
    private val model: AutoSettingViewModel,
    private val drawerType: MutableState<DrawerType>
) {
    @Composable
    operator fun invoke() {

        // Any lapType not listed here gives an empty title.
        val txt = when (activity.viewModel.lapType) {
            Config.LAP_TYPE.LAP_TYPE_INVALID -> {
                activity.getString(R.string.off)
            }
            Config.LAP_TYPE.LAP_TYPE_DISTANCE -> {
                activity.getString(R.string.by_distance)
            }
            Config.LAP_TYPE.LAP_TYPE_LOCATION -> {
                activity.getString(R.string.by_location)
            }
            Config.LAP_TYPE.LAP_TYPE_TIME -> {
                activity.getString(R.string.by_time)
            }
            else -> {
                ""
            }
        }

        val off = SelectableItemBean(activity.getString(R.string.off))
        SelectableItem(title = txt, item = off, onItemClick = LapTypeInvalidHandler(activity))

        // The default value is lapDistance read through getLength inside with(model) and formatted
        // with twoDecimals; the unit comes from model.lengthUnit().
        SelectableItem(
            title = txt, item = SelectableItemBean(
                name = activity.getString(R.string.by_distance),
                defaultValue = with(model) { activity.viewModel.lapDistance.getLength() }.twoDecimals(),
                unit = model.lengthUnit()
            ),
            onItemClick = LapTypeDistanceHandler(activity),
            onDrawerScene = OpenDistanceDrawer(drawerType)
        )

        val loc = SelectableItemBean(activity.getString(R.string.by_location))
        SelectableItem(
            title = txt,
            item = loc,
            onItemClick = LapLocationClick(activity)
        )

        // lapTime is turned into display text by DigitalDisplayUtil.secondToTime, and unit is
        // null, so no separate unit is given.
        SelectableItem(
            title = txt,
            item = SelectableItemBean(
                name = activity.getString(R.string.by_time),
                defaultValue = DigitalDisplayUtil.secondToTime(activity.viewModel.lapTime),
                unit = null
            ),
            onItemClick = LapTimeClick(activity),
            onDrawerScene = LapTimeDrawerAction(drawerType)
        )

    }
}
