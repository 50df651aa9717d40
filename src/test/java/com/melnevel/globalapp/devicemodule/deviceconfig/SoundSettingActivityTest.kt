/*
 * Stores two sound entries on the computer, the key tone off and the cue tones on, before
 * SoundSettingActivity starts. The test turns the key tone on and reads the sound config back as a
 * type-to-status map. The cue tones' status must be unchanged, so a write for one sound type has
 * to keep the other.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.ConnectedComputer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.eventually
import com.melnevel.stubs.device.StandInBikeComputer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The computer's sounds (device tab → sound): key tone and cue tones. */
@RunWith(RobolectricTestRunner::class)
class SoundSettingActivityTest {

    private val computer: StandInBikeComputer = ConnectedComputer.connect().apply {
        // The key tone starts off (0) and the cue tones on (1).
        state.write(
            Config.config_msg.newBuilder().setConfigSeviceType(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND)
                .addSoundSetMessage(sound(KEY, 0)).addSoundSetMessage(sound(CUE_TONES, 1)).build()
        )
    }

    @get:Rule
    val compose = createAndroidComposeRule<SoundSettingActivity>()

    /**
     * Maps each sound type mask to its status as the computer holds it now.
     */
    private fun sounds() = computer.state.read(Config.CONFIG_SERVICE_TYPE.enum_CONFIG_SERVICE_TYPE_SOUND).soundSetMessageList.associate { it.soundType to it.status }

    @Test
    fun theKeyToneSwitchedOnIsWrittenAndTheCueTonesStayAsTheyWere() {
        val activity = compose.activity
        eventually { !activity.viewModel.isPlaceHolder }

        // The switch is the toggleable node beside the key tone label.
        compose.onNode(isToggleable() and hasAnySibling(hasText(activity.getString(R.string.key_tone)))).performClick()

        eventually { sounds()[KEY] == 1 }
        // The cue tones must still be on after the key tone's write.
        assertEquals(1, sounds()[CUE_TONES])
    }

    /**
     * KEY is bit 0, and CUE_TONES sets bits 1 through 12, so the two types never share a bit.
     */
    private companion object {
        const val KEY = 0x1
        /** Every sound but the key tone, as the app groups them (record, lap, alerts, calls …). */
        const val CUE_TONES = 0x1FFE

        /**
         * Each entry applies to all scenes.
         */
        fun sound(type: Int, status: Int) = Config.sound_set_msg.newBuilder().setSoundType(type).setStatus(status)
            .setSoundScene(Config.SOUND_SCENE_TYPE.enum_ALL_SCENE).build()
    }
}
