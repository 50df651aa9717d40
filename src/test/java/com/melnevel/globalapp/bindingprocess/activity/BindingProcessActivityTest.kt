/*
 * Runs the last step of BindingProcessActivity with a device connected through ConnectedComputer
 * and checks that the rider's profile reaches it. The device's user config must end up with
 * UserIdentity's encrypted user id as memberId and the stored height as its height.
 */
package com.melnevel.globalapp.bindingprocess.activity

import android.view.View
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The first set-up of a newly added computer: its last page writes the rider's profile to it. */
@RunWith(RobolectricTestRunner::class)
class BindingProcessActivityTest {

    @Test
    fun finishingTheSetUpWritesTheRidersProfileToTheComputer() {
        val server = StandInServer.shared
        server.applyHostSettings()
        SignedInRider.signIn(server, "setup-${System.nanoTime()}@example.org")
        val computer = ConnectedComputer.connect()
        val activity = Robolectric.buildActivity(BindingProcessActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.btnNext).performClick()
        ConnectedComputer.waitFor { activity.isFinishing }
        // The activity can finish before the device's user config is written, so memberId is
        // polled on its own after the finish.
        ConnectedComputer.waitFor {
            computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER).userDataMessage.memberId ==
                UserIdentity().userIdEncrypted
        }
        // Height is read only once memberId matches, so both values come from the user config the
        // app wrote.
        assertEquals(
            UserIdentity().userInformation.height,
            computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_USER).userDataMessage.height
        )
        // the app's last commands to the computer answered before the test ends
        ConnectedComputer.waitFor { MelnevelApp.igpDeviceService!!.bleManagerHandler!!.manager!!.taskSize == 0 }
    }
}
