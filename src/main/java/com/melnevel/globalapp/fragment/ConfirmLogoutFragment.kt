/*
 * Shows a password check before logout and hands the entered text to the host activity. The user
 * to display comes from the arguments that newInstance stores. When a user is present, the screen
 * shows their avatar and nickname and opens their personal page on tap. The confirm button stays
 * disabled until the password field reports a value of at least 6. The host, which must implement
 * OnLogoutModuleListener, is held from onAttach to onDetach, so taps after detach do nothing.
 */
package com.melnevel.globalapp.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import coil.load
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.core.UserInformation
import com.melnevel.globalapp.loginandregister.activity.OnLogoutModuleListener
import com.melnevel.globalapp.personal.PersonalCenterActivity
import com.melnevel.globalapp.uic.ClearableEditText
import com.melnevel.globalapp.uic.MediumBoldTextView
import de.hdodenhof.circleimageview.CircleImageView

class ConfirmLogoutFragment : Fragment() {

	private var listener:OnLogoutModuleListener? = null
	private var userInformation : UserInformation? = null

	lateinit var etPassword : ClearableEditText
	lateinit var rlPassword : RelativeLayout
	private var isPwdOpenEye : Boolean = false

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		val parentView = inflater.inflate(R.layout.fragment_confirm_logout, container, false)

		// With no arguments or no stored user this is null, and the whole user block below is
		// skipped.
		userInformation = arguments?.getSerializable(USER_INFORMATION_ARG) as UserInformation?

		parentView.findViewById<View>(R.id.include).findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.account_password_confirmation)

		parentView.findViewById<View>(R.id.include).findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
			listener?.onBackClicked()
		}

		userInformation?.let { user ->

			val photoUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, user.avatar)
			// An empty URL skips loading, so the avatar view keeps whatever image the layout gives
			// it.
			if(photoUrl != "")
				parentView.findViewById<CircleImageView>(R.id.cv_avatar).load(photoUrl)

			parentView.findViewById<TextView>(R.id.tv_user_name).text = user.nickName
			parentView.findViewById<RelativeLayout>(R.id.rl_user).setOnClickListener {
				val intent = Intent(activity, PersonalCenterActivity::class.java)
					.apply {
						// The personal page receives the member id under the key "memberId".
						putExtra("memberId", user.memberId)
					}
				startActivity(intent)
			}

		}

		//隐私交互
		rlPassword = parentView.findViewById(R.id.rl_password)
		etPassword = parentView.findViewById(R.id.et_password)

		parentView.findViewById<ClearableEditText>(R.id.et_password).setOnTextChangedListener {
			// The button is enabled only while the value passed to this listener is 6 or more. For
			// example, 5 disables it and 6 enables it, and it is re-checked on every change.
			parentView.findViewById<Button>(R.id.btn_confirm_logout).isEnabled = it >= 6
		}

		parentView.findViewById<ImageView>(R.id.ivPasswordVisibility)?.setOnClickListener {

			// isPwdOpenEye starts false, and each tap flips it. The transformation and the icon
			// are swapped in the same branch, so they always match the flag.
			if(isPwdOpenEye) {
				//set the pwd invisible
				isPwdOpenEye = false
				parentView.findViewById<ClearableEditText>(R.id.et_password)?.transformationMethod = PasswordTransformationMethod.getInstance()
				parentView.findViewById<ImageView>(R.id.ivPasswordVisibility)?.setImageResource(R.mipmap.icon_password_invisible)
			} else {
				//set the pwd visible
				isPwdOpenEye = true
				parentView.findViewById<ClearableEditText>(R.id.et_password)?.transformationMethod = HideReturnsTransformationMethod.getInstance()
				parentView.findViewById<ImageView>(R.id.ivPasswordVisibility)?.setImageResource(R.mipmap.icon_password_visible)
			}

			//change the selection's position
			parentView.findViewById<ClearableEditText>(R.id.et_password)?.setSelection(parentView.findViewById<ClearableEditText>(R.id.et_password)?.text!!.length)
		}

		parentView.findViewById<Button>(R.id.btn_confirm_logout).setOnClickListener {
			// The text is trimmed before it is handed over, so surrounding spaces are not sent to
			// the listener.
			listener?.onConfirmLogoutButtonClicked(parentView.findViewById<ClearableEditText>(R.id.et_password).text?.trim().toString())
		}

		return parentView
	}

	companion object {
		const val TAG = "ConfirmLogoutFragment"
		private const val USER_INFORMATION_ARG = "USER_INFORMATION_ARG"

		/**
		 * Putting the user into the arguments Bundle lets the framework restore it when the
		 * fragment is recreated. That is why onCreateView reads it from there rather than from a
		 * field.
		 */
		fun newInstance(userInformation : UserInformation) = ConfirmLogoutFragment().apply {
			arguments = Bundle().apply {
				putSerializable(USER_INFORMATION_ARG, userInformation)
			}
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// A host that does not implement the listener fails at attach time, not at the first
		// click.
		if (context is OnLogoutModuleListener) {
			listener = context
		} else {
			throw RuntimeException("$context must implement OnLogoutModuleListener")
		}
	}

	override fun onDetach() {
		super.onDetach()
		listener = null
	}
}
