/*
 * A setup step that collects a nickname, a birth date and an avatar, using a view model shared
 * with the hosting activity. On view creation it asks the view model to load the user, and an
 * observer fills the nickname field, avatar image and date wheels whenever that data changes. The
 * year and month wheels are linked to the day wheel: changing either one rebuilds the day list for
 * that month. Choosing an image uploads it at once and writes the returned avatar into the view
 * model, the cache and an EventBus post. Next copies the typed nickname and chosen date into the
 * current user and hands control to the activity through the listener that is attached in onAttach
 * and cleared in onDetach.
 */
package com.melnevel.globalapp.bindingprocess.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.activity.BindingProcessActivity
import com.melnevel.globalapp.bindingprocess.activity.OnBindingProcessModuleListener
import com.melnevel.globalapp.bindingprocess.model.BindingProcessViewModel
import com.melnevel.globalapp.cache.CacheManager
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.StringUtil
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.EditAvatarsResponse
import com.melnevel.globalapp.databinding.FragmentUserBaseInfoConfig1Binding
import com.melnevel.globalapp.util.CommonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.squareup.picasso.Picasso

import java.io.File
import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A simple [Fragment] subclass.
 * Use the [UserBaseInfoConfigFragment1.newInstance] factory method to
 * create an instance of this fragment.
 */
class UserBaseInfoConfigFragment1 : Fragment() {

    /**
     * Assigned in onCreateView, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userBaseInfoConfig1Binding: FragmentUserBaseInfoConfig1Binding
    lateinit var bindingProcessViewModel: BindingProcessViewModel
    private var fileAvatar: File? = null
    /**
     * Non-null only between onAttach and onDetach; click handlers check it before use.
     */
    private var listener: OnBindingProcessModuleListener? = null

    companion object {
        const val TAG = "UserBaseInfoConfigFragment1"

        /*
         * @return A new instance of fragment UserBaseInfoConfigFragment1.
         */
        fun newInstance() = UserBaseInfoConfigFragment1()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        userBaseInfoConfig1Binding = FragmentUserBaseInfoConfig1Binding.inflate(inflater, container, false)
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // BindingProcessActivity.
        bindingProcessViewModel = (activity as BindingProcessActivity).initViewModel()
        // Lets LiveData-bound expressions in the layout update while this fragment is alive.
        userBaseInfoConfig1Binding.lifecycleOwner = this
        return userBaseInfoConfig1Binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts loading the user; the result reaches the screen through the mUserInfo observer
        // below, not through this call.
        bindingProcessViewModel.getUserInfo(requireContext())
        userBaseInfoConfig1Binding.tvSkip.setOnClickListener {
            bindingProcessViewModel.fetchDeviceData()
            activity?.finish()
        }
        userBaseInfoConfig1Binding.includes.btnNext.setOnClickListener {
            // If the view model holds no user yet, these safe calls skip both writes without
            // error.
            bindingProcessViewModel.mUserInfo.value?.nickName =  userBaseInfoConfig1Binding.etNickName.text.toString()
            // Each part is the wheel's current item as text; month items are two-digit strings, so
            // March in 1990 gives "1990-03-" followed by the day item.
            bindingProcessViewModel.mUserInfo.value?.birthDate = (userBaseInfoConfig1Binding.wheelViewYear.currentItem.toString() + "-" +
                            userBaseInfoConfig1Binding.wheelViewMonth.currentItem.toString() + "-" + userBaseInfoConfig1Binding.wheelViewDay.currentItem.toString())
            if (listener != null) {
                // The second argument is true when no user is loaded, which tells the activity
                // that the edits above were not stored.
                listener?.onBtnNextClicked(BindingProcessActivity.Companion.PageName.PageBaseInfoConfig1, bindingProcessViewModel.mUserInfo.value == null)
            }
        }


        userBaseInfoConfig1Binding.flSetAvatar.setOnClickListener {
            // Only the first selected item is used below.
            CommonUtils.chooseImage(requireContext(), null, this, 1, null, object : CommonUtils.OnImageSelectListener {
                override fun onResult(result: MutableList<LocalMedia>) {
                    if (result.size > 0) {
                        val localMedia = result[0]
                        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                        val file = File(localMedia.compressPath)
                        builder.addFormDataPart("avatar", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
                        val parts = builder.build().parts

                        // The encrypted user id goes as a plain-text part next to the avatar file
                        // part.
                        val userEncrypted = RequestBody.create(
                            "text/plain".toMediaTypeOrNull(), bindingProcessViewModel.loadDataUidEncrypted.toString()
                        )
                        // Asynchronous, so the callbacks can run after the user has left this
                        // screen.
                        ApiService.create().editAvatars(userEncrypted, parts).enqueue(object : Callback<EditAvatarsResponse> {
                            override fun onResponse(call: Call<EditAvatarsResponse>, response: Response<EditAvatarsResponse>) {
                                // An unsuccessful HTTP status or an empty body ends here with no
                                // message shown.
                                if (response.isSuccessful) {
                                    val responseData = response.body()
                                    if (responseData != null) {
                                        // 200 in the body is the success code checked here; any
                                        // other value shows the failure toast.
                                        if (responseData.status == 200) {
                                            val avatar: String = responseData.data.avatar
                                            if (avatar.isNotEmpty()) {
                                                // The returned URL is loaded as is, while the
                                                // observer first splices it onto the API host.
                                                Picasso.get().load(avatar).into(userBaseInfoConfig1Binding.cvAvatar)
                                            }
                                            bindingProcessViewModel.mUserInfo.value?.avatar = avatar
                                            //缓存
                                            CacheManager.getInstance().userInfo = bindingProcessViewModel.mUserInfo.value
                                            // Posts the bare avatar string, so any subscriber to
                                            // String events on the default bus receives it.
                                            EventBus.getDefault().post(avatar)
                                            // isAdded guards the toast because the response can
                                            // arrive after the fragment is detached.
                                            if (isAdded) Toast.makeText(context, R.string.update_avatar_success, Toast.LENGTH_SHORT).show()
                                        } else {
                                            if (isAdded) Toast.makeText(requireContext(), getString(R.string.update_avatar_fail), Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            }

                            override fun onFailure(call: Call<EditAvatarsResponse>, t: Throwable) {
                                // Every transport failure is reported with the time-out message,
                                // while the fragment is still attached.
                                if (isAdded) Toast.makeText(requireContext(), getString(R.string.request_time_out), Toast.LENGTH_SHORT).show()
                            }
                        })
                    }
                }

                // Cancelling the picker leaves everything unchanged.
                override fun onCancel() {

                }
            })
        }

        userBaseInfoConfig1Binding.etNickName.setOnTextChangedListener {
            // Next is enabled only while the reported count is above zero, so clearing the
            // nickname disables it.
            userBaseInfoConfig1Binding.includes.btnNext.isEnabled = it > 0
        }
        // The zero-padded strings still parse with toInt, so "03" becomes month 3 in the day-list
        // lookups.
        userBaseInfoConfig1Binding.wheelViewMonth
            .setData(listOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"))
        userBaseInfoConfig1Binding.wheelViewMonth.setOnWheelChangedListener(object : OnWheelChangedListener{
            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            // Rebuilds the days for the new year and month pair and moves back to "01", even if
            // the earlier day also exists in the new month.
            override fun onWheelSelected(view: WheelView?, position: Int) {
                val firstList = DateUtils.getDayListOfMonth(
                    userBaseInfoConfig1Binding.wheelViewYear.currentItem.toString().toInt(),
                    userBaseInfoConfig1Binding.wheelViewMonth.currentItem.toString().toInt()
                )
                userBaseInfoConfig1Binding.wheelViewDay.setData(firstList)
                userBaseInfoConfig1Binding.wheelViewDay.setDefaultValue("01")
            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }
        })

        //设置 wheelViewYear 实时联动数据源
        val firstList: MutableList<Int> = ArrayList()
        //1900到今年
        var i = 1900
        // Year items run from 1900 through the current year inclusive, so a current year Y gives Y
        // − 1899 entries.
        val length = DateUtils.getYear()
        while (i <= length) {
            firstList.add(i)
            i++
        }
        // Year items are Ints, so currentItem.toString().toInt() recovers the number.
        userBaseInfoConfig1Binding.wheelViewYear.setData(firstList)
        userBaseInfoConfig1Binding.wheelViewYear.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView?, offset: Int) {

            }

            override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {

            }

            // Same rebuild as the month listener, so a leap-year change resets February's days.
            override fun onWheelSelected(view: WheelView?, position: Int) {
                val firstList = DateUtils.getDayListOfMonth(
                    userBaseInfoConfig1Binding.wheelViewYear.currentItem.toString().toInt(),
                    userBaseInfoConfig1Binding.wheelViewMonth.currentItem.toString().toInt()
                )
                userBaseInfoConfig1Binding.wheelViewDay.setData(firstList)
                userBaseInfoConfig1Binding.wheelViewDay.setDefaultValue("01")
            }

            override fun onWheelLoopFinished(view: WheelView?) {

            }
        })


        // Tied to the view lifecycle, so updates stop once the view is destroyed; each update
        // overwrites the nickname and wheels, including unsaved edits.
        bindingProcessViewModel.mUserInfo.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Builds the display URL from the host constant and the stored avatar value.
                val url = StringUtil.spliceAvatarUrl(Constants.API_HOST, it.avatar)
                if (url.isNotEmpty()) {
                    Picasso.get().load(url).into(userBaseInfoConfig1Binding.cvAvatar)
                }
                userBaseInfoConfig1Binding.etNickName.setText(it.nickName)
                LogUtils.e("UserBirthDate---" + it.birthDate)
                // An empty or unset birth date (a new account) starts the wheels at today. Anything
                // after a space, such as a time part, is dropped. The date part must then split on
                // "-" into at least three pieces with a numeric year and month, or this throws.
                val split = (if (it.birthDate.isNullOrEmpty()) DateUtils.getDateOfYearMonthDay(DateUtils.getYear(), DateUtils.getMonth(), DateUtils.getDay()) else it.birthDate)
                    .split(" ").toTypedArray()[0].split("-").toTypedArray()
                // For "1990-02-14 08:00" the split gives ["1990", "02", "14"]; the year is passed
                // as an Int to match the Int year items, and month and day as strings.
                userBaseInfoConfig1Binding.wheelViewYear.setDefaultValue(split[0].toInt())
                userBaseInfoConfig1Binding.wheelViewMonth.setDefaultValue(split[1])
                // The day list is replaced before the day is selected, so the requested day can be
                // found in the new list.
                userBaseInfoConfig1Binding.wheelViewDay.setData(
                    DateUtils.getDayListOfMonth(
                        split[0].toInt(),
                        split[1].toInt()
                    )
                )
                userBaseInfoConfig1Binding.wheelViewDay.setDefaultValue(split[2])
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener; otherwise attaching fails at once, not at the
        // first Next click.
        if (context is OnBindingProcessModuleListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBindingProcessModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps later clicks from reaching an activity the fragment has
        // left.
        listener = null
    }

}
