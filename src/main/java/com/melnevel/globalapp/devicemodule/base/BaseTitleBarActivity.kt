/*
 * Gives activities a shared title bar with a back button routed to backClick, an optional title,
 * an optional right-side function button routed to functionClick, and one of two colour schemes.
 * Subclasses call initTitle with their bound CommonTitleBarBinding. They override the click hooks
 * when they need something other than finishing the activity or doing nothing.
 */
package com.melnevel.globalapp.devicemodule.base

import android.view.View
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.CommonTitleBarBinding

abstract class BaseTitleBarActivity<T : BaseViewModel> : BaseActivity<T>() {

    /**
     * By default the back action closes the activity; override it to intercept back.
     */
    open fun backClick() {
        finish()
    }

    /**
     * Does nothing by default, and is only reachable once initTitle has shown the function area.
     */
    open fun functionClick() {

    }


    protected fun initTitle(
        binding: CommonTitleBarBinding,
        leftImgResId: Int? = null,
        titleStr: String? = null,
        funcImgResID: Int? = null,
        funcName: String? = null,
        titleBarType: Int
    ) {
        binding.llBack.setOnClickListener { backClick() }

        binding.tvTitle.run {
            // A null title hides the text view; otherwise the text is set and then the view is
            // made visible.
            visibility = if (titleStr == null) View.GONE else {
                text = titleStr
                View.VISIBLE
            }
        }

        binding.rlFunction.apply {
            // The area is hidden only when neither an icon nor a name is given. When both are
            // given, the icon wins and the name stays hidden.
            visibility = if (funcImgResID == null && funcName == null) View.GONE else {
                if (funcImgResID == null) {
                    binding.tvFuncName.visibility = View.VISIBLE
                    binding.tvFuncName.text = funcName
                    binding.ivRightImg.visibility = View.GONE
                } else {
                    binding.ivRightImg.visibility = View.VISIBLE
                    binding.ivRightImg.setImageResource(funcImgResID)
                    binding.tvFuncName.visibility = View.GONE
                }
                // The click listener is attached only when the area is shown.
                setOnClickListener { functionClick() }
                View.VISIBLE
            }
        }
        //设置 标题样式
        when (titleBarType) {
            TYPE_CORPORATE_COLOR -> {
                // leftImgResId is used only in this scheme, and falls back to the common back icon
                // when it is null.
                binding.ivBack.apply { setImageResource(leftImgResId ?: R.mipmap.icon_back_common) }
                binding.tvTitle.setTextColor(resources.getColor(R.color.white))
                binding.tvFuncName.setTextColor(resources.getColor(R.color.white))
                binding.rlTitleBar.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            }
            TYPE_WHITE_COLOR -> {
                // The white scheme always uses the black back icon and ignores leftImgResId. Any
                // titleBarType other than these two constants leaves the layout's own colours and
                // icon.
                binding.ivBack.apply { setImageResource(R.mipmap.icon_back_black_common) }
                binding.tvTitle.setTextColor(resources.getColor(R.color.color_242328))
                binding.tvFuncName.setTextColor(resources.getColor(R.color.color_242328))
                binding.rlTitleBar.setBackgroundColor(resources.getColor(R.color.white))
            }
        }
    }

    companion object {

        const val TYPE_CORPORATE_COLOR = 0//公司主题色
        const val TYPE_WHITE_COLOR = 1//白色头

    }

}
