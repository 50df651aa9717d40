/*
 * Lets the user choose how heart-rate zones are computed (from max heart rate or from heart-rate
 * reserve), set max and resting heart rate, and adjust the lower bound of five zones. All values
 * live in the BindingProcessViewModel obtained from the host BindingProcessActivity, so other
 * pages of the flow see the same data. Click handlers open wheel pickers built by zoneValuePicker
 * or showCalculationPicker and write the chosen value back into the view model, and the LiveData
 * observers registered in onViewCreated redraw the texts. The upper bound of zones 1 to 4 is never
 * stored; it is shown as the next zone's lower bound minus one. Back and next clicks are relayed
 * to the host through the listener captured in onAttach.
 */
package com.melnevel.globalapp.bindingprocess.fragment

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
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserBaseInfo
import com.melnevel.globalapp.databinding.FragmentUserHrRangeConfigBinding

class UserHrZoneConfigFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach, so back and next clicks outside that window do
     * nothing.
     */
    private var listener: OnBindingProcessModuleListener? = null  // 模块与activity间的事件通知
    lateinit var bindingProcessViewModel: BindingProcessViewModel
    lateinit var userHrZoneConfigBinding: FragmentUserHrRangeConfigBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 初始化 ViewModel
        userHrZoneConfigBinding =
            FragmentUserHrRangeConfigBinding.inflate(inflater, container, false)
        // The cast throws if the fragment is hosted by any other activity.
        bindingProcessViewModel = (this.activity as BindingProcessActivity).initViewModel()
        userHrZoneConfigBinding.lifecycleOwner = this

        // Fills calculationList, which showCalculationPicker needs as both the picker items and
        // the lookup for the current selection.
        initData()

        return userHrZoneConfigBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userHrZoneConfigBinding.apply {
            include1.llBack.setOnClickListener {
                // 回退到上一个界面
                listener?.onBackClicked()
            }

            calculationLayout.setOnClickListener {
                showCalculationPicker()
            }


            maxHeartRateLayout.setOnClickListener {
                // A max heart rate of 0 is treated as unset, so the wheel opens at 190.
                val initValue = bindingProcessViewModel.mUserInfo.value!!.mhr.let {
                    if (it != 0)
                        it
                    else
                        190
                }

                val picker = zoneValuePicker(initValue, MIN_HR_VALUE, MAX_HR_VALUE, "MHR") {
                    bindingProcessViewModel.mUserInfo.value?.mhr = it
                    // Posts the same user info object again so the mUserInfo observer reruns and
                    // redraws the max heart rate text.
                    bindingProcessViewModel.mUserInfo.postValue(bindingProcessViewModel.mUserInfo.value)
                }
                picker.show()
            }

            restingHeartRateLayout.setOnClickListener {
                // Both a missing user info and a value of 0 make the wheel open at 60.
                val initValue = (bindingProcessViewModel.mUserInfo.value?.quietHeartRate ?: 0).let {
                    if (it != 0)
                        it
                    else
                        60
                }
                val picker = zoneValuePicker(initValue, MIN_RESTING_HR_VALUE, MAX_RESTING_HR_VALUE, getString(R.string.resting_heart)) {
                    // Unlike the max heart rate picker, this writes the text directly and does not
                    // post mUserInfo, so observers are not notified.
                    userHrZoneConfigBinding.apply {
                        restingHeartRateText.text = it.toString()
                        bindingProcessViewModel.mUserInfo.value?.quietHeartRate = it
                    }
                }

                picker.show()
            }

            zone2Layout.setOnClickListener {
                val initValue = bindingProcessViewModel.hrZone2Low.value!!
                // Keeps zone 2 at least 2 above zone 1 and 2 below zone 3, so zone 1's shown upper
                // bound (zone 2 low minus 1) stays above zone 1's low. For example, zone1Low 95
                // and zone3Low 133 allow 97 to 131.
                val minValue = bindingProcessViewModel.hrZone1Low.value!! + 2
                val maxValue = bindingProcessViewModel.hrZone3Low.value!! - 2
                val picker = zoneValuePicker(initValue, minValue, maxValue, "Zone 2") {
                    bindingProcessViewModel.hrZone2Low.value = it
                }

                picker.show()
            }

            zone3Layout.setOnClickListener {
                val initValue = bindingProcessViewModel.hrZone3Low.value!!
                val minValue = bindingProcessViewModel.hrZone2Low.value!! + 2
                val maxValue = bindingProcessViewModel.hrZone4Low.value!! - 2
                val picker = zoneValuePicker(initValue, minValue, maxValue, "Zone 3") {
                    bindingProcessViewModel.hrZone3Low.value = it
                }

                picker.show()
            }

            zone4Layout.setOnClickListener {
                val initValue = bindingProcessViewModel.hrZone4Low.value!!
                val minValue = bindingProcessViewModel.hrZone3Low.value!! + 2
                val maxValue = bindingProcessViewModel.hrZone5Low.value!! - 2

                val picker = zoneValuePicker(initValue, minValue, maxValue, "Zone 4") {
                    bindingProcessViewModel.hrZone4Low.value = it
                }

                picker.show()
            }

            zone5Layout.setOnClickListener {
                val initValue = bindingProcessViewModel.hrZone5Low.value!!
                val minValue = bindingProcessViewModel.hrZone4Low.value!! + 2
                // Zone 5 has no higher neighbour, so its upper limit is the same 255 used for max
                // heart rate.
                val maxValue = 255
                val picker = zoneValuePicker(initValue, minValue, maxValue, "Zone 5") {
                    bindingProcessViewModel.hrZone5Low.value = it
                }

                picker.show()
            }

            btnReset.setOnClickListener {
                // A max heart rate below 10 is taken as not set, and zones are left unchanged.
                if (bindingProcessViewModel.mUserInfo.value!!.mhr < 10)
                    return@setOnClickListener

                bindingProcessViewModel.apply {
                    // Recomputes every bound from the current mode. In mode 0 with mhr 190,
                    // coefficient 0.5 gives 95 and 1.0 gives 190.
                    hrZone1Low.value = calculateHrZone(0.5)
                    hrZone2Low.value = calculateHrZone(0.6)
                    hrZone3Low.value = calculateHrZone(0.7)
                    hrZone4Low.value = calculateHrZone(0.8)
                    hrZone5Low.value = calculateHrZone(0.9)
                    hrZone5High.value = calculateHrZone(1.0)
                }
            }

            btnNext.setOnClickListener {
                listener?.onBtnNextClicked(BindingProcessActivity.Companion.PageName.PageHrZoneConfig)
            }
        }

        // Runs on every mUserInfo change, including the repost from the max heart rate picker.
        bindingProcessViewModel.mUserInfo.observe(viewLifecycleOwner) {
            it?.let {
                userHrZoneConfigBinding.apply {
                    // binding maxHR
                    maxHeartRateText.text = if (it.mhr in MIN_HR_VALUE..MAX_HR_VALUE)
                                                it.mhr.toString()
                                            else
                                                (220 - Util.getAgeByBirthDay(it.birthDate)).toString()
                    // Writes the shown value back into mhr, so a derived default becomes the
                    // stored max heart rate without a new post.
                    bindingProcessViewModel.mUserInfo.value?.mhr = maxHeartRateText.text.toString().toInt()
                    // binding calculation text
                    tvCurrentCalculation.text = if (it.heartRateComputeMode == 0) {
                        restingHeartRateLayout.visibility = View.GONE
                        // 使用最大心率计算
                        getString(R.string.max_hr)
                    } else {
                        // 使用储备心率计算
                        restingHeartRateLayout.visibility = View.VISIBLE
                        restingHeartRateText.text = it.quietHeartRate.toString()
                        getString(R.string.stored_heart)
                    }
                }
            }
        }



        bindingProcessViewModel.hrZone1Low.observe(viewLifecycleOwner) {
            userHrZoneConfigBinding.zone1Low.text = it.toString()
        }

        bindingProcessViewModel.hrZone2Low.observe(viewLifecycleOwner) {
            userHrZoneConfigBinding.apply {
                zone2Low.text = "$it"
                // Zone 1's upper bound is derived: zone2Low 114 shows zone1High 113. The next
                // three observers do the same for zones 2 to 4.
                zone1High.text = "${it - 1}"
            }
        }

        bindingProcessViewModel.hrZone3Low.observe(viewLifecycleOwner){
            userHrZoneConfigBinding.apply {
                zone3Low.text = "$it"
                zone2High.text = "${it - 1}"
            }
        }

        bindingProcessViewModel.hrZone4Low.observe(viewLifecycleOwner){
            userHrZoneConfigBinding.apply {
                zone4Low.text = "$it"
                zone3High.text = "${it - 1}"
            }
        }

        bindingProcessViewModel.hrZone5Low.observe(viewLifecycleOwner){
            userHrZoneConfigBinding.apply {
                zone5Low.text = "$it"
                zone4High.text = "${it - 1}"
            }
        }

        bindingProcessViewModel.hrZone5High.observe(viewLifecycleOwner){
            userHrZoneConfigBinding.zone5High.text = "$it"
        }
    }

    companion object {
        /**
         * Ranges of the resting and max heart rate wheels, both inclusive.
         */
        const val MIN_RESTING_HR_VALUE = 30
        const val MAX_RESTING_HR_VALUE = 100
        const val MIN_HR_VALUE = 100
        const val MAX_HR_VALUE = 255

        const val TAG = "UserHrZoneConfigFragment"

        fun newInstance(): UserHrZoneConfigFragment {
            return UserHrZoneConfigFragment()
        }
    }

    /**
     * Returns a bound for the given fraction of the range. Any exception, such as a null user
     * info, and any mode other than 0 or 1 give 0.
     */
    private fun calculateHrZone(intervalCoefficient: Double): Int {
        try {
            bindingProcessViewModel.mUserInfo.value!!.apply {
                when (heartRateComputeMode) {
                    0 -> return (mhr * intervalCoefficient).toInt() // 使用最大心率计算 => 最大心率 * 心率区间系数
                    // Reserve example: mhr 190 and resting 60 give a reserve of 130, and
                    // coefficient 0.5 gives 65 + 60 = 125.
                    1 -> return ((mhr - quietHeartRate) * intervalCoefficient).toInt() + quietHeartRate  // 使用储备心率计算 => 储备心率 * 心率区间系数 + 安静心率
                }
            }
        }
        catch (ex: Exception) {}

        return 0
    }

    /**
     * Index 0 is the max heart rate label and index 1 the reserve label; the selection is mapped
     * to a mode by comparing strings.
     */
    private val calculationList = ArrayList<String>()

    private fun initData() {
        // Clearing first keeps the list at two items when onCreateView runs again for a recreated
        // view.
        calculationList.clear()
        calculationList.add(getString(R.string.max_hr))
        calculationList.add(getString(R.string.stored_heart))
    }

    private fun showCalculationPicker() {
        val pvOptions = OptionsPickerBuilder(requireContext()) { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            val type = calculationList[options1]
            userHrZoneConfigBinding.tvCurrentCalculation.text = type

            if (type == getString(R.string.max_hr)) {
                // Changes the mode on the object in place without posting, so zones are not
                // recomputed until reset is pressed.
                bindingProcessViewModel.mUserInfo.value?.let{
                    it.heartRateComputeMode = 0
                }

                userHrZoneConfigBinding.restingHeartRateLayout.visibility = View.GONE
            } else {
                bindingProcessViewModel.mUserInfo.value?.let{
                    it.heartRateComputeMode = 1
                }
                userHrZoneConfigBinding.restingHeartRateLayout.visibility = View.VISIBLE
                // Defaults the resting heart rate to 60 only when it is null. An existing value,
                // including 0, is kept.
                if (bindingProcessViewModel.mUserInfo.value?.quietHeartRate == null){
                    userHrZoneConfigBinding.restingHeartRateText.text = "60"
                    bindingProcessViewModel.mUserInfo.value?.quietHeartRate = 60
                }
            }
        }.setOptionsSelectChangeListener { _, _, _ ->
        }.setTitleText(getString(R.string.calculation))
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(this.resources.getColor(R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build<String>()

        pvOptions.setPicker(calculationList)
        // Preselects the wheel by matching the label currently shown.
        pvOptions.setSelectOptions(calculationList.indexOf(userHrZoneConfigBinding.tvCurrentCalculation.text.toString()))
        pvOptions.show()
    }


    private fun zoneValuePicker(
        initValue: Int,
        startValue: Int,
        endValue: Int,
        titleText: String,
        onSelect: (Value: Int) -> Unit
    ): OptionsPickerView<Int> {
        // The range is inclusive at both ends. With 97 to 131 and initValue 114, the wheel opens
        // at position 17.
        val valueList = (startValue..endValue).toList()
        val initPosition = valueList.indexOf(initValue)

        val picker =
            OptionsPickerBuilder(this.context) { options1, _, _, _ -> onSelect(valueList[options1]) }
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(this.resources.getColor(R.color.colorPrimary))
                .setTitleText(titleText)
                .setTitleColor(Color.BLACK)
                .setSubmitText(getString(R.string.ok))
                .setCancelText(getString(R.string.cancel))
                .build<Int>()

        picker.setPicker(valueList)
        picker.setSelectOptions(initPosition)

        return picker
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            // A host that does not implement the listener makes the fragment fail as soon as it is
            // attached.
            throw RuntimeException(
                "$context must implement OnBindingProcessModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
