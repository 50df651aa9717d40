package com.melnevel.globalapp.devicemodule.pagesetting.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.i
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The older page screen (an iGS630's page settings): the pages saved go to the computer and the server. */
@RunWith(RobolectricTestRunner::class)
class PageSettingActivityTest {

    /**
     * Builds a data page with all layout values zero. Only page 1 is marked main, status is 1 when
     * the page is on, and data holds the field ids in order.
     */
    private fun page(index: Int, on: Boolean, vararg data: Int) = Config.page_msg.newBuilder().setPageIndex(index)
        .setPageType(Config.PAGE_TYPE.enum_PAGE_TYPE_DATA).setStatus(if (on) 1 else 0).setMainPageStatus(if (index == 1) 1 else 0)
        .setPageMode(0).setLineWidth(0).setGraphicDisplay(0).addAllData(data.toList()).build()

    @Test
    fun thePagesSavedAreWrittenToTheComputer() {
        // The rider's memberId is kept to find the server row that the save creates.
        val rider = SignedInRider.signIn(StandInServer.shared, "pages${System.nanoTime()}@example.org")
        val computer = ConnectedComputer.connect()
        computer.state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE)
                .addModeMessage(Config.mode_msg.newBuilder().setModeIndex(1))
                .addPageMessage(page(1, true, 257, 1281)).addPageMessage(page(2, false, 2819, 1795)).build()
        )
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(PageSettingActivity::class.java, Intent(app, PageSettingActivity::class.java).putExtra("devName", computer.name))
            .setup().get()
        // The pages load asynchronously, so the save must wait until the screen holds both of
        // them.
        eventually { activity.viewModel.pageBean.value?.generalPageList?.size == 2 }
        // Page 2 is rewritten on the computer as on and without fields, so only the save can bring
        // back status 0 and the two fields.
        computer.state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE)
                .addModeMessage(Config.mode_msg.newBuilder().setModeIndex(1)).addPageMessage(page(2, true)).build()
        )

        activity.findViewById<View>(R.id.llSave).performClick()

        // what the screen holds goes back: page 2 off again, with its fields
        eventually { computer.pages().single { it.pageIndex == 2 }.status == 0 }
        // The computer was last given page 2 with no fields, so these two ids can only come from
        // the screen's copy.
        assertEquals(listOf(2819, 1795), computer.pages().single { it.pageIndex == 2 }.dataList)
        // and the rider's page configuration goes to the server
        eventually { StandInServer.shared.state.table("pageConfigs").where { it.i("_owner") == rider.memberId }.isNotEmpty() }
    }

    @Test
    fun switchingOffTheLastPageWhileItIsShownKeepsTheScreen() {
        SignedInRider.signIn(StandInServer.shared, "pages${System.nanoTime()}@example.org")
        val computer = ConnectedComputer.connect()
        computer.state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE)
                .addModeMessage(Config.mode_msg.newBuilder().setModeIndex(1))
                .addPageMessage(page(1, true, 257, 1281)).addPageMessage(page(2, true, 2819)).addPageMessage(page(3, true, 1795)).build()
        )
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(PageSettingActivity::class.java, Intent(app, PageSettingActivity::class.java).putExtra("devName", computer.name))
            .setup().get()
        eventually { activity.viewModel.pageBean.value?.generalPageList?.size == 3 }
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // The pager's adapter fills after the view model does, so both are awaited before the
        // pager is moved.
        eventually { pager.adapter?.itemCount == 3 }

        // the rider looks at page 3, opens the page list and switches page 3 off
        pager.setCurrentItem(2, false)
        // The page list opens as a dialog, taken below as the latest dialog shown.
        activity.findViewById<View>(R.id.llSortPage).performClick()
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_pages)
        // The dialog's rows are laid out after it shows, so the third row may not exist at first.
        eventually { rows.findViewHolderForAdapterPosition(2) != null }
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<SwitchCompat>(R.id.pageSwitch).apply {
            // The switch is marked pressed, as a finger on it would leave it, before the click
            // toggles it.
            isPressed = true
            performClick()
        }

        // the screen goes on with the two pages left
        eventually { pager.adapter?.itemCount == 2 }
        // The screen was not closed when the page it showed went away.
        assertEquals(false, activity.isFinishing)
    }

    /**
     * Reads mode 1's page config back from the computer.
     */
    private fun com.melnevel.stubs.device.StandInBikeComputer.pages() =
        state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_PAGE, 1).pageMessageList
}
