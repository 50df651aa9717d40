/*
 * On invoke, hands control to the fragment's showCalculationPicker, so it can serve as a plain
 * click callback.
 */
package com.melnevel.globalapp.userinfo.fragment

internal class CalculationPickerAction(private val fragment: UserHrZoneSettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.showCalculationPicker()
    }
}
