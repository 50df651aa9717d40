package com.melnevel.globalapp.devicemodule.blemap

import androidx.compose.runtime.mutableStateOf
import com.melnevel.globalapp.devicemodule.ConnectedComputer
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Offline maps (F6): the screen lists the maps the server offers for the chosen continent. */
@RunWith(RobolectricTestRunner::class)
class BleMapManagementActivityTest {
    @Test
    fun listsTheMapsOfTheChosenContinent() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "maps-${System.nanoTime()}@example.org")
        val maps = server.state.table("maps")
        fun map(continent: String, name: String) = maps.insert(obj("continent" to continent, "enCode" to name, "fullName" to name,
            "isShowChildren" to false, "mapSize" to 2_097_152, "mapVersion" to "220231", "mapPathUrl" to "${server.baseUrl}/files/$name.map",
            "children" to list(emptyList<Any>())))
        map("asia", "Japan")
        map("europe", "France")

        val screen = Robolectric.buildActivity(BleMapManagementActivity::class.java).setup().get()
        ConnectedComputer.waitFor { !screen.viewModel.isPlaceholder && screen.viewModel.areaList != null }
        assertEquals(listOf("Japan"), screen.viewModel.areaList!!.map { it.fullName }.filter { it in setOf("Japan", "France") })

        val menuOpen = mutableStateOf(true)
        SelectEuropeArea(screen, menuOpen)()
        ConnectedComputer.waitFor { !screen.viewModel.isPlaceholder && screen.viewModel.areaList!!.any { it.fullName == "France" } }
        assertFalse(menuOpen.value)
        assertFalse(screen.viewModel.areaList!!.any { it.fullName == "Japan" })
    }
}
