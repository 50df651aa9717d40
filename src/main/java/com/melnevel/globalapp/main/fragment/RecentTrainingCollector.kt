/*
 * Binds each successful, non-null recent training list to workoutList. It uses a new
 * MainWorkoutAdapter and a layout manager with scrolling switched off. Failures, null lists and a
 * missing activity leave the list untouched. There is no empty-state or visibility handling here.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RecentTrainingBean
import com.melnevel.globalapp.main.adapter.MainWorkoutAdapter
import com.melnevel.globalapp.uic.ScrollLinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector

class RecentTrainingCollector(private val fragment: HomeFragment) : FlowCollector<Result<List<RecentTrainingBean>>> {
    override suspend fun emit(value: Result<List<RecentTrainingBean>>) {
        LogUtils.d("首页最近的训练collect ---- ${value.getOrNull()}   ${value.isSuccess}")
        if (value.isSuccess) {
            value.getOrNull()?.let { list ->
                fragment.activity?.let { activity ->
                    val adapter =
                        MainWorkoutAdapter(
                            list,
                            activity
                        )
                    fragment.binding.workoutList.let {
                        it.setHasFixedSize(true)
                        val manager = ScrollLinearLayoutManager(fragment.requireContext())
                        manager.setScrollEnable(false)
                        it.layoutManager = manager
                        it.adapter = adapter
                        it.isNestedScrollingEnabled = true
                    }

                    // On an item click, currentDeviceAddress takes the main BLE handler's device
                    // address, or null if the handler or its device info is null. The whole
                    // assignment is skipped when viewModel or igpDeviceService is null.
                    adapter.itemClickListener {
                        fragment.viewModel?.igpDeviceService?.currentDeviceAddress =
                            fragment.viewModel?.igpDeviceService?.mainBleManagerHandler?.deviceInfo?.address
                    }
                }
            }
        }
    }
}
