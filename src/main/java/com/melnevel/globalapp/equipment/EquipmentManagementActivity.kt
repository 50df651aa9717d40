package com.melnevel.globalapp.equipment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.uic.compose.LoadingDialog

class EquipmentManagementActivity : BaseActivity<EquipmentManagementViewModel>() {

    companion object {
        /**
         * No FLAG_ACTIVITY_NEW_TASK is added, so a caller passing a non-Activity context (such as
         * the application) gets an exception from startActivity.
         */
        fun jump(context: Context) {
            context.startActivity(Intent(context, EquipmentManagementActivity::class.java))
        }
    }

    /**
     * The view model is scoped to this activity, so it survives configuration changes.
     */
    override fun initViewModel(): EquipmentManagementViewModel =
        viewModels<EquipmentManagementViewModel>().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberAnimatedNavController()
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // startDestination must match a route that EquipmentNavGraph registers; if none
                // matches, the host fails when it is built.
                AnimatedNavHost(
                    navController = navController,
                    startDestination = "list",
                    builder = EquipmentNavGraph(200, this@EquipmentManagementActivity, navController)
                )
                // Overlay a loading dialog while the view model reports work in progress
                if (viewModel.isShowLoadingDialog) {
                    LoadingDialog({})
                }
            }
        }
    }
}
