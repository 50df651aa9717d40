/*
 * Starts RoutePlanListActivity through the compose rule against a StandInBikeComputer connected
 * with the routes function. The computer's route table is filled in the field initializer, which
 * runs before the rule launches the activity, so the activity's first read already sees three
 * routes. The test waits for the view model's selection, then clicks create once while connected
 * and once after disconnecting, and checks Robolectric's started-activity queue and latest toast
 * after each click.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.RoutePlan
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.activity.CreateRoadActivityGlobal
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The device tab's route navigation (RoutePlanListActivity): it reads the computer's routes and keeps the one in
 * use; "create a route book" opens the line-planning editor while the computer is connected, and only then.
 */
@RunWith(RobolectricTestRunner::class)
class RoutePlanListActivityTest {

    private val computer: StandInBikeComputer = ConnectedComputer.connect(DeviceInformation.FunctionType.ROUTES_MODULE).apply {
        // Only the middle entry, id 47, is marked used, so the selection has to follow the status
        // rather than list position.
        listOf(31 to RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_UNUSED_STATUS, 47 to RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_USED_STATUS,
            52 to RoutePlan.ROUTE_PLAN_FILE_STATUS.enum_UNUSED_STATUS).forEach { (id, status) ->
            val info = RoutePlan.route_plan_info_message.newBuilder().setId(id).setName("Route $id").setTotalDistance(id * 100)
                .setFileType(RoutePlan.ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_GPX).setStatus(status).build()
            state.routes["$id.${info.fileType}"] = info to ByteArray(16)
        }
    }

    @get:Rule
    val compose = createAndroidComposeRule<RoutePlanListActivity>()

    @Test
    fun theRouteInUseIsReadFromTheComputerAndCreatingOpensTheEditorOnlyWhileConnected() {
        val activity = compose.activity
        eventually { activity.viewModel.selectedRoutePlanID == 47 }

        val create = compose.onNodeWithText(activity.getString(R.string.create_road_book))
        create.performClick()
        assertEquals(CreateRoadActivityGlobal::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // nextStartedActivity removes the intent it returns, so a null second read shows the click
        // started exactly one activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        computer.disconnect()
        // The != true comparison counts a missing handler or manager as not ready, as well as a
        // manager that reports false.
        eventually { activity.viewModel.currBleManagerHandler?.manager?.isReady != true }
        create.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("请先连接支持线路规划的设备", ShadowToast.getTextOfLatestToast())
    }
}
