/*
 * Shows a centered dialog with two text fields for the lower and upper bound of a range. A boolean
 * argument picks heart-rate mode or power mode. newInstance packs that flag and an optional
 * prefilled "begin - end" string into the arguments, onCreateView reads them back and fills the
 * fields, and onViewCreated sets the title and hints for the mode before wiring the confirm
 * button. On confirm, both texts are checked: a failure shows a message in the point view and
 * leaves the dialog open, while a pass hands the raw strings to listener.onConfirm and dismisses.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogIntervalSelectionBinding
import com.melnevel.globalapp.util.SoftKeyboardUtil

class IntervalSelectionDialog : DialogFragment() {
    companion object {
        private const val IS_CUSTOM_HR_ZONE = "isCustomHrZone"
        private const val TARGET_VALUE = "targetValue"
        /**
         * Values travel in the arguments Bundle, so a fragment the framework re-creates gets the
         * same mode and prefilled text back.
         */
        fun newInstance(
            isCustomHrZone: Boolean,
            targetValue: String
        ): IntervalSelectionDialog {
            val dialog = IntervalSelectionDialog()
            val args = Bundle()
            args.putBoolean(IS_CUSTOM_HR_ZONE, isCustomHrZone)
            args.putString(TARGET_VALUE, targetValue)
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding: DialogIntervalSelectionBinding
    /**
     * Stays null only when arguments is null; onViewCreated and the click handler unwrap it with
     * !!, so it must be set before those run.
     */
    private var isCustomHrZone: Boolean? = null
    /**
     * Called only after validation passes, with the field texts as typed, e.g. "60" and "180".
     */
    var listener: Listener? = null

    interface Listener {
        fun onConfirm(beginValue: String, endValue: String)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_interval_selection,
            container,
            false
        )
        arguments?.let {
            isCustomHrZone = it.getBoolean(IS_CUSTOM_HR_ZONE)
            val targetValue = it.getString(TARGET_VALUE)
            // A null target leaves both fields empty, so only the mode hints show.
            targetValue?.let {
                // targetValue has the form "begin - end"
                val splitResult = targetValue.split(" - ")
                // For "120 - 150" the split yields ["120", "150"], which fill begin and end.
                binding.etBegin.setText(splitResult[0])
                binding.etEnd.setText(splitResult[1])
            }
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The heart-rate bounds 60 and 254 shown as hints are also enforced by the click handler;
        // the power hints 0 and 9999 are not checked there.
        if(isCustomHrZone!!) {
            binding.tvTitle.text = getString(R.string.custom_heart_rate)
            binding.etBegin.hint = "60"
            binding.etEnd.hint = "254"
        } else {
            binding.tvTitle.text = getString(R.string.custom_power)
            binding.etBegin.hint = "0"
            binding.etEnd.hint = "9999"
        }
        initClickListener()
    }

    private fun initClickListener() {
        binding.btnConfirm.setOnClickListener {
            val textBegin = (view?.findViewById<View>(R.id.etBegin) as EditText).text.toString()
            val textEnd = (view?.findViewById<View>(R.id.etEnd) as EditText).text.toString()
            val isHrZone = isCustomHrZone!!
            try {
                if(isHrZone) {
                    // Empty text is tested first, so toInt never sees "" here. Bounds are
                    // inclusive: "50"/"180" fails because 50 < 60, "100"/"90" fails because begin
                    // exceeds end, and "60"/"254" passes.
                    if(textBegin.isEmpty() || textEnd.isEmpty() ||
                        textBegin.toInt() < 60 || textEnd.toInt() > 254 ||
                        textBegin.toInt() > textEnd.toInt()) {
                        SoftKeyboardUtil.hideSoftKeyboard(
                            requireContext(),
                            binding.etBegin,
                            binding.etEnd
                        )
                        binding.point.text = getString(R.string.please_set_the_correct_heart_rate_range)
                        binding.point.visibility = View.VISIBLE
                        return@setOnClickListener
                    }
                } else {
                    // Power mode checks no fixed bounds, only that both fields are filled and
                    // begin <= end.
                    if(textBegin.isEmpty() || textEnd.isEmpty() ||
                        textBegin.toInt() > textEnd.toInt()) {
                        SoftKeyboardUtil.hideSoftKeyboard(
                            requireContext(),
                            binding.etBegin,
                            binding.etEnd
                        )
                        binding.point.text = getString(R.string.please_set_the_correct_power_range)
                        binding.point.visibility = View.VISIBLE
                        return@setOnClickListener
                    }
                }
            } catch (e : NumberFormatException) {
                SoftKeyboardUtil.hideSoftKeyboard(
                    requireContext(),
                    binding.etBegin,
                    binding.etEnd
                )
                if(isHrZone) {
                    binding.point.text = getString(R.string.please_set_the_correct_heart_rate_range)
                } else {
                    binding.point.text = getString(R.string.please_set_the_correct_power_range)
                }
                binding.point.visibility = View.VISIBLE
                return@setOnClickListener
            }
            // The listener gets the strings, not parsed numbers, and the keyboard is hidden before
            // the dialog goes away.
            listener?.onConfirm(textBegin, textEnd)
            SoftKeyboardUtil.hideSoftKeyboard(requireContext(), binding.etBegin, binding.etEnd)
            dismiss()
        }
    }
    /**
     * Window attributes are set in onStart, when the dialog window exists: full width, content
     * height, centered, with a transparent background so only the layout's own background shows.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
