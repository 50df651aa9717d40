/*
 * Holds the general page list with optional altimeter, map, training and hrIntervalSwitchStatus
 * values, all null by default.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.beans

data class PageFromPBBean(
    var generalPageList: List<GeneralPageBean>,
    var altimeterBean: AltimeterBean? = null,
    var mapBean: MapBean? = null,
    var trainingBean: TrainingBean? = null,
    var hrIntervalSwitchStatus:Boolean? = null
)
