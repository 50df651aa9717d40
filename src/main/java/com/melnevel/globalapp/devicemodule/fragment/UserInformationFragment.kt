/*
 * Shows the user's avatar, height and weight from a view model shared across the host activity,
 * and provides edit and back buttons. onCreateView binds the view model and registers the
 * observer. onActivityCreated then runs init, which sets the unit fields from the system settings.
 * The observer is only called once the view is started, so the formatting reads units that are
 * already set. Each onResume asks the view model to fetch the data again, and the results come
 * back through the userInfoBean observer.
 */
package com.melnevel.globalapp.devicemodule.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.UserInformationFragmentBinding
import com.melnevel.globalapp.devicemodule.activity.UserInfoActivity
import com.melnevel.globalapp.devicemodule.activity.UserInfoInterface
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.model.UserInformationViewModel
import com.melnevel.globalapp.util.UnitType
import com.squareup.picasso.Picasso

class UserInformationFragment : Fragment() {

    companion object {
        fun newInstance(): UserInformationFragment {
            return UserInformationFragment()
        }
    }

    /**
     * Set in onAttach and cleared in onDetach, so it is null only while the fragment is detached.
     */
    private var listener: UserInfoInterface? = null
    private var userIdentity: UserIdentity? = null
    /**
     * Both units stay metric unless init finds a setting. They are read each time the observer
     * formats height or weight.
     */
    private var unitTypeHeight = UnitType.Metric
    private var unitTypeWeight = UnitType.Metric

    private lateinit var userInformationFragmentBinding : UserInformationFragmentBinding
    private lateinit var userInformationViewModel : UserInformationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        userInformationFragmentBinding = UserInformationFragmentBinding.inflate(inflater, container, false)

        // The view model is scoped to the activity, not the fragment, so every caller that asks
        // the activity's provider for this class gets the same instance and data.
        userInformationViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(
            UserInformationViewModel::class.java)
        userInformationFragmentBinding.userModel = userInformationViewModel
        userInformationFragmentBinding.lifecycleOwner = this

        // Uses the view's lifecycle owner, so the observer is removed when the view is destroyed.
        // A value already held by the shared view model is delivered again once the view starts.
        userInformationViewModel.userInfoBean.observe(viewLifecycleOwner){
            //用户头像
            StringUtil.spliceAvatarUrl(Constants.API_HOST, it.avatar).let {
                // An empty URL skips the image load, and the image view keeps whatever it showed
                // before.
                if (it.isNotEmpty()) {
                    Picasso.get().load(it).into(userInformationFragmentBinding.avatarImageView)
                }
            }

            //用户身高
            userInformationFragmentBinding.tvHeight.text = "   "+ValueUnitConverter.getHeightInteger(it.height, unitTypeHeight)+
                    " "+ ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)+"   "
            //用户体重
            userInformationFragmentBinding.tvWeight.text = "   "+ValueUnitConverter.getWeightInteger(it.weight, unitTypeWeight)+
                    " "+ ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)+"   "
        }

        //跳转编辑界面
        userInformationFragmentBinding.editButton.setOnClickListener {
            val editFragment = UserInformationEditFragment.newInstance(false)
            // The edit screen is added over the container, not swapped in, and it goes on the back
            // stack so that Back pops it off.
            activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container,editFragment)
                ?.addToBackStack(null)?.commit()
        }

        userInformationFragmentBinding.ivBack.setOnClickListener {
            // The host must be a UserInfoActivity, because this cast is not guarded. onAttach only
            // checks for the interface. During first registration, Back goes to the homepage
            // instead.
            if ((activity as UserInfoActivity).isFirstRegistration){
                listener?.jumpToHomepage()
            }else{
                activity?.onBackPressed()
            }
        }

        return userInformationFragmentBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time so that the listener is never an object of the wrong type.
        if (context !is UserInfoInterface){
            throw RuntimeException("$context must implement UserInfoInterface")
        }
        listener = context
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // The data is requested again on every resume.
        userInformationViewModel.requestUserInformation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    /**
     * unitMetric 0 gives metric for both and 1 gives statute for both. For 2, each field is metric
     * only when its own flag is 0. For example, unitHeight 1 and unitWeight 0 give statute height
     * and metric weight. Any other value, or no settings, leaves the metric defaults.
     */
    private fun init() {
        userIdentity = UserIdentity()
        //获取用户设置里面 单位公英制值  0x00 Metric, 0x01 Statute, 0x02 自定义

        val mUserSetting = userIdentity!!.sysSettingVer2
        mUserSetting?.run {
            when {
                unitMetric == 0 -> {
                    unitTypeHeight = UnitType.Metric
                    unitTypeWeight = UnitType.Metric
                }
                unitMetric == 1 -> {
                    unitTypeHeight = UnitType.Statute
                    unitTypeWeight = UnitType.Statute
                }
                unitMetric == 2 -> {
                    unitTypeHeight =
                        if (unitHeight == 0) UnitType.Metric else UnitType.Statute
                    unitTypeWeight =
                        if (unitWeight == 0) UnitType.Metric else UnitType.Statute
                }
            }
        }
    }
}
