/*
 * Lets the user set an FTP value and six power-zone lower bounds, keeping them in the view model
 * shared with the host activity. Tapping the FTP row or a zone row opens a wheel picker from
 * zoneValuePicker. Each zone picker's range is bounded by the neighbouring zones, and the chosen
 * value is written back to the matching LiveData. Observers on those LiveData redraw the labels,
 * showing each zone's upper bound as the next zone's lower bound minus one. Reset recomputes every
 * bound from FTP, and back and done go to the host through the listener captured in onAttach.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.databinding.FragmentUserPwrRangeConfigBinding

class UserPwrZoneConfigFragment : Fragment() {
    /**
     * Obtained from the host activity in onCreateView, so it must be set before onActivityCreated
     * registers the click handlers and observers that read it.
     */
    lateinit var bindingProcessViewModel: BindingProcessViewModel


    private lateinit var userPwrZoneConfigBinding: FragmentUserPwrRangeConfigBinding

    /**
     * Set in onAttach and cleared in onDetach, so the safe calls drop back and done clicks that
     * arrive while detached.
     */
    private var listener: OnBindingProcessModuleListener? = null

    companion object {
        @JvmStatic
        fun newInstance() =
                UserPwrZoneConfigFragment()

        const val TAG = "UserPwrZoneConfigFragment"

        /**
         * Range offered by the FTP picker. DEFAULT_VALUE is where the picker opens when the stored
         * FTP is 0.
         */
        const val MIN_PWR_VALUE = 100
        const val MAX_PWR_VALUE = 500
        const val DEFAULT_VALUE = 200
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        userPwrZoneConfigBinding = FragmentUserPwrRangeConfigBinding.inflate(inflater, container, false)


        // The cast requires the host to be a BindingProcessActivity; any other host throws
        // ClassCastException here.
        bindingProcessViewModel = (activity as BindingProcessActivity).initViewModel()

        // Lets LiveData-bound expressions in the layout update with this fragment's lifecycle.
        userPwrZoneConfigBinding.lifecycleOwner = this
        return userPwrZoneConfigBinding.root

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        userPwrZoneConfigBinding.include1.llBack.setOnClickListener {
            listener?.onBackClicked()
        }

        userPwrZoneConfigBinding.ftpLayout.setOnClickListener {
            // An FTP of 0 counts as unset, so the picker opens at 200 instead.
            val ftpTmp = bindingProcessViewModel.mUserInfo.value!!.ftp
            zoneValuePicker(if (ftpTmp == 0) {
                DEFAULT_VALUE
            } else {
                ftpTmp
            }, MIN_PWR_VALUE, MAX_PWR_VALUE, "FTP") {
                bindingProcessViewModel.mUserInfo.value?.ftp = it
                // The user info object is changed in place, so re-posting the same instance is
                // what makes its observers run again.
                bindingProcessViewModel.mUserInfo.postValue(bindingProcessViewModel.mUserInfo.value)
            }.show()
        }
        userPwrZoneConfigBinding.powerZone2Layout.setOnClickListener {
            val zoneTmp = bindingProcessViewModel.powerZone2Low.value!!
            // Keeps zone 2 at least two below zone 3. For example, if zone 3 starts at 150, the
            // picker offers 2..148.
            zoneValuePicker(zoneTmp, 2, bindingProcessViewModel.powerZone3Low.value!! - 2, "Zone 2") {
                bindingProcessViewModel.powerZone2Low.value = it
            }.show()
        }
        userPwrZoneConfigBinding.powerZone3Layout.setOnClickListener {
            val zoneTmp = bindingProcessViewModel.powerZone3Low.value!!
            zoneValuePicker(zoneTmp, bindingProcessViewModel.powerZone2Low.value!! + 2, bindingProcessViewModel.powerZone4Low.value!! - 2, "Zone 3") {
                bindingProcessViewModel.powerZone3Low.value = it
            }.show()
        }
        userPwrZoneConfigBinding.powerZone4Layout.setOnClickListener {
            val zoneTmp = bindingProcessViewModel.powerZone4Low.value!!
            zoneValuePicker(zoneTmp, bindingProcessViewModel.powerZone3Low.value!! + 2, bindingProcessViewModel.powerZone5Low.value!! - 2, "Zone 4") {
                bindingProcessViewModel.powerZone4Low.value = it
            }.show()
        }
        userPwrZoneConfigBinding.powerZone5Layout.setOnClickListener {
            val zoneTmp = bindingProcessViewModel.powerZone5Low.value!!
            zoneValuePicker(zoneTmp, bindingProcessViewModel.powerZone4Low.value!! + 2, bindingProcessViewModel.powerZone6Low.value!! - 2, "Zone 5") {
                bindingProcessViewModel.powerZone5Low.value = it
            }.show()
        }
        userPwrZoneConfigBinding.powerZone6Layout.setOnClickListener {
            val zoneTmp = bindingProcessViewModel.powerZone6Low.value!!
            zoneValuePicker(zoneTmp, bindingProcessViewModel.powerZone5Low.value!! + 2, bindingProcessViewModel.powerZone7Low.value!! - 2, "Zone 6") {
                bindingProcessViewModel.powerZone6Low.value = it
            }.show()
        }
        userPwrZoneConfigBinding.powerZone7Layout.setOnClickListener {
            val zoneTmp = bindingProcessViewModel.powerZone7Low.value!!
            // Zone 7 has no zone above it, so its ceiling is a fixed 999.
            zoneValuePicker(zoneTmp, bindingProcessViewModel.powerZone6Low.value!! + 2, 999, "Zone 7") {
                bindingProcessViewModel.powerZone7Low.value = it
            }.show()
        }
        // Resets the zone lower bounds to fixed fractions of the FTP
        userPwrZoneConfigBinding.btnReset.setOnClickListener {
            // Values below 10 are treated as no usable FTP, and the zones are left unchanged.
            if (bindingProcessViewModel.mUserInfo.value!!.ftp < 10) {
                return@setOnClickListener
            }
            // Each bound is FTP times a fraction, truncated by toInt. For FTP 200 this gives zone
            // 2 at 110, zone 3 at 150, zone 4 at 180 and zone 7 at 350. postValue delivers the
            // results later on the main thread.
            bindingProcessViewModel.powerZone2Low.postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 0.55).toInt())
            bindingProcessViewModel.powerZone3Low.postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 0.75).toInt())
            bindingProcessViewModel.powerZone4Low.postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 0.9).toInt())
            bindingProcessViewModel.powerZone5Low.postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 1.105).toInt())
            bindingProcessViewModel.powerZone6Low.postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 1.20).toInt())
            bindingProcessViewModel.powerZone7Low.postValue((bindingProcessViewModel.mUserInfo.value!!.ftp * 1.75).toInt())
        }

        userPwrZoneConfigBinding.btnNext.run {
            // This page ends the flow, so the shared next button is relabelled and reports
            // PagePwrZoneConfig as finished.
            this.text = getString(R.string.done)
            setOnClickListener {
                listener?.onBtnDone(BindingProcessActivity.Companion.PageName.PagePwrZoneConfig)
            }
        }




        // Normalises FTP for display: values outside 100..500 show as 200. The displayed text is
        // then parsed back into the same user info object without re-posting. For example, a
        // stored 0 becomes 200 in both the label and the model.
        bindingProcessViewModel.mUserInfo.observe(viewLifecycleOwner, Observer {
            it?.let {
                it.ftp.also { ftp ->
                    userPwrZoneConfigBinding.ftpText.text = if (ftp in 100..500) {
                        ftp.toString()
                    } else {
                        "200"
                    }
                }
                bindingProcessViewModel.mUserInfo.value?.run {
                    this.ftp = userPwrZoneConfigBinding.ftpText.text.toString().toInt()
                }
            }
        })





        // Each zone observer also fills the previous zone's upper bound. For example, zone 3
        // starting at 150 shows zone 2 ending at 149.
        bindingProcessViewModel.powerZone2Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone2Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone1High.text = (it - 1).toString()
        })
        bindingProcessViewModel.powerZone3Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone3Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone2High.text = (it - 1).toString()
        })
        bindingProcessViewModel.powerZone4Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone4Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone3High.text = (it - 1).toString()
        })
        bindingProcessViewModel.powerZone5Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone5Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone4High.text = (it - 1).toString()
        })
        bindingProcessViewModel.powerZone6Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone6Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone5High.text = (it - 1).toString()
        })
        bindingProcessViewModel.powerZone7Low.observe(viewLifecycleOwner, Observer {
            userPwrZoneConfigBinding.powerZone7Low.text = it.toString()
            userPwrZoneConfigBinding.powerZone6High.text = (it - 1).toString()
        })
    }

    /**
     * Builds a list of every integer from startValue to endValue and preselects the index of
     * initValue. On confirm it maps the chosen index back through the same list and passes that
     * value to onSelect. The picker is returned unshown, so the caller must call show.
     */
    private fun zoneValuePicker(
            initValue: Int,
            startValue: Int,
            endValue: Int,
            titleText: String,
            onSelect: (Int) -> Unit
    ): OptionsPickerView<Int> {
        val minToMaxList = (startValue..endValue).toList()
        val tmp = minToMaxList.indexOf(initValue)
        // options1 is an index into minToMaxList, not the value itself.
        val builder = OptionsPickerBuilder(context) { options1: Int, _: Int, _: Int, _: View? ->
            onSelect(minToMaxList[options1])
        }
        builder.setTitleBgColor(Color.WHITE)
        builder.setCancelColor(Color.BLACK)
        builder.setSubmitColor(requireContext().resources.getColor(R.color.colorPrimary))
        builder.setTitleText(titleText)
        builder.setTitleColor(Color.BLACK)
        builder.setSubmitText(this.getString(R.string.ok))
        builder.setCancelText(this.getString(R.string.cancel))
        return builder.build<Int>().apply {
            setPicker(minToMaxList)
            setSelectOptions(tmp)
        }
    }


    /**
     * The host must implement OnBindingProcessModuleListener; otherwise attaching fails with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBindingProcessModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so the fragment does not keep it after detaching.
        listener = null
    }
}
