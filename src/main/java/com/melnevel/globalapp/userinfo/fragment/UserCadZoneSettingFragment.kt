/*
 * Hosts the zone settings screen as a Compose view inside a fragment. onAttach takes the host as
 * the back-click listener, and onCreateView fetches the view model from the host activity before
 * setting CadZoneContent. That content's handlers read both fields through this fragment. onDetach
 * clears the listener, so back clicks made after that do nothing.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.databinding.FragmentUserCadZoneSettingBinding
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.userinfo.activity.WorkoutSettingActivity
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel

class UserCadZoneSettingFragment : Fragment() {
    private var binding: FragmentUserCadZoneSettingBinding? = null
    var listener: UserInfoInterface? = null
    /**
     * Set in onCreateView before the content is composed; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userInformationViewModel: UserInformationViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be a WorkoutSettingActivity, otherwise this cast throws.
        userInformationViewModel = (activity as WorkoutSettingActivity).initViewModel()
        return ComposeView(requireContext()).apply {
            setContent {
                QiWuTheme {
                    CadZoneContent(this@UserCadZoneSettingFragment, this@apply)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UserInfoInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement UserInfoInterface")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        fun newInstance() = UserCadZoneSettingFragment()
        const val TAG = "UserCadZoneSettingFragment"
    }
}
