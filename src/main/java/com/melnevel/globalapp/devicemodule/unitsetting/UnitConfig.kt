/*
 * Unit choice per item: unitStatus 0 all metric, 1 all imperial, 2 uses the fields, where 0 means
 * metric.
 */
package com.melnevel.globalapp.devicemodule.unitsetting

import java.io.Serializable

data class UnitConfig(
    var unitStatus: Int,
    var unitTemperature: Int? = null,
    var unitWeight: Int? = null,
    var unitHeight: Int? = null,
    var unitLength: Int? = null,
) : Serializable
