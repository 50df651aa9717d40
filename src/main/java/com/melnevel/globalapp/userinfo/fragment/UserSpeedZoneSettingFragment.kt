/*
 * Shows a Compose-built screen inside a fragment and connects it to the hosting activity's user
 * information view model. Before any view exists, onAttach checks that the host implements
 * UserInfoInterface and keeps it as the listener. onCreateView then gets the view model from the
 * host, which it casts to WorkoutSettingActivity. close sends a back request to the host, and
 * updateValue asks the view model to save. The host must be both types; otherwise attach or view
 * creation throws.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentUserSpeedZoneSettingBinding
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import com.melnevel.globalapp.userinfo.activity.WorkoutSettingActivity
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel

class UserSpeedZoneSettingFragment : Fragment() {
    var listener: UserInfoInterface? = null
    lateinit var userInformationViewModel: UserInformationViewModel

    private lateinit var binding: FragmentUserSpeedZoneSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A host activity that is not a WorkoutSettingActivity makes this cast throw
        // ClassCastException. The view model must be set before setContent so that the content can
        // read it.
        userInformationViewModel = (activity as WorkoutSettingActivity).initViewModel()

        return ComposeView(this.requireContext()).apply {
            setContent {
                QiWuTheme {
                    // Builds the content from this fragment and the ComposeView it renders into,
                    // then calls the result inside the app theme.
                    SpeedZoneSettingContent(this@UserSpeedZoneSettingFragment, this@apply)()
                }
            }
        }
    }

    fun close() {
        // Does nothing after onDetach, because the listener is then null.
        listener?.onBackClicked()
    }

    fun updateValue() {
        userInformationViewModel.requestSaveUserInformation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing early here means that close can only reach a host that handles onBackClicked.
        if (context !is UserInfoInterface) {
            throw RuntimeException("$context must implement UserInfoInterface")
        }
        listener = context as UserInfoInterface
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the detached activity is not held.
        listener = null
    }

    companion object {
        const val TAG = "UserSpeedZoneSettingFragment"

        fun newInstance(): UserSpeedZoneSettingFragment =
            UserSpeedZoneSettingFragment().apply {
            }
    }
}
