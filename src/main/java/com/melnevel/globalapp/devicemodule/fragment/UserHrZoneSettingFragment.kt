/*
 * Lets the user edit a maximum heart rate and the lower bounds of heart-rate zones 2 to 5, each
 * through a wheel picker bounded by neighbouring values, and can recompute all five zone lows from
 * the maximum. All state lives in the UserInformationViewModel taken from the hosting
 * UserInfoActivity. Click handlers write into its LiveData, and observers copy values back into
 * the views, showing each zone's upper end as the next zone's low minus 1. onCreateView must run
 * before onActivityCreated, because the handlers use the binding and view model it sets. The host
 * must implement UserInfoInterface, which receives back clicks.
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
import com.melnevel.globalapp.databinding.FragmentUserHrZoneSettingBinding
import com.melnevel.globalapp.devicemodule.activity.UserInfoActivity
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.devicemodule.model.UserInformationViewModel

class UserHrZoneSettingFragment : Fragment() {
    private var listener: UserInfoInterface? = null
    private lateinit var binding: FragmentUserHrZoneSettingBinding
    /**
     * Assigned in onCreateView from the host activity, so it is shared with the other screens of
     * that activity rather than owned by this fragment.
     */
    lateinit var userInformationViewModel: UserInformationViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserHrZoneSettingBinding.inflate(inflater, container, false)
        // The unchecked cast throws ClassCastException if the fragment is placed in any other
        // activity.
        val mActivity = activity as UserInfoActivity
        userInformationViewModel = mActivity.initViewModel()
        //关联视图
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.include.llBack.setOnClickListener {
            listener?.onBackClicked()
        }
        binding.include.tvTitle.text = getString(R.string.heart_rate_zones)
        binding.maxHeartRateLayout.setOnClickListener {
            // Requires userInfoBean to already hold a value. An MHR of 0 is treated as unset, so
            // the picker opens at 190 within 100..255.
            val maxHR = userInformationViewModel.userInfoBean.value!!.MHR
            zoneValuePicker(
                if (maxHR == 0) 190 else maxHR,
                100,
                255,
                "MHR"
            ) { value ->
                userInformationViewModel.userInfoBean.value?.MHR = value
                // The bean is changed in place, so it is posted again to make observers fire and
                // redraw the MHR text.
                userInformationViewModel.userInfoBean.postValue(userInformationViewModel.userInfoBean.value)
            }.show()
        }
        binding.zone2Layout.setOnClickListener {
            val zone2Lower = userInformationViewModel.hrZone2Low.value!!
            val zone1Lower = userInformationViewModel.hrZone1Low.value!!
            val zone3Lower = userInformationViewModel.hrZone3Low.value!!
            // Each zone low stays at least 2 below the next zone's low, so the shown high (next
            // low minus 1) stays above this low. With zone 1 at 90 and zone 3 at 140, zone 2 may
            // range 92..138.
            zoneValuePicker(
                zone2Lower,
                zone1Lower + 2,
                zone3Lower - 2,
                "Zone 2"
            ) { value -> userInformationViewModel.hrZone2Low.value = value }.show()
        }

        // Same neighbour rule as zone 2: with zone 2 at 114 and zone 4 at 152, zone 3 may range
        // 116..150.
        binding.zone3Layout.setOnClickListener {
            val zone3Lower = userInformationViewModel.hrZone3Low.value!!
            val zone2Lower = userInformationViewModel.hrZone2Low.value!!
            val zone4Lower = userInformationViewModel.hrZone4Low.value!!
            zoneValuePicker(
                zone3Lower,
                zone2Lower + 2,
                zone4Lower - 2,
                "Zone 3"
            ) { value -> userInformationViewModel.hrZone3Low.value = value }.show()
        }

        // With zone 3 at 133 and zone 5 at 171, zone 4 may range 135..169.
        binding.zone4Layout.setOnClickListener {
            val zone4Lower = userInformationViewModel.hrZone4Low.value!!
            val zone3Lower = userInformationViewModel.hrZone3Low.value!!
            val zone5Lower = userInformationViewModel.hrZone5Low.value!!
            zoneValuePicker(
                zone4Lower,
                zone3Lower + 2,
                zone5Lower - 2,
                "Zone 4"
            ) { value -> userInformationViewModel.hrZone4Low.value = value }.show()
        }

        binding.zone5Layout.setOnClickListener {
            val zone5Lower = userInformationViewModel.hrZone5Low.value!!
            val zone4Lower = userInformationViewModel.hrZone4Low.value!!

            // Zone 5 has no upper neighbour, so its ceiling is the fixed 255 rather than the
            // current MHR.
            zoneValuePicker(
                zone5Lower,
                zone4Lower + 2,
                255,
                "Zone 5"
            ) { value -> userInformationViewModel.hrZone5Low.value = value }.show()
        }

        binding.calculateHRZone.setOnClickListener {
            // Does nothing when no user info is loaded yet or when MHR is below 10.
            val maxHR = userInformationViewModel.userInfoBean.value?.MHR ?: return@setOnClickListener
            if (maxHR < 10) return@setOnClickListener

            // Each low is a fixed fraction of MHR, truncated by toInt. For MHR 190 this gives 95,
            // 114, 133, 152 and 171. The gaps of 19 keep each low more than 2 below the next, as
            // the pickers require.
            userInformationViewModel.hrZone1Low.value = (0.5 * maxHR).toInt()
            userInformationViewModel.hrZone2Low.value = (0.6 * maxHR).toInt()
            userInformationViewModel.hrZone3Low.value = (0.7 * maxHR).toInt()
            userInformationViewModel.hrZone4Low.value = (0.8 * maxHR).toInt()
            userInformationViewModel.hrZone5Low.value = (0.9 * maxHR).toInt()
        }

        // 使用 Lifecycle Owner 监听 LiveData
        userInformationViewModel.userInfoBean.observe(viewLifecycleOwner) {
            // MHR is shown as text; edits happen only through the picker.
            binding.maxHeartRateText.setText(it.MHR.toString())
        }

        userInformationViewModel.hrZone1Low.observe(viewLifecycleOwner) {
            binding.zone1Low.setText(it.toString())
        }
        // Zone 1's high is derived here, so with zone 2 at 114 zone 1 shows 95..113. Zone 5's high
        // is never set by this code.
        userInformationViewModel.hrZone2Low.observe(viewLifecycleOwner) {
            binding.zone2Low.setText(it.toString())
            binding.zone1High.setText((it - 1).toString())
        }
        userInformationViewModel.hrZone3Low.observe(viewLifecycleOwner) {
            binding.zone3Low.setText(it.toString())
            binding.zone2High.setText((it - 1).toString())
        }
        userInformationViewModel.hrZone4Low.observe(viewLifecycleOwner) {
            binding.zone4Low.setText(it.toString())
            binding.zone3High.setText((it - 1).toString())
        }
        userInformationViewModel.hrZone5Low.observe(viewLifecycleOwner) {
            binding.zone5Low.setText(it.toString())
            binding.zone4High.setText((it - 1).toString())
        }
    }

    /**
     * Offers every integer from startValue to endValue inclusive. The chosen wheel position maps
     * back to its value through the same list, and that value is passed to callBack. The picker is
     * returned unshown, so each caller calls show().
     */
    private fun zoneValuePicker(initValue: Int, startValue: Int, endValue: Int, titleText: String, callBack: (value: Int) -> Unit): OptionsPickerView<Int> {
        val selectedIndexs = (startValue..endValue).toList()
        val index = selectedIndexs.indexOf(initValue)

        val pvOptions = OptionsPickerBuilder(context) { options1, _, _, _ ->
            callBack(selectedIndexs[options1])
        }
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
            .setTitleText(titleText)
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.string_ok))
            .setCancelText(getString(R.string.string_cancel))
            .build<Int>().apply {
                setPicker(selectedIndexs)
                setSelectOptions(index)
            }
        return pvOptions
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement UserInfoInterface; otherwise attaching fails at once with a
        // RuntimeException.
        if (context is UserInfoInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement UserInfoInterface")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a late back click, which uses a safe call, does nothing once the
        // fragment is detached.
        listener = null
    }

    companion object {
        const val TAG = "UserHrZoneSettingFragment"
        @JvmStatic
        fun newInstance(): UserHrZoneSettingFragment = UserHrZoneSettingFragment()
    }
}
