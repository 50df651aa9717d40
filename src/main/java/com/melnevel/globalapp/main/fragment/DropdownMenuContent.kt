/*
 * Builds the entries of a device's dropdown menu: an optional set-as-main-device item, an optional
 * rename item and a remove-device item that is always emitted. Each entry's click handler is
 * remembered in the composition and rebuilt only when its callback or the shared expanded state
 * changes. Every handler closes the menu after running its callback. Conditional entries sit
 * inside replaceable groups, with an empty group on the hidden branch, so the composer can swap
 * content when a condition flips.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.sourceInformation

import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

internal class DropdownMenuContent(
    private val fragment: DeviceManagementFragment,
    private val isMainDeviceStar: Boolean,
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val onSetMainDeviceClick: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val dirty1: Int,
    private val generation: Int,
    private val onRenameClick: () -> Unit,
    private val dirty: Int,
    private val onDeleteDeviceClick: () -> Unit,
    private val connectStatusTextState: MutableState<String>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(dropdownMenu: ColumnScope, composer: Composer, flags: Int) {
        // Skip when the parameters are unchanged since the last composition
        if ((flags and 81 xor 16) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Counts bound handlers whose device type is CycleComputer; a null service, list or
            // list value gives 0. Example: two cycle computers and one sensor give 2.
            val cycleComputerCount = fragment.viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.value
                ?.count { it.deviceInfo?.deviceType === DeviceType.CycleComputer } ?: 0

            // "Set as main device" only when several cycle computers are bound
            if (cycleComputerCount > 1 && !isMainDeviceStar && deviceBleManagerHandler.deviceInfo?.isAccessory == false) {
                // Reached only when the count exceeds 1, this device is not already the main one
                // and isAccessory is false; a null deviceInfo or null isAccessory hides the entry.
                composer.startReplaceableGroup(-1210694604)
                val onSetMainDeviceClick1 = onSetMainDeviceClick
                val expandedState1 = expandedState
                composer.startReplaceableGroup(-3686552)
                sourceInformation(composer,
                    "C(remember)P(1,2):Composables.kt#9igjgp")
                // The stored handler is replaced when either captured value differs from the last
                // composition or nothing is stored yet; otherwise the same instance is reused, so
                // the menu item keeps a stable onClick.
                val changed = composer.changed(onSetMainDeviceClick1) or
                        composer.changed(expandedState1)
                var result = composer.rememberedValue()
                if (changed || result === Composer.Empty) {
                    result = SetMainDeviceMenuClick(onSetMainDeviceClick1, expandedState1)
                    composer.updateRememberedValue(result)
                }
                composer.endReplaceableGroup()
                DropdownMenuItem(onClick = result as Function0<Unit>,
                    content = `ComposableSingletons$DeviceManagementFragmentKt`.`lambda-4`)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1210694087)
                composer.endReplaceableGroup()
            }

            // Rename appears only when generation is not 1, the status text equals the localized
            // connected string, and compatible returns false for RADAR_DEVICE; the text must
            // therefore come from the same string resource to match.
            if (generation != 1 && connectStatusTextState.value == fragment.getString(R.string.connected)
                && !compatible(DeviceInformation.FunctionType.RADAR_DEVICE, deviceBleManagerHandler)
            ) {
                composer.startReplaceableGroup(-1210693849)

                val onRenameClick1 = onRenameClick
                val expandedState1 = expandedState
                composer.startReplaceableGroup(-3686552)
                sourceInformation(composer,
                    "C(remember)P(1,2):Composables.kt#9igjgp")
                val changed = composer.changed(onRenameClick1) or
                        composer.changed(expandedState1)
                var result = composer.rememberedValue()
                if (changed || result === Composer.Empty) {
                    result = RenameMenuClick(onRenameClick1, expandedState1)
                    composer.updateRememberedValue(result)
                }
                composer.endReplaceableGroup()
                DropdownMenuItem(onClick = result as Function0<Unit>,
                    content = `ComposableSingletons$DeviceManagementFragmentKt`.`lambda-5`)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1210693341)
                composer.endReplaceableGroup()
            }

            // The delete entry has no condition, so it is emitted without an enclosing replaceable
            // group.
            run {
                val onDeleteDeviceClick1 = onDeleteDeviceClick
                val expandedState1 = expandedState
                composer.startReplaceableGroup(-3686552)
                sourceInformation(composer,
                    "C(remember)P(1,2):Composables.kt#9igjgp")
                val changed = composer.changed(onDeleteDeviceClick1) or
                        composer.changed(expandedState1)
                var result = composer.rememberedValue()
                if (changed || result === Composer.Empty) {
                    result = DeleteMenuClick(onDeleteDeviceClick1, expandedState1)
                    composer.updateRememberedValue(result)
                }
                composer.endReplaceableGroup()
                DropdownMenuItem(onClick = result as Function0<Unit>,
                    content = composableLambda(composer,
                        -819772378,
                        true,
                        RemoveDeviceMenuItemText(fragment)))
            }
        }
    }
}
