/*
 * Shows an editor for the FTP and the lower bounds of seven power zones, in watts, inside a
 * Compose view hosted by a fragment. The fragment takes its view model from the host activity. It
 * keeps each zone bound as a fraction of the FTP in Compose state, and it writes every edit
 * straight back to the view model. Changing the FTP rescales all seven bounds so their fractions
 * stay the same. Changing one zone reloads every fraction, so the labels and step limits of the
 * neighbouring cards follow the new value.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.userinfo.activity.WorkoutSettingActivity
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel

/**
 * Fragment whose whole screen is a ComposeView. It depends on its host twice: the host must be a
 * WorkoutSettingActivity for the view model, and it must implement UserInfoInterface for
 * attachment.
 */
class UserPwrZoneSettingFragment : Fragment() {
    /**
     * Holds the host only between onAttach and onDetach, and is null outside that span.
     */
    private var listener: UserInfoInterface? = null
    /**
     * Set at the start of onCreateView, so it must not be read before the view is created.
     */
    private lateinit var userInformationViewModel: UserInformationViewModel

    /**
     * The view model is fetched again on every view creation, and the remembered percentages are
     * first computed from its values at that time.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast requires WorkoutSettingActivity as the host. Any other host makes this line
        // throw ClassCastException before any UI is built.
        userInformationViewModel = (activity as WorkoutSettingActivity).initViewModel()
        return ComposeView(requireContext()).apply {
            setContent {
                // The multiplication by 1.0 makes the division floating point. For example, 240 W
                // over an FTP of 200 gives 1.2, where integer division would give 1. The numbering
                // runs in reverse: percent1 holds zone 7 and percent7 holds zone 1. Every value
                // and the bean must be non-null here, or the !! throws NullPointerException.
                var percent1 by remember { mutableStateOf(userInformationViewModel.powerZone7Low.value!! * 1.0 / userInformationViewModel.userInfoBean.value!!.ftp) }
                var percent2 by remember { mutableStateOf(userInformationViewModel.powerZone6Low.value!! * 1.0 / userInformationViewModel.userInfoBean.value!!.ftp) }
                var percent3 by remember { mutableStateOf(userInformationViewModel.powerZone5Low.value!! * 1.0 / userInformationViewModel.userInfoBean.value!!.ftp) }
                var percent4 by remember { mutableStateOf(userInformationViewModel.powerZone4Low.value!! * 1.0 / userInformationViewModel.userInfoBean.value!!.ftp) }
                var percent5 by remember { mutableStateOf(userInformationViewModel.powerZone3Low.value!! * 1.0 / userInformationViewModel.userInfoBean.value!!.ftp) }
                var percent6 by remember { mutableStateOf(userInformationViewModel.powerZone2Low.value!! * 1.0 / userInformationViewModel.userInfoBean.value!!.ftp) }
                var percent7 by remember { mutableStateOf(userInformationViewModel.powerZone1Low.value!! * 1.0 / userInformationViewModel.userInfoBean.value!!.ftp) }
                // This local copy is the divisor that updateZonePercent uses. The FTP callback
                // updates it before rescaling, so the zones are computed with the new value.
                var ftp by remember { mutableStateOf(userInformationViewModel.userInfoBean.value!!.ftp) }

                // Reloads every zone's lower bound from the view model as a fraction of the current FTP
                fun updateZonePercent() {
                    // Assigning these state variables recomposes the column. Every card then
                    // recomputes its label, shown watts and step limits from the new fractions.
                    percent1 = userInformationViewModel.powerZone7Low.value!! * 1.0 / ftp
                    percent2 = userInformationViewModel.powerZone6Low.value!! * 1.0 / ftp
                    percent3 = userInformationViewModel.powerZone5Low.value!! * 1.0 / ftp
                    percent4 = userInformationViewModel.powerZone4Low.value!! * 1.0 / ftp
                    percent5 = userInformationViewModel.powerZone3Low.value!! * 1.0 / ftp
                    percent6 = userInformationViewModel.powerZone2Low.value!! * 1.0 / ftp
                    percent7 = userInformationViewModel.powerZone1Low.value!! * 1.0 / ftp
                }

                // The remembered values survive recomposition only; a new view built by
                // onCreateView starts again from the view model.
                QiWuTheme {
                    // The cards stack top to bottom (the spacers between them) and scroll past the screen's end.
                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {

                    // The FTP card passes ftp as both members of one Pair. Its labels come from
                    // string resources, and it has no percentage range.
                    CardContent(
                        stringResource(R.string.text_more_than) + ":",
                        "",
                        Pair(100, 100),
                        Pair(stringResource(R.string.text_ftp), ""),
                        Pair(ftp, ftp),
                        {
                            // The minimum is 1, so the FTP can be stepped up or down. The new value
                            // goes to the view model with every zone rescaled to it, as shown.
                            UpdateNumView(
                                data = ftp,
                                min = 1,
                                max = Int.MAX_VALUE,
                                step = 1
                            ) {
                                // The percent variables are not changed in this callback. Each FTP
                                // step therefore scales from the same stored fractions, and
                                // truncation errors do not build up over repeated steps.
                                ftp = it
                                // The FTP is written into a field of the bean object, while each
                                // zone below is replaced through its value property.
                                userInformationViewModel.userInfoBean.value!!.ftp = it
                                // The result is truncated toward zero. With percent1 = 1.2 and a
                                // new FTP of 251, the bound becomes (301.2).toInt() = 301 W.
                                userInformationViewModel.powerZone7Low.value = (percent1 * ftp).toInt()
                                userInformationViewModel.powerZone6Low.value = (percent2 * ftp).toInt()
                                userInformationViewModel.powerZone5Low.value = (percent3 * ftp).toInt()
                                userInformationViewModel.powerZone4Low.value = (percent4 * ftp).toInt()
                                userInformationViewModel.powerZone3Low.value = (percent5 * ftp).toInt()
                                userInformationViewModel.powerZone2Low.value = (percent6 * ftp).toInt()
                                userInformationViewModel.powerZone1Low.value = (percent7 * ftp).toInt()
                            }
                        },
                        showBtn = false,
                        stringResource(R.string.text_watts)
                    )
                    // The FTP card gets a wider gap (20 dp) than the gaps between zone cards (10
                    // dp).
                    Spacer(modifier = Modifier.height(20.dp))

                    // The range label runs from the next lower zone's fraction to this zone's
                    // fraction, each truncated to a whole percent. With percent2 = 1.05 and
                    // percent1 = 1.2 it reads "(105%-120%)".
                    CardContent(
                        name = stringResource(R.string.text_zone) + 7 + ":",
                        age = "(" + (percent2 * 100).toInt() + "%" + "-" + (percent1 * 100).toInt() + "%)",
                        wattInfo = Pair(0, 0),
                        Pair(stringResource(R.string.text_small_than), "BPM"),
                        Pair((percent1 * ftp).toInt(), percent1),
                        {
                            // Zone 7 has no upper neighbour, so its maximum is Int.MAX_VALUE. Its
                            // minimum is zone 6's watts exactly, with no minus 1 as in the maxima
                            // below.
                            UpdateNumView(
                                data = (percent1 * ftp).toInt(),
                                min = (percent2 * ftp).toInt(),
                                max = Int.MAX_VALUE,
                                step = 1
                            ) { value ->
                                userInformationViewModel.powerZone7Low.value = value
                                // The callback writes watts to the view model. updateZonePercent
                                // then divides by the local ftp state.
                                updateZonePercent()
                            }
                        },
                        showBtn = false,
                        stringResource(R.string.text_watts)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    CardContent(
                        name = stringResource(R.string.text_zone) + 6 + ":",
                        age = "(" + (percent3 * 100).toInt() + "%" + "-" + (percent2 * 100).toInt() + "%)",
                        wattInfo = Pair(0, 0),
                        Pair(stringResource(R.string.text_small_than), "BPM"),
                        Pair((percent2 * ftp).toInt(), percent2),
                        {
                            // Each middle zone is bounded by its neighbours. Its minimum is the
                            // lower zone's watts and its maximum is one below the higher zone's
                            // watts. With zone 5 at 210 W and zone 7 at 240 W, zone 6 may range
                            // over 210..239.
                            UpdateNumView(
                                data = (percent2 * ftp).toInt(),
                                min = (percent3 * ftp).toInt(),
                                max = (percent1 * ftp).toInt() - 1,
                                step = 1
                            ) { value ->
                                userInformationViewModel.powerZone6Low.value = value
                                updateZonePercent()
                            }
                        },
                        showBtn = false,
                        stringResource(R.string.text_watts)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    CardContent(
                        name = stringResource(R.string.text_zone) + 5 + ":",
                        age = "(" + (percent4 * 100).toInt() + "%" + "-" + (percent3 * 100).toInt() + "%)",
                        wattInfo = Pair(0, 0),
                        Pair(stringResource(R.string.text_small_than), "BPM"),
                        Pair((percent3 * ftp).toInt(), percent3),
                        {
                            // Same neighbour bounds, shifted one zone down: from zone 4's watts up
                            // to one below zone 6's watts.
                            UpdateNumView(
                                data = (percent3 * ftp).toInt(),
                                min = (percent4 * ftp).toInt(),
                                max = (percent2 * ftp).toInt() - 1,
                                step = 1
                            ) { value ->
                                userInformationViewModel.powerZone5Low.value = value
                                updateZonePercent()
                            }
                        },
                        showBtn = false,
                        stringResource(R.string.text_watts)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    CardContent(
                        name = stringResource(R.string.text_zone) + 4 + ":",
                        age = "(" + (percent5 * 100).toInt() + "%" + "-" + (percent4 * 100).toInt() + "%)",
                        wattInfo = Pair(0, 0),
                        Pair(stringResource(R.string.text_small_than), "BPM"),
                        Pair((percent4 * ftp).toInt(), percent4),
                        {
                            // Same neighbour bounds: from zone 3's watts up to one below zone 5's
                            // watts.
                            UpdateNumView(
                                data = (percent4 * ftp).toInt(),
                                min = (percent5 * ftp).toInt(),
                                max = (percent3 * ftp).toInt() - 1,
                                step = 1
                            ) { value ->
                                userInformationViewModel.powerZone4Low.value = value
                                updateZonePercent()
                            }
                        },
                        showBtn = false,
                        stringResource(R.string.text_watts)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    CardContent(
                        name = stringResource(R.string.text_zone) + 3 + ":",
                        age = "(" + (percent6 * 100).toInt() + "%" + "-" + (percent5 * 100).toInt() + "%)",
                        wattInfo = Pair(0, 0),
                        Pair(stringResource(R.string.text_small_than), "BPM"),
                        Pair((percent5 * ftp).toInt(), percent5),
                        {
                            // Same neighbour bounds: from zone 2's watts up to one below zone 4's
                            // watts.
                            UpdateNumView(
                                data = (percent5 * ftp).toInt(),
                                min = (percent6 * ftp).toInt(),
                                max = (percent4 * ftp).toInt() - 1,
                                step = 1
                            ) { value ->
                                userInformationViewModel.powerZone3Low.value = value
                                updateZonePercent()
                            }
                        },
                        showBtn = false,
                        stringResource(R.string.text_watts)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    CardContent(
                        name = stringResource(R.string.text_zone) + 2 + ":",
                        age = "(" + (percent7 * 100).toInt() + "%" + "-" + (percent6 * 100).toInt() + "%)",
                        wattInfo = Pair(0, 0),
                        Pair(stringResource(R.string.text_small_than), "BPM"),
                        Pair((percent6 * ftp).toInt(), percent6),
                        {
                            // Zone 2's minimum comes from zone 1, whose bound is stored in
                            // percent7.
                            UpdateNumView(
                                data = (percent6 * ftp).toInt(),
                                min = (percent7 * ftp).toInt(),
                                max = (percent5 * ftp).toInt() - 1,
                                step = 1
                            ) { value ->
                                userInformationViewModel.powerZone2Low.value = value
                                updateZonePercent()
                            }
                        },
                        showBtn = false,
                        stringResource(R.string.text_watts)
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // Zone 1 has no lower neighbour, so its label always starts at a fixed "0%".
                    CardContent(
                        name = stringResource(R.string.text_zone) + 1 + ":",
                        age = "(0%-" + (percent7 * 100).toInt() + "%)",
                        wattInfo = Pair(0, 0),
                        Pair(stringResource(R.string.text_small_than), "BPM"),
                        Pair((percent7 * ftp).toInt(), percent7),
                        {
                            // Zone 1 is the bottom zone, so its minimum is 0 W. Its maximum is one
                            // below zone 2's watts.
                            UpdateNumView(
                                data = (percent7 * ftp).toInt(),
                                min = 0,
                                max = (percent6 * ftp).toInt() - 1,
                                step = 1
                            ) { value ->
                                userInformationViewModel.powerZone1Low.value = value
                                updateZonePercent()
                            }
                        },
                        showBtn = false,
                        stringResource(R.string.text_watts)
                    )
                    }
                }
            }
        }
    }


    /**
     * Attachment fails early with a RuntimeException if the host does not implement
     * UserInfoInterface. This happens before onCreateView makes its own cast.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserInfoInterface) {
            // The cast is implied by the is check, so the context is stored as the interface type.
            listener = context
        } else {
            throw RuntimeException("$context must implement UserInfoInterface")
        }
    }

    /**
     * Clearing the reference after detaching stops the fragment from keeping the activity alive.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    companion object {

        const val TAG = "UserPwrZoneSettingFragment"

        /**
         * Takes no arguments and sets no Bundle. All the data this screen shows comes from the
         * host's view model when the view is created.
         */
        fun newInstance(): UserPwrZoneSettingFragment {
            return UserPwrZoneSettingFragment()
        }
    }
}
