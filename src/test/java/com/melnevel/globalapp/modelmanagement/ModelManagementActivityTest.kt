package com.melnevel.globalapp.modelmanagement

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The computer's ride modes (device tab → ride modes), the built-in ones by their template's name: the mode chosen is the one the computer uses; one added takes a slot of its own. */
@RunWith(RobolectricTestRunner::class)
class ModelManagementActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theModeChosenIsPutInUseOnTheComputer() {
        // The computer is connected with MODEL_MANAGEMENT_MODULE, so the app offers ride mode
        // management for it.
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE)
        // Two valid modes: slot 1 "road" in use and slot 4 "Gravel" not in use.
        computer.state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE)
                .addModeMessage(Config.mode_msg.newBuilder().setModeIndex(1).setModeName("road").setInuse(1).setValid(1))
                .addModeMessage(Config.mode_msg.newBuilder().setModeIndex(4).setModeName("Gravel").setInuse(0).setValid(1)).build()
        )
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // devName tells the activity which connected computer to read.
        ActivityScenario.launch<ModelManagementActivity>(Intent(app, ModelManagementActivity::class.java).putExtra("devName", computer.name))
        // Matches the radio button in the Gravel row; the unmerged tree is searched because the
        // row can merge its children's semantics.
        val gravel = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton) and hasAnySibling(hasText("Gravel"))
        eventually { compose.onAllNodes(gravel, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Road ride"), useUnmergedTree = true).assertExists() // the road template's mode, by its name

        compose.onNode(gravel, useUnmergedTree = true).performClick()

        // The choice is checked on the computer's stored config, not on the screen.
        eventually {
            computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE).modeMessageList.single { it.modeIndex == 4 }.inuse == 1
        }
        // one mode in use at a time: the road mode no longer is
        assertEquals(listOf(4), computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE).modeMessageList.filter { it.inuse == 1 }.map { it.modeIndex })
    }

    @Test
    fun anAddedModeTakesAFreeSlotAndCanBeDeleted() {
        // No config is written, so the computer starts with whatever modes it has by default;
        // below, that leaves only slot 1.
        val computer = ConnectedComputer.connect(DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ActivityScenario.launch<ModelManagementActivity>(Intent(app, ModelManagementActivity::class.java).putExtra("devName", computer.name))
        // Matches any node whose role is Button.
        val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        val modes = { computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_MODE).modeMessageList }
        // the modes read, the app bar offers its add button after its back button
        eventually { compose.onAllNodes(hasText("Road"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

        compose.onAllNodes(buttons)[1].performClick()
        // Adding a mode has to be confirmed in a dialog.
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()

        // Two modes: the existing slot 1 and the added one.
        eventually { modes().size == 2 }
        val added = modes().single { it.modeIndex != 1 }
        // The added mode must land in slot 4.
        assertEquals(4, added.modeIndex)
        // a mode of the rider's own: a long press offers to delete it
        eventually { compose.onAllNodes(hasText(added.modeName), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // The added mode is found by the name the app stored for it.
        compose.onNode(hasText(added.modeName), useUnmergedTree = true).performTouchInput { longClick() }
        compose.onNodeWithText(app.getString(R.string.confirm)).performClick()
        // Only slot 1 remains, so the delete reached the computer.
        eventually { modes().map { it.modeIndex } == listOf(1) }
    }
}
