/*
 * Shows the user's profile from a view model shared with the host activity: the avatar is loaded
 * with Picasso, and height and weight are shown in metric or imperial units taken from saved
 * settings. onAttach requires the host to implement UserInfoInterface. onActivityCreated picks the
 * units, each onResume asks the view model to fetch again, and the observer set up in onCreateView
 * draws the result. The edit button stacks an edit fragment over this one, and the back button
 * leaves in a way that depends on whether this is the first registration.
 */
package com.melnevel.globalapp.userinfo.fragment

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
import com.melnevel.globalapp.userinfo.model.UserInformationViewModel
import com.melnevel.globalapp.util.UnitType
import com.squareup.picasso.Picasso

class UserInformationFragment : Fragment() {

    private lateinit var userInformationViewModel: UserInformationViewModel

    private lateinit var userInformationFragmentBinding: UserInformationFragmentBinding

    private var listener : UserInfoInterface? = null

    private lateinit var userIdentity: UserIdentity
    /**
     * Both unit fields stay Metric when no settings exist or unitMetric is not 0, 1 or 2.
     */
    private var unitTypeHeight = UnitType.Metric//身高格式是公制还是英制
    private var unitTypeWeight = UnitType.Metric//体重格式是公制还是英制

    companion object {
        fun newInstance() = UserInformationFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        userInformationFragmentBinding = UserInformationFragmentBinding.inflate(inflater, container, false)
        // The view model is scoped to requireActivity(), so it outlives this fragment and is the
        // same instance for every fragment of that activity that asks for this class.
        userInformationViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory()).get(UserInformationViewModel::class.java)
        userInformationFragmentBinding.setUserModel(userInformationViewModel)
        userInformationFragmentBinding.setLifecycleOwner(this)

        // LiveData delivers nothing until the view lifecycle is STARTED, which comes after
        // onActivityCreated, so init has already set the unit fields before the first value is
        // drawn.
        userInformationViewModel.userInfoBean.observe(viewLifecycleOwner) {
            val url = StringUtil.spliceAvatarUrl(Constants.API_HOST, it.avatar)
            // With an empty URL no load is started, and the image view keeps whatever it showed
            // before.
            if (url.isNotEmpty()) {
                Picasso.get().load(url).into(userInformationFragmentBinding.avatarImageView)
            }
            //=======================================这里对获取到的身高值数值和单位信息做转换===================================================
            userInformationFragmentBinding.tvHeight.text = "   ${ValueUnitConverter.getHeightInteger(it.height, unitTypeHeight)} ${ValueUnitConverter.getUnitHeight(0.0, unitTypeHeight)}   "
            userInformationFragmentBinding.tvWeight.text = "   ${ValueUnitConverter.getWeightInteger(it.weight, unitTypeWeight)} ${ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)}   "
        }

        userInformationFragmentBinding.editButton.setOnClickListener {
            // The cast throws if the host is not a UserInfoActivity. The new fragment is stored on
            // the activity before the transaction runs.
            val editFragment = UserInformationEditFragment.newInstance(false).also { (activity as UserInfoActivity).userInformationEditFragment = it }
            // The fragment is added rather than replaced, so this view stays underneath it, and
            // addToBackStack lets Back remove the edit fragment again.
            activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container, editFragment)?.addToBackStack(null)?.commit()
        }
        userInformationFragmentBinding.ivBack.setOnClickListener {
            val act = activity as UserInfoActivity
            // During first registration there is nothing to go back to, so the listener sends the
            // user to the home page instead.
            if (act.isFirstRegistration) {
                listener?.jumpToHomepage()
            } else {
                activity?.onBackPressed()
            }
        }
        return userInformationFragmentBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        //判断这个fragment是否被正确绑定到要承载它的activity
        if (context is UserInfoInterface) {
            listener = context
        } else {
            // Throwing here stops an unsuitable host at attach time, before any click handler can
            // need the listener.
            throw RuntimeException(context.toString() + " must implement UserInfoInterface")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the field drops the reference to the activity once the fragment is detached.
        listener = null
    }


    override fun onResume() {
        super.onResume()

        // The fetch runs on every resume, so the profile is reloaded each time the fragment comes
        // back to the foreground.
        userInformationViewModel.requestUserInformation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        init()
    }

    /**
     * 读取用户偏好设置，并确定单位(公制/英制)
     */
    private fun init() {
        userIdentity = UserIdentity()
        val sysSettingVer2 = userIdentity.getSysSettingVer2()
        if (sysSettingVer2 != null) {
            if (sysSettingVer2.unitMetric == 0) {//公制
                unitTypeHeight = UnitType.Metric
                unitTypeWeight = UnitType.Metric
            } else if (sysSettingVer2.unitMetric == 1) {//英制
                unitTypeHeight = UnitType.Statute
                unitTypeWeight = UnitType.Statute
            } else if (sysSettingVer2.unitMetric == 2) {//都有(就是分开设置)
                // In split mode any value other than 0 counts as imperial; for example, unitHeight
                // 1 and unitHeight 3 both give Statute.
                unitTypeHeight = if (sysSettingVer2.unitHeight == 0) UnitType.Metric else UnitType.Statute//0:公制, 1:英制
                unitTypeWeight = if (sysSettingVer2.unitWeight == 0) UnitType.Metric else UnitType.Statute//0:公斤, 1:磅
            }
        }
    }
}
