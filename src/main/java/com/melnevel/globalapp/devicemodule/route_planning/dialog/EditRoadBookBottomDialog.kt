/*
 * Shows a bottom-docked dialog where the user edits a road book's title and description, picks who
 * can see it (1, 0 or 2) and a sport type (0 or 1), and hands the result to a caller-set Listener.
 * Values travel from newInstance into the arguments bundle, onCreate copies them into fields,
 * onCreateView fills the text fields, and onViewCreated wires the option toggles and buttons,
 * which rewrite the fields as the user clicks. OK checks the title with isIllegalString before
 * calling the listener, and onStart pins the window to the bottom of the screen.
 */
package com.melnevel.globalapp.devicemodule.route_planning.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.DialogEditRoadBookBinding

class EditRoadBookBottomDialog : DialogFragment() {
    /**
     * Visibility code read by OK: 1 selects the open option, 0 private, 2 friends; other values
     * select none.
     */
    private var openStatus = 1
    /**
     * Sport code: 0 selects road riding and 1 mountain biking in initView.
     */
    private var sportType = 1
    private var title = ""
    private var content = ""
    private lateinit var binding: DialogEditRoadBookBinding
    /**
     * Not stored in the arguments, so the caller sets it on the instance it shows.
     */
    var listener: Listener? = null

    companion object {
        /**
         * A null title or content leaves its key out, and onCreate then falls back to an empty
         * string; for example, newInstance(title = null) yields an empty title field.
         */
        fun newInstance(
            openStatus: Int = 1, sportType: Int = 1,
            title: String? = null, content: String? = null
        ): EditRoadBookBottomDialog {
            val fragment = EditRoadBookBottomDialog()
            LogUtils.d("传参数  openStatus = $openStatus")
            val bundle = Bundle()
            bundle.putInt("openStatus", openStatus)
            bundle.putInt("sportType", sportType)
            if (title != null) {
                bundle.putString("title", title)
            }
            if (content != null) {
                bundle.putString("content", content)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)

        arguments?.let {
            // getInt returns 0 for a missing key, which would select private, but newInstance
            // always writes both ints.
            openStatus = it.getInt("openStatus")
            sportType = it.getInt("sportType")
            title = it.getString("title", "")
            content = it.getString("content", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_edit_road_book, container, false
        )
        // The title text is set before initListener adds the TextWatcher, so this initial text
        // does not go through afterTextChanged and OK keeps its layout-defined enabled state until
        // the first edit.
        binding.etTitle.setText(title)
        binding.etDesc.setText(content)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        initListener()
    }

    private fun initView() {
        /*默认公开*/
        val ivOpenSelectStatus = binding.ivOpenSelectStatus
        // Tapping the label forwards to the icon with performClick, so the label and the icon run
        // one handler.
        binding.tvOpenSelectStatus.setOnClickListener {
            binding.ivOpenSelectStatus.performClick()
        }
        // Each icon's initial state is derived from the field, so at most one option in each group
        // starts selected.
        ivOpenSelectStatus.isSelected = openStatus == 1

        // Each handler selects its own icon, clears the other two and stores its code, keeping
        // exactly one visibility option selected after any click.
        ivOpenSelectStatus.setOnClickListener {
            ivOpenSelectStatus.isSelected = true
            binding.ivPrivateSelectStatus.isSelected = false
            binding.ivOpenToFriendsSelectStatus.isSelected = false
            openStatus = 1
        }
        val ivPrivateSelectStatus = binding.ivPrivateSelectStatus
        binding.tvPrivateSelectStatus.setOnClickListener {
            binding.ivPrivateSelectStatus.performClick()
        }
        ivPrivateSelectStatus.isSelected = openStatus == 0
        ivPrivateSelectStatus.setOnClickListener {
            ivPrivateSelectStatus.isSelected = true
            binding.ivOpenSelectStatus.isSelected = false
            binding.ivOpenToFriendsSelectStatus.isSelected = false
            openStatus = 0
        }
        val ivOpenToFriendsSelectStatus = binding.ivOpenToFriendsSelectStatus
        binding.tvOpenToFriendsSelectStatus.setOnClickListener {
            binding.ivOpenToFriendsSelectStatus.performClick()
        }
        ivOpenToFriendsSelectStatus.isSelected = openStatus == 2
        ivOpenToFriendsSelectStatus.setOnClickListener {
            ivOpenToFriendsSelectStatus.isSelected = true
            binding.ivOpenSelectStatus.isSelected = false
            binding.ivPrivateSelectStatus.isSelected = false
            openStatus = 2
        }
        val ivRoadRidingSelectStatus = binding.ivRoadRidingSelectStatus
        binding.tvRoadRidingSelectStatus.setOnClickListener {
            binding.ivRoadRidingSelectStatus.performClick()
        }
        ivRoadRidingSelectStatus.isSelected = sportType == 0
        // The sport group has two members, so each handler clears only the other one.
        ivRoadRidingSelectStatus.setOnClickListener {
            ivRoadRidingSelectStatus.isSelected = true
            binding.ivMountainBikingSelectStatus.isSelected = false
            sportType = 0
        }
        val ivMountainBikingSelectStatus = binding.ivMountainBikingSelectStatus
        binding.tvMountainBikingSelectStatus.setOnClickListener {
            binding.ivMountainBikingSelectStatus.performClick()
        }
        ivMountainBikingSelectStatus.isSelected = sportType == 1
        ivMountainBikingSelectStatus.setOnClickListener {
            ivMountainBikingSelectStatus.isSelected = true
            binding.ivRoadRidingSelectStatus.isSelected = false
            sportType = 1
        }
    }

    private fun initListener() {
        binding.tvOk.setOnClickListener {
            // The title is validated only on OK; for "day/1" the "/" makes the check true, so the
            // tip and error border show and the listener is not called.
            if (binding.etTitle.text.toString().isIllegalString()) {
                binding.illegalTipText.visibility = View.VISIBLE
                binding.editLayout.setBackgroundResource(R.drawable.bg_common_edittext_container_error_no_corners)
            } else {
                binding.illegalTipText.visibility = View.GONE
                binding.editLayout.background = null
                // The dialog stays open after a valid confirm; only cancel calls dismiss in this
                // class.
                listener?.onClickConfirm(
                    binding.etTitle.text.toString(),
                    binding.etDesc.text.toString(), openStatus, sportType
                )
                LogUtils.d("标题：" + binding.etTitle.text)
                LogUtils.d("备注：" + binding.etDesc.text)
                LogUtils.d("谁可以看：" + openStatus)
                LogUtils.d("运动类型：" + sportType)
            }
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.etTitle.addTextChangedListener(object : TextWatcher {//输入框输入内容变化监听事件监听
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty title disables OK, while a whitespace-only title still enables it.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()){
                    binding.tvOk.isEnabled = false
                }else{
                    binding.tvOk.isEnabled = true
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The window is configured in onStart, once the dialog has created it; the safe calls skip
        // this when there is no dialog. A full width and transparent background let the layout's
        // own background fill the bottom edge.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM // 底部
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    interface Listener {
        /*参数：标题、备注、whoCanWatch（1：公开、 0：私密、 2：分享给好友）、 sportType 运动类型*/
        fun onClickConfirm(title: String, remark: String, whoCanWatch: Int, sportType: Int)
    }
}

// 在字符串里面里面不能出现文件命名非法字符
fun String.isIllegalString(): Boolean {
    // Returns true as soon as the string holds any of \ / : * ? " < > |, and false for an empty
    // string; for example, "route:1" returns true because of the colon.
    return this.contains("\\") || this.contains("/")
            // windows系统里面
            || this.contains(":") || this.contains("*") || this.contains("?") || this.contains("\"") || this.contains(
        "<"
    )
            || this.contains(">") || this.contains("|")
}
