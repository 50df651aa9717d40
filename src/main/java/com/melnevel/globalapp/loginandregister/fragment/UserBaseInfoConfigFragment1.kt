/*
 * Runs the first of four profile-completion steps, where the user sets a nickname, picks an avatar
 * and chooses a birth date on year, month and day wheels. The host must implement
 * OnCompleteUserInfoListener, or onAttach throws, and must be a CompleteUserInfoActivity, whose
 * initViewModel supplies the view model. The next button writes the nickname and birth date into
 * viewModel.mUserInfo and then tells the listener. The avatar dialog either hands off to the
 * listener's avatar library or picks a gallery image, uploads it through OssUtil, calls editAvatar
 * and caches the new avatar. Selecting a year or month rebuilds the day wheel.
 */
package com.melnevel.globalapp.loginandregister.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import coil.load
import com.bumptech.glide.Glide
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.databinding.FragmentUserBaseInfoConfig1Binding
import com.melnevel.globalapp.loginandregister.activity.CompleteUserInfoActivity
import com.melnevel.globalapp.loginandregister.activity.OnCompleteUserInfoListener
import com.melnevel.globalapp.loginandregister.model.CompleteUserInfoViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 补充用户信息 基本信息1
 * 用户昵称、头像、出生年月
 */
class UserBaseInfoConfigFragment1 : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so every call goes through ?. and is skipped while
     * detached.
     */
    private var listener: OnCompleteUserInfoListener? = null
    internal lateinit var viewModel: CompleteUserInfoViewModel

    /**
     * 使用 DataBinding 需传递当前界面所属的 LifecycleOwner
     */
    internal lateinit var userBaseInfoConfig1Binding: FragmentUserBaseInfoConfig1Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        userBaseInfoConfig1Binding = FragmentUserBaseInfoConfig1Binding.inflate(inflater, container, false)
        // The cast throws ClassCastException under any other activity; it must run here because
        // onViewCreated uses viewModel.
        viewModel = (activity as CompleteUserInfoActivity).initViewModel()
        userBaseInfoConfig1Binding.lifecycleOwner = this
        return userBaseInfoConfig1Binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before the observer below is registered; that observer fills in the avatar and
        // nickname each time mUserInfo changes.
        viewModel.getUserInfo()

        val includes = userBaseInfoConfig1Binding.includes
        // The "(1/4)" suffix marks this as step one of four.
        includes.btnNext.text = "${getString(R.string.next_step)}(1/4)"
        includes.btnNext.setOnClickListener {
            //解析上面选中的年月、或者昵称更新到viewModel
            val userInfo = viewModel.mUserInfo.value
            // If mUserInfo holds null, nothing is written, but the listener is still notified on
            // the next line.
            userInfo?.let {
                userInfo.nickName = userBaseInfoConfig1Binding.etNickName.text.toString()
                // Joins each wheel's current item with dashes; for example, year 1995, month "03"
                // and day "07" give "1995-03-07", so the result depends on each item's string
                // form.
                userInfo.birthDate = "${userBaseInfoConfig1Binding.wheelViewYear.currentItem}-${userBaseInfoConfig1Binding.wheelViewMonth.currentItem}-${userBaseInfoConfig1Binding.wheelViewDay.currentItem}"
            }
            listener?.onBtnNextClicked(CompleteUserInfoActivity.Companion.PageName.PageBaseInfoConfig1)
        }
        userBaseInfoConfig1Binding.flSetAvatar.setOnClickListener {
            showModifyAvatarDialog()
        }

        //设置昵称变化监听，字符长度大于0按钮才可用
        userBaseInfoConfig1Binding.etNickName.setOnTextChangedListener { number ->
            includes.btnNext.isEnabled = number > 0
        }

        //初始化滚轮数据 --年
        val yearWheelValues: MutableList<Int> = ArrayList()
        // Years run from 1900 up to and including DateUtils.year.
        for (i in 1900..DateUtils.year) {
            yearWheelValues.add(i)
        }
        val yearWheelView = userBaseInfoConfig1Binding.wheelViewYear
        yearWheelView.setData(yearWheelValues)
        yearWheelView.setDefaultValue(DateUtils.year)
        yearWheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            // Rebuilds the day list from the current year and month, converting each item through
            // toString().toInt() ("03" becomes 3), so the days match the newly chosen pair.
            override fun onWheelSelected(view: WheelView, position: Int) {
                val dayWheelView = userBaseInfoConfig1Binding.wheelViewDay
                dayWheelView.setData(
                    DateUtils.getDayListOfMonth(
                        userBaseInfoConfig1Binding.wheelViewYear.currentItem.toString().toInt(),
                        userBaseInfoConfig1Binding.wheelViewMonth.currentItem.toString().toInt()
                    )
                )
                // Any earlier day choice is dropped and the day resets to "01" after each year
                // change.
                dayWheelView.setDefaultValue("01")
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView) {
            }
        })

        //初始化滚轮数据 --月
        val monthWheelItems: MutableList<String> = ArrayList()
        // Months are zero-padded strings so that the "%02d" default below matches an item exactly;
        // for example, month 3 becomes "03".
        monthWheelItems.add("01")
        monthWheelItems.add("02")
        monthWheelItems.add("03")
        monthWheelItems.add("04")
        monthWheelItems.add("05")
        monthWheelItems.add("06")
        monthWheelItems.add("07")
        monthWheelItems.add("08")
        monthWheelItems.add("09")
        monthWheelItems.add("10")
        monthWheelItems.add("11")
        monthWheelItems.add("12")
        val monthWheelView = userBaseInfoConfig1Binding.wheelViewMonth
        monthWheelView.setData(monthWheelItems)
        val monthStr = String.format("%02d", DateUtils.month)
        monthWheelView.setDefaultValue(monthStr)
        monthWheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            // Same rebuild as the year listener, run when the month changes instead.
            override fun onWheelSelected(view: WheelView, position: Int) {
                val dayWheelView = userBaseInfoConfig1Binding.wheelViewDay
                dayWheelView.setData(
                    DateUtils.getDayListOfMonth(
                        userBaseInfoConfig1Binding.wheelViewYear.currentItem.toString().toInt(),
                        userBaseInfoConfig1Binding.wheelViewMonth.currentItem.toString().toInt()
                    )
                )
                // Resets the day to "01", as the year listener does.
                dayWheelView.setDefaultValue("01")
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView) {
            }
        })

        //初始化滚轮数据 --日
        val dayWheelView = userBaseInfoConfig1Binding.wheelViewDay
        // Runs after the year and month defaults are set, so the first day list is built from
        // those defaults.
        dayWheelView.setData(DateUtils.getDayListOfMonth(userBaseInfoConfig1Binding.wheelViewYear.currentItem.toString().toInt(), userBaseInfoConfig1Binding.wheelViewMonth.currentItem.toString().toInt()))
        // Padded the same way as the month, so a day of 5 is looked up as "05".
        val dayStr = String.format("%02d", DateUtils.day)
        dayWheelView.setDefaultValue(dayStr)

        //监听用户信息变化即将当前用户头像、昵称回显
        viewModel.mUserInfo.observe(viewLifecycleOwner) { userInfo ->
            userInfo?.let {
                val avatarUrl = StringUtil.spliceAvatarUrl(Constants.API_HOST, userInfo.avatar)
                // An empty spliced URL leaves the current avatar image untouched.
                if (avatarUrl.isNotEmpty()) {
                    userBaseInfoConfig1Binding.cvAvatar.load(avatarUrl)
                }
                userBaseInfoConfig1Binding.etNickName.setText(userInfo.nickName)
            }
        }
    }

    /**
     * 弹出更换头像dialog
     */
    private fun showModifyAvatarDialog() {
        val avatarDialog = Dialog(requireContext(), R.style.loadingDialog)
        // Inflated with no parent because the dialog becomes its container through setContentView.
        val dialogContentView = layoutInflater.inflate(R.layout.modify_avatar_layout, null)
        avatarDialog.setContentView(dialogContentView)
        avatarDialog.setCancelable(true) //用户可以点击后退键关闭Dialog
        avatarDialog.setCanceledOnTouchOutside(true) //用户可以点击loading对话框外部关闭Dialog

        //头像库
        val tvAvatarLibrary = dialogContentView.findViewById<TextView>(R.id.tvAvatarLibrary)
        // The dialog is dismissed before control passes to the host's avatar library.
        tvAvatarLibrary.setOnClickListener {
            avatarDialog.dismiss()
            listener?.onJumpToAvatarLibraryActivity()
        }

        //相册
        val tvAlbum = dialogContentView.findViewById<TextView>(R.id.tvAlbum)
        tvAlbum.setOnClickListener {
            avatarDialog.dismiss()
            CommonUtils.chooseImage(requireContext(), null, this, 1, null, object : CommonUtils.OnImageSelectListener {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // Only the first selected item is used; an empty result does nothing.
                    if (result.size > 0) {
                        val localMedia = result[0]
                        //使用glide加载图片
                        Glide.with(requireContext()).load(localMedia.compressPath).into(userBaseInfoConfig1Binding.cvAvatar)
                        //拿到图片地址后上传图片到服务器拿到图片地址
                        OssUtil.uploadFile(localMedia.compressPath, null, object : OssUtil.OnUploadListener {
                                // objectName from the upload is sent to editAvatar inside
                                // lifecycleScope, so the request ends if the fragment is
                                // destroyed.
                                override fun onUploadSuccess(objectName: String) {
                                    lifecycleScope.launch {
                                        val baseResp = viewModel.editAvatar(0, objectName)
                                        // Success means a non-null response whose code is 0; its
                                        // data becomes the new avatar value.
                                        if (null != baseResp && 0 == baseResp.code) {
                                            //上传成功，更改头像
                                            viewModel.mUserInfo.value?.avatar = baseResp.data
                                            CacheManager.getInstance().setUserInfo(viewModel.mUserInfo.value)
                                        } else {
                                            // Switches to the main thread before showing the
                                            // Toast.
                                            withContext(Dispatchers.Main) {
                                                Toast.makeText(requireContext(), getString(R.string.request_time_out), Toast.LENGTH_SHORT).show()
                                            }
                                        }
                                    }
                                }

                                // An upload failure shows the same timeout message as a failed
                                // editAvatar response.
                                override fun onUploadFailure(errorType: OssUtil.ErrorType, errorCode: Int, errorMsg: String, objectName: String) {
                                    Toast.makeText(requireContext(), getString(R.string.request_time_out), Toast.LENGTH_SHORT).show()
                                }
                            })
                    }
                }

                override fun onCancel() {
                }
            })
        }

        //dialog未显示时才显示
        if (!avatarDialog.isShowing) {
            avatarDialog.show()
        }
    }

    /**
     * Loads the given URL straight into the avatar view; it needs the binding from onCreateView,
     * so it must not be called before the view exists.
     */
    fun refreshAvatar(avatarUrl: String) {
        userBaseInfoConfig1Binding.cvAvatar.load(avatarUrl)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time so that later listener calls can rely on the host's contract.
        if (context is OnCompleteUserInfoListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnCompleteUserInfoListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the fragment does not keep a detached activity.
        listener = null
    }

    /**
     * Holds the tag string and a factory that creates the fragment with no arguments.
     */
    companion object {

        const val TAG = "UserBaseInfoConfigFragment1"

        //初始化不带属性参数的Fragment
        fun newInstance() = UserBaseInfoConfigFragment1()
    }
}
