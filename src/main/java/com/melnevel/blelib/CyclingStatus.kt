package com.melnevel.blelib

/**
 * Riding state the device reports (DevStatus DEV_CYCLING_STATUS free / doing / pause).
 */
enum class CyclingStatus {
    IDLE, CYCLING, PAUSE
}
