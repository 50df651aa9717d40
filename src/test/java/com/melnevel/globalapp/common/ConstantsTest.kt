package com.melnevel.globalapp.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress
import java.net.URI

/** The build's settings: the server hosts point at this machine unless set, the flavor is global. */
class ConstantsTest {

    @Test
    fun serverHostsAreSettingsOnThisMachine() {
        val server = System.getProperty("melnevel.server")
        for (host in listOf(Constants.API_HOST, Constants.NEW_API_HOST, Constants.WIFI_AUTO_UPLOAD_APIHOST)) {
            if (server == null) {
                assertTrue(host, InetAddress.getByName(URI(host).host).isLoopbackAddress)
            } else {
                assertEquals(server, host)
            }
        }
        assertEquals("${Constants.API_HOST}/home/Policies", Constants.PRIVACY_POLICY_URL)
        assertTrue(Util.isGlobal())
    }
}
