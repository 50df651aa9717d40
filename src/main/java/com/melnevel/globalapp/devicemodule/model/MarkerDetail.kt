/*
 * Holds one map marker's index together with its editable type and description.
 */
package com.melnevel.globalapp.devicemodule.model

data class MarkerDetail(val index: Int,
                        var type: String,
                        var description: String)
