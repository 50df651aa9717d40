/*
 * Enumerates the activity kinds a record can hold, with None as a placeholder.
 */
package com.melnevel.globalapp.record.tool

enum class ActivityType {
    None,
    Running,
    Cycling,
    Walking
}
