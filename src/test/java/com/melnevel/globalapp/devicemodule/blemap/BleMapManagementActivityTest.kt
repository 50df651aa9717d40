/*
 * Runs the offline-map screen under Robolectric against the shared server and a connected
 * computer, then checks what the view model and the computer hold after each step. Each test signs
 * in a fresh rider, inserts map rows into the server's maps table, builds BleMapManagementActivity
 * and polls with eventually until the view model leaves its placeholder state. The server and its
 * maps table are shared by every test, so rows from other tests can appear in any list. For that
 * reason the checks filter or search by name rather than compare whole lists. Downloads and
 * deletes are verified on the computer's own map list as well as on the screen.
 */
package com.melnevel.globalapp.devicemodule.blemap

import com.melnevel.globalapp.eventually
import com.melnevel.globalapp.ConnectedComputer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import unnamed.MapNew
import com.melnevel.globalapp.R
import com.melnevel.globalapp.SignedInRider
import com.melnevel.stubs.server.ServerState.Companion.list
import com.melnevel.stubs.server.ServerState.Companion.obj
import com.melnevel.stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Offline maps (F6): the screen lists the maps the server offers for the chosen continent, downloads
 * an area's map to the computer and deletes maps from it.
 */
@RunWith(RobolectricTestRunner::class)
class BleMapManagementActivityTest {
    /**
     * The empty compose rule launches no activity of its own. It attaches to the activity
     * Robolectric builds, which lets the third test drive that screen's composables.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsTheMapsOfTheChosenContinent() {
        val server = StandInServer.shared
        // The email ends in the current nanosecond time, so each run signs in a rider the shared
        // server has not seen.
        SignedInRider.signIn(server, "maps-${System.nanoTime()}@example.org")
        val maps = server.state.table("maps")
        // Inserts a top-level country with no children, whose map file is fetched from its own
        // URL. Size and version are the same for every country made here.
        fun map(continent: String, name: String) = maps.insert(obj("continent" to continent, "enCode" to name, "fullName" to name,
            "isShowChildren" to false, "mapSize" to 2_097_152, "mapVersion" to "220231", "mapPathUrl" to "${server.baseUrl}/files/$name.map",
            "children" to list(emptyList<Any>())))
        // Two continents, so switching continents can be seen to replace the list.
        map("asia", "Japan")
        map("europe", "France")

        val screen = Robolectric.buildActivity(BleMapManagementActivity::class.java).setup().get()
        // Waits until the list loaded on start exists and the placeholder has cleared.
        eventually { !screen.viewModel.isPlaceholder && screen.viewModel.areaList != null }
        // Rows from other tests share the table, so only the two names made here are compared. The
        // start list must hold Japan and not France.
        assertEquals(listOf("Japan"), screen.viewModel.areaList!!.map { it.fullName }.filter { it in setOf("Japan", "France") })

        // The menu's open flag is passed in so the test can check that choosing a continent closes
        // it.
        val menuOpen = mutableStateOf(true)
        // SelectEuropeArea yields a function, which is called at once to pick europe.
        SelectEuropeArea(screen, menuOpen)()
        eventually { !screen.viewModel.isPlaceholder && screen.viewModel.areaList!!.any { it.fullName == "France" } }
        assertFalse(menuOpen.value)
        // Japan's absence shows the list was replaced, not appended to.
        assertFalse(screen.viewModel.areaList!!.any { it.fullName == "Japan" })
    }

    @Test
    fun anAreaMapIsDownloadedToTheComputerAndDeletedFromIt() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "maps-send-${System.nanoTime()}@example.org")
        // 5000 bytes repeating 0 through 252. The same size is given as mapSize for both the
        // country and its area.
        val file = ByteArray(5000) { (it % 253).toByte() }
        // Served under the name the area's mapPathUrl points at.
        server.state.files["NewZealand_2310064.map"] = file
        // New Zealand has a null URL of its own and one child area, North Island, which carries
        // the download URL.
        server.state.table("maps").insert(obj("continent" to "oceania", "enCode" to "NewZealand", "fullName" to "New Zealand",
            "isShowChildren" to true, "mapSize" to file.size, "mapVersion" to "220231", "mapPathUrl" to null,
            "children" to list(listOf(obj("enCode" to "NewZealand0064", "fullName" to "North Island", "id" to "nz-north", "isShowChildren" to false,
                "mapSize" to file.size, "mapVersion" to "220231", "mapPathUrl" to "${server.baseUrl}/files/NewZealand_2310064.map", "parentId" to "nz")))))
        val computer = ConnectedComputer.connect()
        val screen = Robolectric.buildActivity(BleMapManagementActivity::class.java).setup().get()
        // Oceania is picked explicitly rather than relying on the start list.
        SelectOceaniaArea(screen, mutableStateOf(true))()
        eventually { !screen.viewModel.isPlaceholder && screen.viewModel.areaList!!.any { it.enCode == "NewZealand" } }

        // the rider downloads the North Island
        val island = screen.viewModel.areaList!!.first { it.enCode == "NewZealand" }.children.single()
        // Starts as Downloadable. The wait below polls for this state to become Downloaded.
        val state = mutableStateOf(MapItemState.Downloadable)
        // The area's own URL is passed, not the country's null one, and the progress state starts
        // at 0.
        MapDownloadStarter(island.mapPathUrl, screen, island, state, mutableStateOf(0))()

        eventually { state.value == MapItemState.Downloaded }
        // The expected pair matches the two parts of the served file name: NewZealand and 2310064.
        assertEquals(listOf("NewZealand" to 2310064), computer.state.maps.map { it.mapCountryName to it.mapId })

        // back on the screen later, the rider deletes it from the computer's list
        val again = Robolectric.buildActivity(BleMapManagementActivity::class.java).setup().get()
        // A fresh activity reads the computer's list anew. One entry means the earlier download is
        // seen.
        eventually { again.viewModel.computerList?.size == 1 }
        // The whole list, a single map here, is marked for deletion before deleteMap is called.
        again.viewModel.deleteMapIds = again.viewModel.computerList
        again.viewModel.deleteMap()
        // Both sides must empty: the computer's stored maps and the list the screen reads back.
        eventually { computer.state.maps.isEmpty() && again.viewModel.computerList?.isEmpty() == true }
    }

    @Test
    fun deletingOneAreaOfACountryLeavesItsOtherAreaOnTheComputer() {
        val server = StandInServer.shared
        SignedInRider.signIn(server, "maps-delete-${System.nanoTime()}@example.org")
        // Builds one area of Switzerland. Code 0001 gives enCode Switzerland0001, id ch-0001 and
        // file Switzerland_2310001.map. Every area has ch as parentId.
        fun area(code: String, name: String) = obj("enCode" to "Switzerland$code", "fullName" to name, "id" to "ch-$code", "isShowChildren" to false,
            "mapSize" to 5000, "mapVersion" to "220231", "mapPathUrl" to "${server.baseUrl}/files/Switzerland_231$code.map", "parentId" to "ch")
        // The country has no URL of its own and two areas, Bern then Zurich.
        server.state.table("maps").insert(obj("continent" to "europe", "enCode" to "Switzerland", "fullName" to "Switzerland", "id" to "ch",
            "isShowChildren" to true, "mapSize" to 10000, "mapVersion" to "220231", "mapPathUrl" to null,
            "children" to list(listOf(area("0001", "Bern"), area("0002", "Zurich")))))
        val computer = ConnectedComputer.connect()
        // The computer already holds both areas' maps, ids 2310001 and 2310002, under the country
        // name, so no download precedes the delete.
        listOf(2310001, 2310002).forEach { computer.state.maps += MapNew.map_list_message.newBuilder().setMapCountryName("Switzerland").setMapId(it).build() }
        val screen = Robolectric.buildActivity(BleMapManagementActivity::class.java).setup().get()
        SelectEuropeArea(screen, mutableStateOf(true))()
        // Waits for the europe list to include Switzerland and for the computer's two maps to be
        // read.
        eventually { !screen.viewModel.isPlaceholder && screen.viewModel.areaList!!.any { it.enCode == "Switzerland" } && screen.viewModel.computerList?.size == 2 }

        // My maps, Switzerland opened, the delete of Bern (its first area) tapped and confirmed
        compose.onAllNodesWithText(screen.getString(R.string.my_map)).onFirst().performClick()
        compose.onAllNodesWithText("Switzerland").onFirst().performClick()
        // Waits up to ten seconds for exactly two delete buttons, matching the two areas on the
        // computer.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("delete").fetchSemanticsNodes().size == 2 }
        // Index 0 is Bern, the first area, id 2310001.
        compose.onAllNodesWithContentDescription("delete")[0].performClick()
        compose.onNodeWithText(screen.getString(R.string.yes)).performClick()
        // the screen reads the computer's maps again after the delete
        eventually { computer.state.maps.size < 2 && screen.viewModel.computerList?.size == 1 && !screen.viewModel.isPlaceholder }
        // Zurich's id 2310002 must remain, so only the tapped area was removed and not the whole
        // country.
        assertEquals(listOf(2310002), computer.state.maps.map { it.mapId })
    }
}
