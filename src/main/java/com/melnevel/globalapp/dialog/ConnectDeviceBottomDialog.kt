/*
 * A dialog fragment anchored to the bottom of the screen that shows one of four device states:
 * first connect, rebind, unbind or DFU mode, chosen by an integer type. newInstance packs the type
 * and device details into the arguments Bundle, and onCreate unpacks them into fields.
 * onViewCreated wires the buttons to the Listener and lays out the chosen state through
 * changeDialogStatusByType. During pairing the host calls connecting, bindingSucceeded,
 * bondingRequired or bindingFailed, and each is ignored once the fragment is no longer added.
 * onDestroy stops both animations and cancels any help-page request still running in
 * coroutineScope.
 */
package com.melnevel.globalapp.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import coil.load
import com.airbnb.lottie.LottieDrawable
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import me.xuzhi.webframemodule.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.DialogConnectDeviceBottomBinding
import com.melnevel.globalapp.util.FirebaseAnalyticsUtils
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.LoadingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectDeviceBottomDialog : DialogFragment() {
    /**
     * When arguments exist, onCreate replaces this default with getInt(TYPE_ARG), which gives 0 if
     * the key is absent. Zero matches no branch in changeDialogStatusByType, so no state-specific
     * views are shown.
     */
    private var type: Int? = TYPE_CONNECT
    private var deviceName: String? = null
    private var deviceNickname: String? = null
    private var deviceImageUrl: String? = null
    /**
     * Lazy with requireContext, so it must first be touched while the fragment is attached; only
     * the failure-tip click uses it.
     */
    private val loadingDialog by lazy { LoadingUtil(requireContext()) }

    private var deviceUnbindingAnimation: String? = null
    private var pairingAnimator: ObjectAnimator? = null

    private var isCanceledOnTouchOutside = false
    /**
     * Assigned in onCreateView; every method that touches views relies on that having run first.
     */
    lateinit var binding: DialogConnectDeviceBottomBinding

    /**
     * Only onDialogAppear must be implemented. The default onClickCancel dismisses the dialog, so
     * an override that skips dismiss keeps the dialog open.
     */
    interface Listener {
        fun onDialogAppear()
        fun onClickCancel(dialog: ConnectDeviceBottomDialog) {
            dialog.dismiss()
        }

        fun onClickConnect() {}
        fun onClickNo() {}
        fun onClickYes() {}
        fun onClickToSee() {}
    }

    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The material light dialog style is applied only on API 21 and above; older devices keep
        // the default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        }
        // Without arguments the fields keep their initial values: connect type and null details.
        arguments?.apply {
            type = getInt(TYPE_ARG)
            deviceName = getString(DEVICE_NAME_ARG)
            deviceNickname = getString(DEVICE_NICK_NAME_ARG)
            deviceImageUrl = getString(DEVICE_IMAGE_URL)
            deviceUnbindingAnimation = getString(DEVICE_UNBINDING_ANIMATION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_connect_device_bottom, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read only here, so setCanceledOnTouchOutside must be called before the view is created.
        // setCancelable(false) also blocks the back key unless touch-outside cancel is enabled.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        initListener()

        LogUtils.d("deviceName = $deviceName ，deviceNickname = $deviceNickname  ")

        // The nickname wins unless it is null or empty. For example, nickname "" with name "X1"
        // shows "X1".
        binding.tvTitle.apply {
            text = if (deviceNickname.isNullOrEmpty()) {
                deviceName
            } else {
                deviceNickname
            }
            typeface = FontUtil.getTypeface(requireContext(), "OpenSans-Light.ttf")
        }

        binding.tvTip.apply {
            typeface = FontUtil.getTypeface(requireContext(), "OpenSans-Light.ttf")
        }

        binding.ivDeviceImage.load(deviceImageUrl)

        // Uses the type read from the arguments; hosts may call changeDialogStatusByType again
        // later to switch state.
        changeDialogStatusByType(type)
    }

    // 通过类型改变显示
    fun changeDialogStatusByType(type: Int?) {
        // Guards against host callbacks arriving after detach, where getString and requireContext
        // would throw.
        if (!isAdded) return
        // Each branch only makes its own sections visible and does not hide those of other
        // branches, so switching type on a live dialog leaves earlier sections as they were.
        when (type) {
            TYPE_CONNECT -> {
                binding.llConnect.visibility = View.VISIBLE
                binding.tvConnect.apply {
                    binding.llConnectBtn.visibility = View.VISIBLE
                    text = getString(R.string.connect)
                }
                binding.tvTip.visibility = View.INVISIBLE
                binding.llRebind.visibility = View.GONE
                pairingAnimation()
            }

            // Rebind shows the connect area plus the yes/no row; the tip reads as the first
            // string, then the device name, then the second string.
            TYPE_BIND_AGAIN -> {
                binding.llConnect.visibility = View.VISIBLE
                binding.llRebind.visibility = View.VISIBLE
                binding.tvTip.text =
                    getString(R.string.last_connected_device_detected) + deviceName + getString(R.string.whether_to_bind_directly)
            }

            TYPE_UNBIND -> {
                binding.llUnbind.visibility = View.VISIBLE
                binding.tvTitle.text = getString(R.string.unbind1)
                // The highlight colour depends on the build flavor: blue for "oem", red otherwise.
                // Html.fromHtml turns the font tag into coloured spans.
                val getString = if (BuildConfig.FLAVOR == "oem") {
                    getString(R.string.please_at) + " <font color='#3B78FF'>" + deviceName + "</font>" + getString(R.string.unbind_operation)
                } else {
                    getString(R.string.please_at) + " <font color='#FF3C1F'>" + deviceName + "</font>" + getString(R.string.unbind_operation)
                }
                binding.tvUnbindPrompt.text = Html.fromHtml(getString)

                LogUtils.d("deviceUnbindingAnimation= $deviceUnbindingAnimation")
                // The Lottie view replaces the static image only when an animation URL was passed;
                // it loops forever at half speed.
                deviceUnbindingAnimation?.let {
                    binding.ivDeviceImage.visibility = View.GONE
                    binding.animationView.visibility = View.VISIBLE
                    binding.animationView.setAnimationFromUrl(it)
                    binding.animationView.repeatCount = LottieDrawable.INFINITE
                    binding.animationView.speed = 0.5f
                    binding.animationView.playAnimation()
                }
            }

            // DFU mode reuses the connect button with a confirm label, shows a visible tip and
            // starts no spinner.
            TYPE_DFU_MODE -> {
                binding.llConnect.visibility = View.VISIBLE
                binding.tvConnect.apply {
                    binding.llConnectBtn.visibility = View.VISIBLE
                    text = getString(R.string.sure)
                }
                binding.tvTip.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.the_device_is_detected_to_enter_dfu_mode)
                }
            }
        }
    }

    /**
     * 配对动画
     */
    private fun pairingAnimation() {
        // One full turn per 1000 ms, looping until onDestroy cancels it. Callers stop the visible
        // spinner by hiding ivConnecting.
        val animator = ObjectAnimator.ofFloat(binding.ivConnecting, "rotation", 0f, 360f)
        pairingAnimator = animator
        animator.duration = 1000

        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }


    /**
     * 打开web页面
     */
    private fun openWebPage(title: String, url: String) {
        // The page title is the device name followed by the trouble-shooting string. The settings
        // object travels to WebFrameActivitySimple under the "settings" extra.
        val settings = WebFrameSettings()
        settings.url = url
        settings.title = "${title}${getString(R.string.trouble_shooting)}"
        settings.noActionBar = true
        settings.backEnable = true
        val intent = Intent(context, WebFrameActivitySimple::class.java)
        intent.putExtra("settings", settings)
        startActivity(intent)
    }

    /**
     * 连接中
     */
    fun connecting() {
        // Disabling the button makes repeat taps during pairing do nothing, and the dimmed text
        // and spinner show progress.
        if (!isAdded) return
        binding.tvConnect.apply {
            text = getString(R.string.pairing)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.color_99ffffff))
        }
        binding.llConnectBtn.apply {
            isEnabled = false
        }
        binding.ivConnecting.visibility = View.VISIBLE
    }

    /**
     * 绑定成功
     */
    fun bindingSucceeded() {
        // The button stays disabled after success, so the user cannot start another connect from
        // this dialog.
        if (!isAdded) return
        binding.tvConnect.apply {
            text = getString(R.string.connected)
        }
        binding.llConnectBtn.apply {
            isEnabled = false
        }
        binding.ivConnecting.visibility = View.GONE
    }

    /**
     * 邦定被需求
     */
    fun bondingRequired() {
        // Only the tip changes; the button and spinner keep whatever state connecting left them
        // in.
        if (!isAdded) return
        binding.tvTip.apply {
            visibility = View.VISIBLE
            text = getString(R.string.multiple_binding_prompts)
        }
    }

    /**
     * 绑定失败
     */
    fun bindingFailed(failureReasonStr: String, connect: (() -> Unit)? = null) {
        // Turns the tip into an underlined link to the help page, then resets the button to a
        // white retry label.
        if (!isAdded) return
        binding.tvTip.apply {
            visibility = View.VISIBLE
            text = Html.fromHtml("<u>" + "<font color='#3B78FF'>" + getString(R.string.open_trouble_shooting) + "</font>" + "</u>")
            setOnClickListener {
                // Fetches the help URL on the IO dispatcher while the loading dialog shows. A null
                // data field throws inside try and is caught like any other exception, and finally
                // always dismisses the loading dialog.
                coroutineScope.launch {
                    try {
                        loadingDialog.showLoading()
                        val callURL = withContext(Dispatchers.IO) {
                            NewApiService.create().getSystemHelpDocumentListUrl(deviceName ?: "")
                        }
                        // isAdded is checked again because the fragment may have been detached
                        // while the request ran.
                        if (callURL.isSuccessful && isAdded) {
                            openWebPage(deviceName ?: "", callURL.body()?.data!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        loadingDialog.dismiss()
                    }
                }

            }
        }
        binding.tvConnect.apply {
            text = getString(R.string.retry)
            setTextColor(Color.WHITE)
        }
        binding.ivConnecting.visibility = View.GONE
        binding.llConnectBtn.apply {
            isEnabled = true
        }
        // This replaces the click handler from initListener, so after a failure a tap no longer
        // records analytics or calls onClickConnect. It only runs connect, and does nothing when
        // connect is null.
        binding.llConnectBtn.setOnClickListener {
            connect?.invoke()
        }

    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        isCanceledOnTouchOutside = cancel
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            listener?.onClickCancel(this)
        }
        // Reads the "remove" flag from the "connect" preferences and reports it with the device
        // name. It then clears the flag, so only the first connect after it was set counts as
        // following an unbind.
        binding.llConnectBtn.setOnClickListener {
            //进行一次信息收集
            val sharedPref = context?.getSharedPreferences("connect", Context.MODE_PRIVATE)
            val isUnbind = sharedPref?.getBoolean("remove", false) ?: false
            FirebaseAnalyticsUtils.collectConnectInfo(deviceName ?: "Unknown", isUnbind)
            if (isUnbind) {
                val editor = context?.getSharedPreferences("connect", Context.MODE_PRIVATE)?.edit()
                editor?.let {
                    it.putBoolean("remove", false)
                    it.apply()
                }
            }
            listener?.onClickConnect()
        }

        // No notifies the listener and then dismisses. Yes only notifies, leaving the dismissal to
        // the listener.
        binding.tvNo.setOnClickListener {
            listener?.onClickNo()
            dismiss()
        }
        binding.tvYes.setOnClickListener {
            listener?.onClickYes()
        }

        binding.llClickToSee.setOnClickListener {
            listener?.onClickToSee()
            dismiss()
        }
    }

    /**
     * Runs each time the dialog starts, including after returning from the help page, so
     * onDialogAppear can fire more than once.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            val params = attributes
            // Full width, content height and bottom gravity with a transparent background give a
            // bottom sheet look; the style supplies the enter and exit animation.
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
            setBackgroundDrawable(ColorDrawable(0))
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
        listener?.onDialogAppear()
    }

    /**
     * Calling cancelChildren stops an in-flight help request, and its finally block then closes
     * the loading dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.animationView.cancelAnimation()
        pairingAnimator?.cancel()
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * One main-thread scope per dialog, created on first use by the failure tip or by onDestroy.
     */
    private val coroutineScope by lazy { MainScope() }


    companion object {
        const val TYPE_ARG = "type"
        const val DEVICE_NAME_ARG = "deviceName"
        const val DEVICE_NICK_NAME_ARG = "deviceNickname"
        const val DEVICE_IMAGE_URL = "deviceImageUrl"
        const val DEVICE_UNBINDING_ANIMATION = "deviceUnbindingAnimation"


        /**
         * Only these four values select a layout in changeDialogStatusByType.
         */
        const val TYPE_CONNECT = 1 // 首次配对
        const val TYPE_BIND_AGAIN = 2 // 重新绑定
        const val TYPE_UNBIND = 3 // 解绑
        const val TYPE_DFU_MODE = 4 // DFU模式

        /**
         * The nickname and the animation URL are stored only when non-null, while the image URL is
         * always put, possibly as null. Missing keys read back as null in onCreate either way.
         */
        fun newInstance(
            type: Int,
            deviceName: String,
            deviceNickname: String? = null,
            deviceImageUrl: String? = null,
            deviceUnbindingAnimation: String? = null
        ) =
            ConnectDeviceBottomDialog().apply {
                arguments = Bundle().apply {
                    putInt(TYPE_ARG, type)
                    putString(DEVICE_NAME_ARG, deviceName)
                    deviceNickname?.let { putString(DEVICE_NICK_NAME_ARG, it) }
                    putString(DEVICE_IMAGE_URL, deviceImageUrl)
                    deviceUnbindingAnimation?.let { putString(DEVICE_UNBINDING_ANIMATION, it) }
                }
            }
    }
}
