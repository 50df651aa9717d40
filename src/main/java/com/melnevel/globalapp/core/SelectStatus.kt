package com.melnevel.globalapp.core

/**
 * Selected and Synced both mean chosen; they differ only in whether the device has it yet.
 */
enum class SelectStatus {
    Selected, //The user just selected the selected operation and has not synchronized it to the device
    NotSelected,
    Synced //The operation selected by the user has been synchronized to the device
}
