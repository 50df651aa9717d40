/*
 * Shows and edits a rider's FTP and the lower bounds of power zones 2 to 7, all held in a
 * UserInformationViewModel taken from the hosting UserInfoActivity. Tapping a row opens a wheel
 * picker built by zoneValuePicker, and choosing a value writes it back to the view model.
 * Observers then redraw that zone's low bound and the previous zone's high bound from the same
 * value. The calculate button fills every zone from FTP at once. The lifecycle order matters:
 * onAttach checks the host, onCreateView sets the binding and view model, and onActivityCreated
 * wires the listeners and observers.
 */
package com.melnevel.globalapp.devicemodule.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.FragmentUserPwrZoneSettingBinding
import com.melnevel.globalapp.devicemodule.activity.UserInfoActivity
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.devicemodule.model.UserInformationViewModel

//功率区间设置
class UserPwrZoneSettingFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so a back tap while it is null does nothing.
     */
    private var listener: UserInfoInterface? = null
    private lateinit var binding: FragmentUserPwrZoneSettingBinding
    /**
     * Assigned only in onCreateView, so reading it earlier throws because it is lateinit.
     */
    lateinit var userInformationViewModel: UserInformationViewModel
    companion object {
        const val TAG = "UserPwrZoneSettingFragment"

        fun newInstance(): UserPwrZoneSettingFragment {
            return UserPwrZoneSettingFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserPwrZoneSettingBinding.inflate(inflater, container, false)
        // The cast means this fragment works only inside a UserInfoActivity, and any other host
        // throws ClassCastException here.
        userInformationViewModel = (activity as UserInfoActivity).initViewModel()
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Builds a single-column picker over every integer from startValue to endValue inclusive,
     * opened on initValue. On confirm, the chosen wheel position is mapped back to its integer and
     * passed to onSelect.
     */
    private fun zoneValuePicker(
        initValue: Int,
        startValue:Int,
        endValue: Int,
        titleText: String,
        onSelect: (newValue: Int) -> Unit
    ): OptionsPickerView<Int> {
        val pickerValues = mutableListOf<Int>()
        for (i in startValue..endValue) {
            pickerValues.add(i)
        }
        // Inside the range the position equals initValue - startValue. For example, 200 in
        // 100..500 sits at position 100.
        val initIndex = pickerValues.indexOf(initValue)

        val pvOptions: OptionsPickerView<Int> = OptionsPickerBuilder(
            context
        ) { options1, _, _, _ ->
            onSelect(pickerValues[options1])
        }
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
            .setTitleText(titleText)
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.string_ok))
            .setCancelText(getString(R.string.string_cancel))
            .build()
        // The list must be set before setSelectOptions, since the selection index refers to this
        // list.
        pvOptions.setPicker(pickerValues)
        pvOptions.setSelectOptions(initIndex)

        return pvOptions
    }

    /**
     * Runs after onCreateView, so binding and userInformationViewModel are already set when the
     * listeners and observers are wired here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.include.llBack.setOnClickListener {
            listener?.onBackClicked()
        }

        binding.include.tvTitle.text = getString(R.string.power_zones)

        binding.ftpLayout.setOnClickListener {
            // An FTP of 0 is treated as unset, and the picker opens at 200 within the fixed
            // 100..500 range.
            val currFtp = userInformationViewModel.userInfoBean.value!!.ftp
            var startFtp = currFtp
            if (currFtp == 0) {
                startFtp = 200
            }
            val pickerFTP = zoneValuePicker(startFtp, 100, 500, "FTP") {
                // The bean is changed in place, then the same object is posted again so that its
                // observers fire and ftpText refreshes.
                userInformationViewModel.userInfoBean.value?.ftp = it
                userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
            }
            pickerFTP.show()
        }
        binding.powerZone2Layout.setOnClickListener {
            val currPowerZone2Low = userInformationViewModel.powerZone2Low.value!!
            val powerZone3Low = userInformationViewModel.powerZone3Low.value!!
            // Zone 2's range runs from 2 up to two below zone 3's low. For example, a zone 3 low
            // of 150 gives the choices 2..148.
            val picker = zoneValuePicker(currPowerZone2Low, 2, powerZone3Low-2, "Zone 2") {
                userInformationViewModel.powerZone2Low.value = it
            }
            picker.show()
        }
        binding.powerZone3Layout.setOnClickListener {
            val currPowerZone3Low = userInformationViewModel.powerZone3Low.value!!
            val powerZone2Low = userInformationViewModel.powerZone2Low.value!!
            val powerZone4Low = userInformationViewModel.powerZone4Low.value!!
            // Zones 3 to 6 are each bounded to at least 2 above the zone below and 2 below the
            // zone above, which keeps the lows rising. For example, a zone 2 low of 110 and a zone
            // 4 low of 180 allow 112..178 here.
            val picker = zoneValuePicker(currPowerZone3Low, powerZone2Low+2, powerZone4Low-2, "Zone 3") {
                userInformationViewModel.powerZone3Low.value = it
            }
            picker.show()
        }
        binding.powerZone4Layout.setOnClickListener {
            val currPowerZone4Low = userInformationViewModel.powerZone4Low.value!!
            val powerZone3Low = userInformationViewModel.powerZone3Low.value!!
            val powerZone5Low = userInformationViewModel.powerZone5Low.value!!
            val picker = zoneValuePicker(currPowerZone4Low, powerZone3Low+2, powerZone5Low-2, "Zone 4") {
                userInformationViewModel.powerZone4Low.value = it
            }
            picker.show()
        }
        binding.powerZone5Layout.setOnClickListener {
            val currPowerZone5Low = userInformationViewModel.powerZone5Low.value!!
            val powerZone4Low = userInformationViewModel.powerZone4Low.value!!
            val powerZone6Low = userInformationViewModel.powerZone6Low.value!!
            val picker = zoneValuePicker(currPowerZone5Low, powerZone4Low+2, powerZone6Low-2, "Zone 5") {
                userInformationViewModel.powerZone5Low.value = it
            }
            picker.show()
        }
        binding.powerZone6Layout.setOnClickListener {
            val currPowerZone6Low = userInformationViewModel.powerZone6Low.value!!
            val powerZone5Low = userInformationViewModel.powerZone5Low.value!!
            val powerZone7Low = userInformationViewModel.powerZone7Low.value!!
            val picker = zoneValuePicker(currPowerZone6Low, powerZone5Low+2, powerZone7Low-2, "Zone 6") {
                userInformationViewModel.powerZone6Low.value = it
            }
            picker.show()
        }
        binding.powerZone7Layout.setOnClickListener {
            val currPowerZone7Low = userInformationViewModel.powerZone7Low.value!!
            val powerZone6Low = userInformationViewModel.powerZone6Low.value!!
            // Zone 7 has no zone above it, so its upper limit is fixed at 999.
            val picker = zoneValuePicker(currPowerZone7Low, powerZone6Low+2, 999, "Zone 7") {
                userInformationViewModel.powerZone7Low.value = it
            }
            picker.show()
        }

        binding.calculateFTPZone.setOnClickListener {
            val currFtp = userInformationViewModel.userInfoBean.value!!.ftp
            // An FTP under 10, including an unset 0, leaves the zones unchanged.
            if (currFtp < 10) return@setOnClickListener
            // Each low is FTP times a fixed factor, truncated by toInt. FTP 200 gives 110, 150,
            // 180, 221, 240 and 350 for zones 2 to 7, and FTP 201 gives 110 for zone 2 because
            // 110.55 is cut down.
            userInformationViewModel.powerZone2Low.value = (userInformationViewModel.userInfoBean.value!!.ftp*0.55).toInt()
            userInformationViewModel.powerZone3Low.value = (userInformationViewModel.userInfoBean.value!!.ftp*0.75).toInt()
            userInformationViewModel.powerZone4Low.value = (userInformationViewModel.userInfoBean.value!!.ftp*0.9).toInt()
            userInformationViewModel.powerZone5Low.value = (userInformationViewModel.userInfoBean.value!!.ftp*1.105).toInt()
            userInformationViewModel.powerZone6Low.value = (userInformationViewModel.userInfoBean.value!!.ftp*1.2).toInt()
            userInformationViewModel.powerZone7Low.value = (userInformationViewModel.userInfoBean.value!!.ftp*1.75).toInt()
        }

        // The observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are not stacked on the old view.
        userInformationViewModel.userInfoBean.observe(this.viewLifecycleOwner) {
            binding.ftpText.text = it.ftp.toString()
        }
        userInformationViewModel.powerZone2Low.observe(this.viewLifecycleOwner) {
            binding.powerZone2Low.text = it.toString()
            // A zone's high bound is one below the next zone's low. A zone 2 low of 110 shows 109
            // as zone 1's high, so adjacent zones never overlap.
            binding.powerZone1High.text = (it-1).toString()
        }
        userInformationViewModel.powerZone3Low.observe(this.viewLifecycleOwner) {
            binding.powerZone3Low.text = it.toString()
            binding.powerZone2High.text = (it-1).toString()
        }
        userInformationViewModel.powerZone4Low.observe(this.viewLifecycleOwner) {
            binding.powerZone4Low.text = it.toString()
            binding.powerZone3High.text = (it-1).toString()
        }
        userInformationViewModel.powerZone5Low.observe(this.viewLifecycleOwner) {
            binding.powerZone5Low.text = it.toString()
            binding.powerZone4High.text = (it-1).toString()
        }
        userInformationViewModel.powerZone6Low.observe(this.viewLifecycleOwner) {
            binding.powerZone6Low.text = it.toString()
            binding.powerZone5High.text = (it-1).toString()
        }
        userInformationViewModel.powerZone7Low.observe(this.viewLifecycleOwner) {
            binding.powerZone7Low.text = it.toString()
            // Zone 7's low sets only zone 6's high, because no high bound is drawn for zone 7.
            binding.powerZone6High.text = (it-1).toString()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement UserInfoInterface, otherwise attaching fails at once
        // with a RuntimeException.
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
}
