/*
 * Builds a Compose screen for heart-rate zone settings on top of the host activity's
 * UserInformationViewModel. onCreateView takes the view model from the activity and fills the
 * picker labels. It then seeds remembered Compose state with each zone's lower bound as a fraction
 * of max HR and as a fraction of the heart rate reserve, and hands that state to
 * HrZoneSettingContent. showCalculationPicker stores the chosen calculation mode index in the view
 * model, and calculateHrZone reads that index to turn a coefficient into a bpm limit.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.userinfo.activity.WorkoutSettingActivity
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel

class UserHrZoneSettingFragment : Fragment() {
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    var listener: UserInfoInterface? = null
    /**
     * Picker labels. A label's position is the index written into hrZoneType, so the order must
     * match the 0 and 1 cases in calculateHrZone.
     */
    private val calculationList = ArrayList<String>()
    /**
     * Assigned at the start of onCreateView. The picker's confirm callback and the remembered
     * state all read it after that point.
     */
    lateinit var userInformationViewModel: UserInformationViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The host must be a WorkoutSettingActivity, or this cast throws ClassCastException.
        // onAttach separately requires UserInfoInterface.
        userInformationViewModel =
            (this.activity as WorkoutSettingActivity).initViewModel()
        // Fills calculationList before any picker can be opened from the composed content.
        initData()

        return ComposeView(requireContext()).apply {
            setContent {
                // Zone lower bounds as a fraction of max HR, and as a fraction of the heart rate reserve
                val hrZone1LowPercent = remember {
                    // remember has no keys, so this fraction is computed once per composition and
                    // does not follow later view model changes by itself. For example, hrZone1Low
                    // 114 with mhr 190 gives 0.6. Any of the !! throws a NullPointerException if
                    // the view model value is absent.
                    mutableStateOf(userInformationViewModel.hrZone1Low.value!!.toDouble()/userInformationViewModel.userInfoBean.value?.mhr!!)
                }
                val hrZone1LowReservePercent = remember {
                    // Reserve fraction is (bound - resting) / (max - resting). For example, bound
                    // 130, resting 60 and max 190 give 70 / 130 ≈ 0.538. The numerator is already
                    // a Double, so a zero denominator yields Infinity or NaN rather than throwing.
                    mutableStateOf((userInformationViewModel.hrZone1LowReserve.value!!-userInformationViewModel.userInfoBean.value?.quietHeartRate!!).toDouble()/
                    (userInformationViewModel.userInfoBean.value?.mhr!!-userInformationViewModel.userInfoBean.value?.quietHeartRate!!))
                }
                val hrZone2LowPercent = remember {
                    mutableStateOf(userInformationViewModel.hrZone2Low.value!!.toDouble()/userInformationViewModel.userInfoBean.value?.mhr!!)
                }
                val hrZone2LowReservePercent = remember {
                    mutableStateOf((userInformationViewModel.hrZone2LowReserve.value!!-userInformationViewModel.userInfoBean.value?.quietHeartRate!!).toDouble()/
                    (userInformationViewModel.userInfoBean.value?.mhr!!-userInformationViewModel.userInfoBean.value?.quietHeartRate!!))
                }
                val hrZone3LowPercent = remember {
                    mutableStateOf(userInformationViewModel.hrZone3Low.value!!.toDouble()/userInformationViewModel.userInfoBean.value?.mhr!!)
                }
                val hrZone3LowReservePercent = remember {
                    mutableStateOf((userInformationViewModel.hrZone3LowReserve.value!!-userInformationViewModel.userInfoBean.value?.quietHeartRate!!).toDouble()/
                            (userInformationViewModel.userInfoBean.value?.mhr!!-userInformationViewModel.userInfoBean.value?.quietHeartRate!!))
                }
                val hrZone4LowPercent = remember {
                    mutableStateOf(userInformationViewModel.hrZone4Low.value!!.toDouble()/userInformationViewModel.userInfoBean.value?.mhr!!)
                }
                val hrZone4LowReservePercent = remember {
                    mutableStateOf((userInformationViewModel.hrZone4LowReserve.value!!-userInformationViewModel.userInfoBean.value?.quietHeartRate!!).toDouble()/
                            (userInformationViewModel.userInfoBean.value?.mhr!!-userInformationViewModel.userInfoBean.value?.quietHeartRate!!))
                }
                val hrZone5LowPercent = remember {
                    mutableStateOf(userInformationViewModel.hrZone5Low.value!!.toDouble()/userInformationViewModel.userInfoBean.value?.mhr!!)
                }
                val hrZone5LowReservePercent = remember {
                    mutableStateOf((userInformationViewModel.hrZone5LowReserve.value!!-userInformationViewModel.userInfoBean.value?.quietHeartRate!!).toDouble()/
                            (userInformationViewModel.userInfoBean.value?.mhr!!-userInformationViewModel.userInfoBean.value?.quietHeartRate!!))
                }
                // maxHR and userRestingHR keep the nullable values as they are (no !!), unlike the
                // fractions above.
                val maxHR = remember {
                    mutableStateOf(userInformationViewModel.userInfoBean.value?.mhr)
                }
                val userRestingHR = remember {
                    mutableStateOf(userInformationViewModel.userInfoBean.value?.quietHeartRate)
                }
                QiWuTheme {
                    // Arguments run from zone 5 down to zone 1, each max-HR fraction followed by
                    // its reserve fraction. this@apply passes the ComposeView itself.
                    HrZoneSettingContent(
                        this@UserHrZoneSettingFragment,
                        userRestingHR,
                        this@apply,
                        maxHR,
                        hrZone5LowPercent,
                        hrZone5LowReservePercent,
                        hrZone4LowPercent,
                        hrZone4LowReservePercent,
                        hrZone3LowPercent,
                        hrZone3LowReservePercent,
                        hrZone2LowPercent,
                        hrZone2LowReservePercent,
                        hrZone1LowPercent,
                        hrZone1LowReservePercent
                    )
                }
            }
        }
    }

    /**
     * Label order defines the mode index: the first label maps to 0 and the second to 1.
     */
    private fun initData() {
        calculationList.add(getString(R.string.max_hr))
        calculationList.add(getString(R.string.stored_heart))
    }

    internal fun showCalculationPicker() {
        // The confirm callback writes the same index to hrZoneType and to heartRateComputeMode so
        // the two stay in step. calculateHrZone reads only hrZoneType.
        val optionsPickerView = OptionsPickerBuilder(
            requireContext()
        ) { options1, option2, options3, v ->
            userInformationViewModel.hrZoneType.value = options1
            userInformationViewModel.userInfoBean.value?.heartRateComputeMode = options1
        }
            .setOptionsSelectChangeListener { options1, options2, options3 -> }
            .setTitleText(
                getString(R.string.calculation)
            )
            .setTitleBgColor(Color.WHITE)
            .setCancelColor(Color.BLACK)
            .setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
            .setTitleColor(Color.BLACK)
            .setSubmitText(getString(R.string.ok))
            .setCancelText(getString(R.string.cancel))
            .build<String>()
        optionsPickerView.setPicker(calculationList)
        // Preselects the current mode. This throws if hrZoneType holds no value.
        optionsPickerView.setSelectOptions(userInformationViewModel.hrZoneType.value!!)
        optionsPickerView.show()
    }

    // hrZoneType 0: based on max HR; 1: based on heart rate reserve
    internal fun calculateHrZone(intervalCoefficient: Double, isCeil: Boolean = false): Int {
        // Stays 0 when hrZoneType is null or neither 0 nor 1, and when any exception is caught,
        // such as a missing userInfoBean or an uninitialized view model.
        var limit = 0
        try {
            when (userInformationViewModel.hrZoneType.value) {
                0 ->{
                    if (isCeil){
                        limit = Math.ceil(userInformationViewModel.userInfoBean.value!!.mhr * intervalCoefficient).toInt()
                    }else{
                        limit = (userInformationViewModel.userInfoBean.value!!.mhr * intervalCoefficient).toInt()
                    }
                }
                1 ->{
                    if (isCeil){
                        limit = Math.rint((userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate) * intervalCoefficient + userInformationViewModel.userInfoBean.value!!.quietHeartRate).toInt()
                    }else{
                        limit = ((userInformationViewModel.userInfoBean.value!!.mhr - userInformationViewModel.userInfoBean.value!!.quietHeartRate) * intervalCoefficient + userInformationViewModel.userInfoBean.value!!.quietHeartRate).toInt()
                    }
                }
            }
        } catch (ignore: Exception) {
        }
        return limit
    }

    /**
     * Recomputes the max-HR fractions from the current view model using the same formula as the
     * initial seeding. Writing each MutableState lets Compose recompose readers of that state.
     */
    private fun updateHrZone(
        fragment: UserHrZoneSettingFragment,
        hrZone1LowPercent: MutableState<Double>,
        hrZone2LowPercent: MutableState<Double>,
        hrZone3LowPercent: MutableState<Double>,
        hrZone4LowPercent: MutableState<Double>,
        hrZone5LowPercent: MutableState<Double>
    ){
        hrZone1LowPercent.value =
            fragment.userInformationViewModel.hrZone1Low.value!!.toDouble() / fragment.userInformationViewModel.userInfoBean.value?.mhr!!
        hrZone2LowPercent.value =
            fragment.userInformationViewModel.hrZone2Low.value!!.toDouble()/fragment.userInformationViewModel.userInfoBean.value?.mhr!!
        hrZone3LowPercent.value =
            fragment.userInformationViewModel.hrZone3Low.value!!.toDouble() / fragment.userInformationViewModel.userInfoBean.value?.mhr!!
        hrZone4LowPercent.value =
            fragment.userInformationViewModel.hrZone4Low.value!!.toDouble() / fragment.userInformationViewModel.userInfoBean.value?.mhr!!
        hrZone5LowPercent.value =
            fragment.userInformationViewModel.hrZone5Low.value!!.toDouble() / fragment.userInformationViewModel.userInfoBean.value?.mhr!!
    }

    /**
     * Recomputes the reserve fractions with the same (bound − resting) / (max − resting) formula
     * as the initial seeding. It has the same Infinity or NaN outcome when max equals resting.
     */
    private fun updateHrZoneReserve(
        fragment: UserHrZoneSettingFragment,
        hrZone1LowReservePercent: MutableState<Double>,
        hrZone2LowReservePercent: MutableState<Double>,
        hrZone3LowReservePercent: MutableState<Double>,
        hrZone4LowReservePercent: MutableState<Double>,
        hrZone5LowReservePercent: MutableState<Double>
    ){
        hrZone1LowReservePercent.value =
            (fragment.userInformationViewModel.hrZone1LowReserve.value!!-fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate!!).toDouble()/
            (fragment.userInformationViewModel.userInfoBean.value?.mhr!!-fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate!!)
        hrZone2LowReservePercent.value =
            (fragment.userInformationViewModel.hrZone2LowReserve.value!!-fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate!!).toDouble()/
            (fragment.userInformationViewModel.userInfoBean.value?.mhr!!-fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate!!)
        hrZone3LowReservePercent.value =
            (fragment.userInformationViewModel.hrZone3LowReserve.value!!-fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate!!).toDouble()/
            (fragment.userInformationViewModel.userInfoBean.value?.mhr!!-fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate!!)
        hrZone4LowReservePercent.value =
            (fragment.userInformationViewModel.hrZone4LowReserve.value!!-fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate!!).toDouble()/
            (fragment.userInformationViewModel.userInfoBean.value?.mhr!!-fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate!!)
        hrZone5LowReservePercent.value =
            (fragment.userInformationViewModel.hrZone5LowReserve.value!!-fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate!!).toDouble()/
            (fragment.userInformationViewModel.userInfoBean.value?.mhr!!-fragment.userInformationViewModel.userInfoBean.value?.quietHeartRate!!)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attachment fails with a RuntimeException when the host does not implement
        // UserInfoInterface.
        if (context is UserInfoInterface) {
            listener = context
        } else {
            throw RuntimeException("$context must implement UserInfoInterface")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, callers must expect listener to be null.
        listener = null
    }

    companion object {
        const val TAG = "UserHrZoneSettingFragment"
        const val MAX_RESTING_HR_VALUE = 100
        const val MIN_RESTING_HR_VALUE = 30
        /**
         * Takes no arguments and sets no Bundle; all data comes from the activity's view model in
         * onCreateView.
         */
        fun newInstance(): UserHrZoneSettingFragment {
            return UserHrZoneSettingFragment()
        }
    }
}
