package com.melnevel.blelib.bean

import org.junit.Assert.assertEquals
import org.junit.Test

/** The rider's profile as it is sent to the device: written and read back in the protocol's encoding. */
class UserConfigMessageTest {

    @Test
    fun userProfileSurvivesTheWireFormat() {
        val sent = UserConfig.user_config_data_msg.newBuilder()
            .setSex(1).setWeight(72).setAge(35).setHeight(180).setWheelDia(2096).setBikeWeight(9)
            .build()

        val received = UserConfig.user_config_data_msg.parseFrom(sent.toByteArray())

        assertEquals(72, received.weight)
        assertEquals(2096, received.wheelDia)
        assertEquals(sent, received)
    }
}
