/*
 * Picks what each pager page shows. Page 0 lists active equipment with edit and refresh actions.
 * Page 1 lists retired equipment with retired-status toggling and deletion. The activity's
 * EquipmentLazyList draws both pages, and the actions run in the supplied coroutine scope and
 * refresh the paging data they change.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.melnevel.globalapp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EquipmentPagerContent(
    private val activity: EquipmentManagementActivity,
    private val navigator: NavHostController,
    private val equipmentItems: LazyPagingItems<EquipmentBean>,
    private val onEditClick: () -> Unit,
    private val retiredEquipmentItems: LazyPagingItems<EquipmentBean>,
    private val scope: CoroutineScope
) {
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Any page other than 0 or 1 draws nothing.
        when (page) {
            0 -> {
                activity.EquipmentLazyList(
                    navigator,
                    equipmentItems,
                    0,
                    onEditClick,
                    RefreshItemsAction(scope, equipmentItems)
                )
            }
            1 -> {
                // The toggle action receives both paging sources and the activity, not only the
                // retired list this page shows.
                activity.EquipmentLazyList(navigator, retiredEquipmentItems, 1,
                    onRetiredStatusChange = ToggleRetiredAction(
                        scope,
                        activity,
                        equipmentItems,
                        retiredEquipmentItems
                    ),
                    onItemDelete = { equipmentId ->
                        scope.launch {
                            // The deletion result decides what happens next. On success only the
                            // retired list reloads from its paging source. On failure no list is
                            // refreshed and a network-error toast is shown instead.
                            val isDeleted = activity.viewModel.deleteEquipment(equipmentId)
                            if (isDeleted) {
                                retiredEquipmentItems.refresh()
                            } else {
                                // The toast is switched onto the main dispatcher because the
                                // dispatcher of the passed-in scope is not fixed by this class.
                                withContext(Dispatchers.Main) {
                                    activity.toast(activity.getString(R.string.netwo_err))
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
