/*
 * Runs the avatar change once the image picker returns. The first selected file is uploaded
 * through OssUtil, and a successful upload makes the view model's editAvatar call within the
 * fragment's lifecycleScope. On code 0 it updates the avatar in userInfoBean, broadcasts it on
 * EventBus and shows a success toast. A null response, any other code or a failed upload shows the
 * timeout message instead. Each toast is guarded by fragment.isAdded.
 */
package com.melnevel.globalapp.userinfo.fragment

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.OssUtil
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class AvatarSelectListener(private val fragment:UserInformationEditFragment):
    CommonUtils.OnImageSelectListener {
        override fun onResult(result: MutableList<LocalMedia>) {
            // An empty result does nothing, and when several images come back only the first is
            // used.
            if (result.size > 0) {
                val media: LocalMedia = result[0]
                // The compressed path is uploaded, not the original file.
                OssUtil.uploadFile(
                    media.compressPath,
                    callback = object : OssUtil.OnUploadListener {
                        override fun onUploadSuccess(objectName: String) {
                            // Because it runs in the fragment's lifecycleScope, the request is
                            // cancelled if the fragment is destroyed before it finishes.
                            fragment.lifecycleScope.launch {
                                val response = fragment.userInformationViewModel.editAvatar(0,objectName)
                                // A null response and any non-zero code both count as failure and
                                // show the same timeout text.
                                if(response == null || response.code != 0) {
                                    withContext(Dispatchers.Main){
                                        if (fragment.isAdded) {
                                            Toast.makeText(
                                                fragment.requireContext(),
                                                fragment.getString(R.string.request_time_out),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }else{
                                    if (fragment.isAdded) {
                                        val data = response.data
                                        val value = fragment.userInformationViewModel.userInfoBean.value
                                        // This changes the current bean in place, so if the value
                                        // is null the new avatar is dropped.
                                        value?.avatar = data
                                        // Posting the same object again makes observers pick up
                                        // the changed avatar.
                                        fragment.userInformationViewModel.userInfoBean.postValue(fragment.userInformationViewModel.userInfoBean.value)
                                        // Other EventBus subscribers to this data type receive the
                                        // new avatar.
                                        EventBus.getDefault().post(data)
                                        withContext(Dispatchers.Main){
                                            Toast.makeText(
                                                fragment.requireContext(),
                                                fragment.getString(R.string.update_avatar_success),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            }
                        }

                        // The error type, code and message are ignored, so the user sees the same
                        // timeout text as for a failed edit.
                        override fun onUploadFailure(
                            errorType: OssUtil.ErrorType,
                            errorCode: Int,
                            errorMsg: String,
                            objectName: String
                        ) {
                            if (fragment.isAdded) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.request_time_out),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                    })
            }
        }

        /**
         * Cancelling the picker leaves the avatar unchanged.
         */
        override fun onCancel() {
        }
    }
