package com.melnevel.globalapp.fcm

import com.melnevel.globalapp.SignedInRider
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.server.StandInServer
import com.melnevel.stubs.server.s
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Push notifications: a new push token of the phone reaches the server. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun aNewPushTokenIsReportedToTheServer() {
        val server = StandInServer.shared
        val name = "pushed-${System.nanoTime()}@example.org"
        SignedInRider.signIn(server, name)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        service.onNewToken("token-$name")

        eventually { server.state.findAccount(name)!!.collected.s("fcmRegistrationId") == "token-$name" }
    }
}
