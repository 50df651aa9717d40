/*
 * Shows a dialog where the user edits the title and description of a route book. newInstance
 * stores the text and mode in companion fields and returns one shared instance. onResume fills the
 * text fields and wires the buttons. In Preview mode, OK passes the text to the host activity's
 * toPreviewActivity. In Edit mode, OK writes the text to the flavor's view model and sends an edit
 * request. onActivityCreated must run before OK is pressed, since only it sets the view model.
 */
package com.melnevel.globalapp.devicemodule.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.EditRouteRequestBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.activity.CreateRoadActivityCn
import com.melnevel.globalapp.devicemodule.activity.CreateRoadActivityGlobal
import com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModel
import com.melnevel.globalapp.devicemodule.model.RoadBookPreviewViewModelCn
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommitRoadMapDialogFragment : DialogFragment() {

    private var userIdentity: UserIdentity? = null
    private var uidEncrypted = ""
    /**
     * Only one of these two is set in onActivityCreated, chosen by flavor; reading the other
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: RoadBookPreviewViewModel
    private lateinit var mViewModelCn: RoadBookPreviewViewModelCn

    companion object {
        /**
         * These companion fields are shared by every instance; mTitle and mDescription are both
         * the starting text and the values put back after a failed edit.
         */
        private var dialogFragment : CommitRoadMapDialogFragment ? = null
        private var mDescription : String ? = null
        private var mTitle : String ? = null
        /**
         * The field defaults to Preview, but newInstance defaults its argument to Edit, so a
         * caller wanting Preview must pass it explicitly.
         */
        private var mCreateType: CreateType = CreateType.Preview
        fun newInstance(title: String, description: String, createType : CreateType = CreateType.Edit): CommitRoadMapDialogFragment {
            mTitle = title
            mDescription = description
            mCreateType = createType
            // After the first call the same instance is returned each time; each call only
            // replaces the companion values.
            dialogFragment = dialogFragment?: CommitRoadMapDialogFragment()
            return dialogFragment!!
        }

    }

    enum class CreateType{
        Preview,
        Edit     // 编辑路书
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (BuildConfig.FLAVOR!= "cn") {
            mViewModel = ViewModelProvider(requireActivity()).get(RoadBookPreviewViewModel::class.java)
        } else {
            mViewModelCn = ViewModelProvider(requireActivity()).get(RoadBookPreviewViewModelCn::class.java)
        }

        userIdentity = UserIdentity()
        // The !! throws a NullPointerException if UserIdentity yields a null userIdEncrypted.
        uidEncrypted = userIdentity?.userIdEncrypted!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity())
        // AlertDialog inflates this layout only when the dialog is shown, so the view lookups
        // below are made in onResume rather than here.
        dialog.setView(R.layout.commit_road_map_dialog_fragment)
        return dialog.create()
    }

    override fun onResume() {
        super.onResume()
        // 设置对话框宽度和高度
        val dialogWidth = resources.getDimensionPixelSize(R.dimen.dialog_width)
        val dialogHeight = resources.getDimensionPixelSize(R.dimen.dialog_height)
        dialog?.window!!.setLayout(dialogWidth, dialogHeight)
        dialog?.window!!.setBackgroundDrawable(resources.getDrawable(R.drawable.dialog_background))

        // These fields are filled again on every resume, each time from the companion values.
        dialog?.findViewById<EditText>(R.id.titleEditText)?.setText(mTitle)
        dialog?.findViewById<EditText>(R.id.descriptionEditText)?.setText(mDescription)


        dialog?.findViewById<TextView>(R.id.okButton)?.setOnClickListener {
            dialog!!.dismiss()
            if (mCreateType == CreateType.Preview ){
                // Only the title is checked; an empty description is accepted, and Edit mode
                // checks neither field.
                if (TextUtils.isEmpty( dialog!!.findViewById<EditText>(R.id.titleEditText)!!.text.toString() )) {
                    Toast.makeText(activity, getString(R.string.pls_enter_title_and_descr), Toast.LENGTH_SHORT).show()
                } else {
                    // The host activity must be the flavor's create-route activity, otherwise this
                    // cast throws ClassCastException.
                    if (BuildConfig.FLAVOR!= "cn") {
                        (activity as CreateRoadActivityGlobal)
                            .toPreviewActivity(dialog!!.findViewById<EditText>(R.id.titleEditText)!!.text.toString(),
                                dialog!!.findViewById<EditText>(R.id.descriptionEditText)!!.text.toString())
                    } else {
                        (activity as CreateRoadActivityCn)
                            .toPreviewActivity(dialog!!.findViewById<EditText>(R.id.titleEditText)!!.text.toString(),
                                dialog!!.findViewById<EditText>(R.id.descriptionEditText)!!.text.toString())
                    }
                }
            } else {
                // 执行修改路书的操作
                if (BuildConfig.FLAVOR!= "cn") {
                    // Global writes the title to titleString, while Cn posts straight to
                    // its LiveData.
                    mViewModel.titleString = dialog!!.findViewById<EditText>(R.id.titleEditText)!!.text.toString()
                    mViewModel.description.postValue(dialog!!.findViewById<EditText>(R.id.descriptionEditText)!!.text.toString())
                } else {
                    mViewModelCn.title.postValue(dialog!!.findViewById<EditText>(R.id.titleEditText)!!.text.toString())
                    mViewModelCn.description.postValue(dialog!!.findViewById<EditText>(R.id.descriptionEditText)!!.text.toString())
                }
                // The view model already holds the new text before the request; a failed
                // request restores the old values.
                requestEditRoute()
            }
        }

        dialog?.findViewById<TextView>(R.id.cancelButton)?.setOnClickListener {
            dialog!!.dismiss()
        }
    }


    /**
     *  修改路书的名称、简介
     */
    private fun requestEditRoute() {
        // The !! asserts the route id is loaded; with no loaded value for the current flavor this
        // throws before any request is sent.
        val roadId: Int =
            if (BuildConfig.FLAVOR!= "cn") {
                mViewModel.roadId.value!!
            } else {
                mViewModelCn.lineDetailsInfo.value?.summary?.roadId!!
            }

        // The title is read once here so the success callback writes the same text that was sent.
        val title = dialog!!.findViewById<EditText>(R.id.titleEditText)!!.text.toString()
        // The dialog is already dismissed, so the activity is kept here for a failure toast.
        val hostActivity = activity
        NewApiService.getInstance().requestEditRoute(
            EditRouteRequestBean(
                roadId,
                title,
                dialog!!.findViewById<EditText>(R.id.descriptionEditText)!!.text.toString()
            )
        ).enqueue(object : Callback<NewCommonResponse> {
            override fun onResponse(call: Call<NewCommonResponse>, response: Response<NewCommonResponse>) {
                LogUtils.d("status= ${response.isSuccessful}")
                // Success is judged only by an HTTP status from 200 to 299; the NewCommonResponse
                // body is not read.
                if (response.isSuccessful) {
                    if (BuildConfig.FLAVOR!= "cn") {
                        mViewModel.titleString = title
                    } else {
                        mViewModelCn.lineDetailsInfo.value?.summary?.roadId!!
                    }
                } else {
                    restoreOldValues()
                }
            }

            override fun onFailure(call: Call<NewCommonResponse>, t: Throwable) {
                LogUtils.d("编辑线路 onFailure")
                restoreOldValues()
            }

            // This puts back the text given to newInstance, that is, the values the dialog opened
            // with, and then shows a toast.
            private fun restoreOldValues() {
                if (BuildConfig.FLAVOR!= "cn") {
                    mViewModel.titleString = mTitle ?: ""
                    mViewModel.description.postValue(mDescription ?: "")
                } else {
                    mViewModelCn.title.postValue(mTitle ?: "")
                    mViewModelCn.description.postValue(mDescription ?: "")
                }
                // hostActivity is null if the fragment was not attached when the request started;
                // then only the values are restored and no toast is shown.
                hostActivity?.let { Toast.makeText(it, R.string.network_anomalies_please_try_again_later, Toast.LENGTH_SHORT).show() }
            }

        })

    }

}
