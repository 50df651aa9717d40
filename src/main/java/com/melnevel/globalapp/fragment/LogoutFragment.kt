/*
 * Shows a logout entry screen with a back action and a logout row. Tapping the row opens a
 * confirmation dialog. The dialog is built in onCreateView, and its button handlers are attached
 * each time it is shown. Confirming dismisses the dialog and calls onLogoutButtonClicked on the
 * host listener. The listener is held only between onAttach and onDetach.
 */
package com.melnevel.globalapp.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.loginandregister.activity.OnLogoutModuleListener
import com.melnevel.globalapp.uic.MediumBoldTextView

class LogoutFragment : Fragment() {
	private var listener:OnLogoutModuleListener? = null

	private var dialogLogout: MaterialDialog? = null
	private var customViewLogout : View? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		val parentView = inflater.inflate(R.layout.fragment_logout, container, false)
		// This must run before any tap on the logout row, because showReconfirmDialog dereferences
		// dialogLogout with !!.
		initDialog()
		parentView.findViewById<View>(R.id.include).findViewById<MediumBoldTextView>(R.id.tv_title).text = getString(R.string.logout1)

		parentView.findViewById<View>(R.id.include).findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
			listener?.onBackClicked()
		}
		parentView.findViewById<RelativeLayout>(R.id.rl_logout).setOnClickListener {
			showReconfirmDialog()
		}

		return parentView
	}

	companion object {
		const val TAG = "LogoutFragment"
		fun newInstance() = LogoutFragment()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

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

	private fun initDialog() {
		dialogLogout = MaterialDialog(requireContext()).customView(R.layout.dialog_logout).apply {
			// The user can dismiss the dialog without pressing either button, and in that case no
			// listener call is made.
			cancelable(true)
		}
		customViewLogout = dialogLogout!!.getCustomView()
	}

	private fun showReconfirmDialog() {
		// Setting the click listener replaces the previous one, so repeated shows do not stack
		// handlers.
		customViewLogout?.findViewById<Button>(R.id.btn_sure)?.setOnClickListener {
			// The dialog is closed before the host is told, so the host's logout handling runs
			// with the dialog already dismissed.
			if(dialogLogout!!.isShowing) dialogLogout!!.dismiss()

			listener?.onLogoutButtonClicked()
		}

		customViewLogout?.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
			if(dialogLogout!!.isShowing) dialogLogout!!.dismiss()
		}

		dialogLogout?.show()
	}
}
