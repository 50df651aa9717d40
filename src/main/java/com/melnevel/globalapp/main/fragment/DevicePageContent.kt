package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.FunctionAreaType
import com.melnevel.globalapp.main.bean.FunctionInfoBean

/**
 * Lazy list content with one row per function area.
 */
internal class DevicePageContent(
    private val functionList: List<Pair<FunctionAreaType, List<FunctionInfoBean>>>,
    private val fragment: DeviceManagementFragment,
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val supportModelManagement: Boolean,
    private val supportEditModelManagement: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.apply {
            // Row count equals functionList size; an empty list renders no rows.
            items(functionList.size) {
                val pair = functionList[it]
                // Each row is a FunctionLayout whose items are built as a DevicePageItem from the
                // same pair.
                fragment.FunctionLayout(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    3,
                    functionInfoBeans =
                    Pair(
                        { DevicePageItem(pair, supportModelManagement, supportEditModelManagement, deviceBleManagerHandler, fragment) },
                        pair.second
                    ),
                    deviceBleManagerHandler = deviceBleManagerHandler,
                )
            }
        }
    }
}
