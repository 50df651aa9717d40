/*
 * Click callback that sets the view model's isAddModelShow flag to true.
 */
package com.melnevel.globalapp.modelmanagement

private class ShowAddModel(
    private val activity: ModelManagementActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.isAddModelShow = true
    }
}
