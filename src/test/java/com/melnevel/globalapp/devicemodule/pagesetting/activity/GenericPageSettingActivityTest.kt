package com.melnevel.globalapp.devicemodule.pagesetting.activity

import android.content.Intent
import android.view.View
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo
import com.melnevel.globalapp.dialog.PagePlanBottomDialog
import com.melnevel.stubs.device.StandInBikeComputer
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Data-page layouts: the rider opens page settings of a connected BSC200, edits the current plan
 * (table style 1 for the first page) and applies it; the device then holds the new page layout.
 */
@RunWith(RobolectricTestRunner::class)
class GenericPageSettingActivityTest {

    private fun devicePages(computer: StandInBikeComputer) =
        computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE, 1).pageMessageList

    @Test
    fun aPageEditedInTheCurrentPlanIsAppliedToTheDevice() {
        SignedInRider.signIn(StandInServer.shared, "pages${System.nanoTime()}@example.org")
        // a BSC200 whose first page shows four fields in table style 2 (a speed curve on top)
        val computer = ConnectedComputer.connect(computer = StandInBikeComputer(name = "BSC200"))
        computer.state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE)
                .addModeMessage(Config.mode_msg.newBuilder().setModeIndex(1))
                .addPageMessage(
                    Config.page_msg.newBuilder().setPageIndex(1).setPageType(Config.PAGE_TYPE.enum_PAGE_TYPE_DATA).setStatus(1)
                        .setMainPageStatus(1).setPageMode(137).setLineWidth(81).setGraphicDisplay(1).addAllData(listOf(2819, 257, 1795, 1281))
                ).build()
        )

        val activity = Robolectric.buildActivity(
            GenericPageSettingActivity::class.java, Intent().putExtra("devName", "BSC200")
        ).setup().get()
        eventually { activity.viewModel.customPagePlanList.value?.firstOrNull()?.pageList?.isNotEmpty() == true }

        activity.findViewById<View>(R.id.llEdit).performClick()
        activity.findViewById<View>(R.id.llStyle1).performClick()
        activity.findViewById<View>(R.id.btnFunc2).performClick()
        eventually { devicePages(computer).first().pageMode != 137 }

        val page = devicePages(computer).single()
        // style 1 with four fields: one full-width row each
        assertEquals(585, page.pageMode)
        assertEquals(585, page.lineWidth)
        assertEquals(listOf(2819, 257, 1795, 1281), page.dataList)
        assertEquals(1, page.graphicDisplay)
    }

    /** With the first page switched off the pager shows only the second: table style 1 goes to the page shown. */
    @Test
    fun aStyleChosenWhileAnEarlierPageIsOffGoesToThePageShown() {
        SignedInRider.signIn(StandInServer.shared, "pages-off${System.nanoTime()}@example.org")
        val computer = ConnectedComputer.connect(computer = StandInBikeComputer(name = "BSC200"))
        fun page(index: Int, on: Boolean) = Config.page_msg.newBuilder().setPageIndex(index).setPageType(Config.PAGE_TYPE.enum_PAGE_TYPE_DATA)
            .setStatus(if (on) 1 else 0).setMainPageStatus(if (on) 1 else 0).setPageMode(137).setLineWidth(81).setGraphicDisplay(1)
            .addAllData(listOf(2819, 257, 1795, 1281))
        computer.state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE)
                .addModeMessage(Config.mode_msg.newBuilder().setModeIndex(1)).addPageMessage(page(1, false)).addPageMessage(page(2, true)).build()
        )

        val activity = Robolectric.buildActivity(
            GenericPageSettingActivity::class.java, Intent().putExtra("devName", "BSC200")
        ).setup().get()
        eventually { activity.viewModel.customPagePlanList.value?.firstOrNull()?.pageList?.size == 2 }

        activity.findViewById<View>(R.id.llEdit).performClick()
        activity.findViewById<View>(R.id.llStyle1).performClick()
        activity.findViewById<View>(R.id.btnFunc2).performClick()
        eventually { devicePages(computer).single { it.pageIndex == 2 }.pageMode == 585 }
        assertEquals(137, devicePages(computer).single { it.pageIndex == 1 }.pageMode)
    }

    /** Seven plans hide "add"; once one of them is deleted, the plan list offers to add a plan again. */
    @Test
    fun deletingOneOfSevenPlansOffersToAddAPlanAgain() {
        SignedInRider.signIn(StandInServer.shared, "plans${System.nanoTime()}@example.org")
        ConnectedComputer.connect(computer = StandInBikeComputer(name = "BSC200"))
        val activity = Robolectric.buildActivity(
            GenericPageSettingActivity::class.java, Intent().putExtra("devName", "BSC200")
        ).setup().get()
        val dialog = PagePlanBottomDialog.newInstance((1..7).map { PagePlanInfo("$it", "Plan $it", it == 1, listOf()) })
        dialog.show(activity.supportFragmentManager, "plans")
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.ll_add).visibility)

        // as DeletePlanAction does once the device has dropped the plan
        dialog.deletePlan(6)

        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.ll_add).visibility)
    }
}
