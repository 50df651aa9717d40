/*
 * Builds a square watermark photo preview from one sports record passed in the arguments. The user
 * can pick a background from a shared list or the gallery, and can choose one of three data
 * layouts. The finished preview view is then handed to the host activity to save or share. The
 * record is read in onCreate, and onCreateView sizes the views and observes the activity-scoped
 * background list before asking the view model to load it. Background selection lives only in the
 * items' isSelected flags, and the host must implement OnShareActivityListener or onAttach throws.
 */
package com.melnevel.globalapp.share.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.DataStyleListAdapter
import com.melnevel.globalapp.adapter.WatermarkBgPicListAdapter
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.WatermarkDataStyleInfo
import com.melnevel.globalapp.databinding.FragmentWatermarkPhotoBinding
import com.melnevel.globalapp.share.activity.OnShareActivityListener
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.share.model.ShareActivityViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.FontUtil
import com.luck.picture.lib.entity.LocalMedia

class WatermarkPhotoFragment : Fragment() {
    /**
     * Scoped to the activity, so every fragment of that activity shares the same pictureBgList;
     * lazy, so requireActivity is first called when the view model is used, after attach.
     */
    private val viewModel: ShareActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShareActivityViewModel::class.java)
    }

    companion object {
        const val SPORTS_BASE_BEAN = "SPORTS_BASE_BEAN"
        const val SPAN_COUNT = 4
        /**
         * Callers must create the fragment here, because onCreate casts the argument to a non-null
         * SportsBaseBean without a check and throws if it is missing.
         */
        fun newInstance(bean: SportsBaseBean): WatermarkPhotoFragment {
            val fragment = WatermarkPhotoFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(SPORTS_BASE_BEAN, bean)
            }
            return fragment
        }
    }

    private lateinit var binding: FragmentWatermarkPhotoBinding
    private lateinit var sportsBaseBean: SportsBaseBean
    private var listener: OnShareActivityListener? = null
    private var picItemWidth: Int = 0 //圖片寬度
    private var bgImageListAdapter: WatermarkBgPicListAdapter? = null
    /**
     * Exactly one entry is selected at a time; the first starts selected to match the
     * refreshDataStyle(0) call in onCreateView.
     */
    private var dataStyleList = mutableListOf(
        WatermarkDataStyleInfo(R.mipmap.icon_bg_data_style1, true),
        WatermarkDataStyleInfo(R.mipmap.icon_bg_data_style2, false),
        WatermarkDataStyleInfo(R.mipmap.icon_bg_data_style3, false)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sportsBaseBean = arguments?.getSerializable(SPORTS_BASE_BEAN) as SportsBaseBean
        LogUtils.e("SportsBaseBean1---$sportsBaseBean")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWatermarkPhotoBinding.inflate(inflater, container, false)
        //recyclerView列表item宽度
        picItemWidth =
            (requireActivity().resources.displayMetrics.widthPixels - BaseTools.dp2px(
                requireContext(),
                (20 * 3 + 6 * 3).toFloat()
            ))/SPAN_COUNT
        //顶部view动态设置宽高为屏幕宽度
        binding.flWatermark.apply {
            // Width and height both take the screen width in pixels, so the preview that is saved
            // or shared is always square.
            layoutParams = layoutParams.apply {
                width = requireActivity().resources.displayMetrics.widthPixels
                height = requireActivity().resources.displayMetrics.widthPixels
            }
        }
        //设置水印头像
        Glide.with(requireContext()).load(sportsBaseBean.avatar).into(binding.cvAvatar)
        //设置水印昵称
        binding.tvNickname.text = sportsBaseBean.nickName
        //设置设备型号
        if (sportsBaseBean.deviceModel != null) binding.tvDeviceModel.text =
            sportsBaseBean.deviceModel
        //设置背景图片
        viewModel.pictureBgList.observe(viewLifecycleOwner) {
            it?.run {
                LogUtils.e("pictureBgList = $this")
                // Finds the first inner list holding a selected item, then that item. If nothing
                // is selected, as after a gallery pick, the current background is left untouched.
                val item = this.find { it.find { it.isSelected } != null }
                item?.let {
                    val info = it.find { it.isSelected }
                    info?.run {
                        Glide.with(requireContext())
                            .load(defaultBackground)
                            .into(binding.ivBackGround)
                    }
                }
                // The adapter is built once from the first emitted list. Later emissions only
                // notify it, which works because the handlers below mutate and re-post that same
                // list object.
                if (bgImageListAdapter == null) {
                    binding.rvBg.run {
                        layoutManager = LinearLayoutManager(context).apply {
                            orientation = LinearLayoutManager.HORIZONTAL
                        }
                        bgImageListAdapter =
                            WatermarkBgPicListAdapter(it, requireContext(), picItemWidth).apply {
                                setOnItemClickListener(object :
                                    WatermarkBgPicListAdapter.OnItemClick {
                                    override fun onItemClick(
                                        firstPosition: Int,
                                        secondPosition: Int,
                                    ) {
                                        //1 选择背景图片
                                        if (firstPosition == 0 && secondPosition == 0) {
                                            chooseImage()
                                        } else {
                                            //2 保存用户选择的图片到pictureBgList列表
                                            viewModel.pictureBgList.value?.forEachIndexed { index, mutableList ->
                                                mutableList.forEachIndexed { index1, _ ->
                                                    mutableList[index1].isSelected =
                                                        index == firstPosition && index1 == secondPosition
                                                }
                                            }
                                            // Re-posting the same instance still notifies
                                            // observers, which loads the chosen background and
                                            // redraws the highlights.
                                            viewModel.pictureBgList.postValue(viewModel.pictureBgList.value)
                                        }
                                    }
                                })
                            }
                        adapter = bgImageListAdapter
                    }
                } else {
                    bgImageListAdapter?.notifyDataSetChanged()
                }
            }
        }

        // Shows the first layout before the style list is bound, matching its preselected entry.
        refreshDataStyle(0)
        //设置数据样式
        binding.rvStyle.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // On a click, the host is told the new position first, then the flags are made
            // exclusive, the list is redrawn and the matching layout is shown.
            val adapter = DataStyleListAdapter(dataStyleList, requireContext(), picItemWidth).apply {
                setOnItemClickListener(object : DataStyleListAdapter.OnItemClick {
                    override fun onItemClick(position: Int) {
                        listener?.onSharCustomModeChange(position)
                        dataStyleList.forEachIndexed { index, dataStyle ->
                            dataStyle.isSelected = index == position
                        }
                        notifyDataSetChanged()
                        refreshDataStyle(position)
                    }
                })
            }
            this.adapter = adapter
        }
        // The share-to-moments button is shown only when Util.isGlobal() is false.
        if (Util.isGlobal()) {
            binding.shareLayout.llShareToMoments.visibility = View.GONE
        } else {
            binding.shareLayout.llShareToMoments.visibility = View.VISIBLE
        }
        binding.shareLayout.llIGSBuddy.visibility = View.GONE
        // Called after the observer is registered, so the loaded list reaches the adapter through
        // pictureBgList.
        viewModel.getWatermarkImageList()
        //保存图片
        binding.shareLayout.llSave.setOnClickListener {
            // The millisecond timestamp gives each save its own file name.
            val picName: String = "Acme_Watermark_" + System.currentTimeMillis() + ".jpg"
            // Does nothing once detached, since listener is cleared in onDetach.
            listener?.onSavePicture(picName, binding.flWatermark)
        }
        //分享到朋友圈
        binding.shareLayout.llShareToMoments.setOnClickListener {
            listener?.onShareToMoments(binding.flWatermark)
        }
        binding.shareLayout.llShareToMore.setOnClickListener {
            listener?.onCallSystemShareIntent(binding.flWatermark)
        }
        return binding.root
    }

    /**
     * Shows exactly one of the three data containers and fills its fields from the record, with
     * the numbers in DIN-Medium. Positions outside 0 to 2 change nothing.
     */
    private fun refreshDataStyle(position: Int) {
        when (position) {
            0 -> {
                binding.llData.visibility = View.VISIBLE
                binding.llAscent.visibility = View.GONE
                binding.llRoute.visibility = View.GONE
                binding.tvRideDistance.text = sportsBaseBean.distance
                binding.tvRideDistance.typeface = FontUtil.getTypeface(
                    binding.tvRideDistance.context,
                    "DIN-Medium.otf"
                )
                binding.tvDistanceUnit.text = sportsBaseBean.distanceUnit
                binding.tvRidingTime.text = sportsBaseBean.movingTime
                binding.tvRidingTime.typeface =
                    FontUtil.getTypeface(binding.tvRidingTime.context, "DIN-Medium.otf")
                binding.tvSpeed.text = sportsBaseBean.speed
                binding.tvSpeed.typeface =
                    FontUtil.getTypeface(binding.tvSpeed.context, "DIN-Medium.otf")
                binding.tvSpeedUnit.text = sportsBaseBean.spdUnit
            }
            1 -> {
                binding.llData.visibility = View.GONE
                binding.llAscent.visibility = View.VISIBLE
                binding.llRoute.visibility = View.GONE
                binding.tvRideDistance1.text = sportsBaseBean.distance
                binding.tvRideDistance1.typeface =FontUtil.getTypeface(
                    binding.tvRideDistance1.context,
                    "DIN-Medium.otf"
                )
                binding.tvDistanceUnit1.text = sportsBaseBean.distanceUnit
                binding.tvAscent.text =sportsBaseBean.ascent
                binding.tvAscent.typeface = FontUtil.getTypeface(
                    binding.tvAscent.context,
                    "DIN-Medium.otf"
                )
                binding.tvAscentUnit.text =sportsBaseBean.ascentUnit
            }
            2 -> {
                binding.llData.visibility = View.GONE
                binding.llAscent.visibility = View.GONE
                binding.llRoute.visibility = View.VISIBLE
                binding.tvRideDistance2.text = sportsBaseBean.distance
                binding.tvRideDistance2.typeface = FontUtil.getTypeface(
                    binding.tvRideDistance2.context,
                    "DIN-Medium.otf"
                )
                binding.tvDistanceUnit2.text = sportsBaseBean.distanceUnit
                binding.tvCalories.text = sportsBaseBean.cal
                binding.tvCalories.typeface = FontUtil.getTypeface(
                    binding.tvCalories.context,
                    "DIN-Medium.otf"
                )
                // The route image is loaded only when a thumbnail is present; otherwise ivRoute
                // keeps what it already shows.
                val thumbnail = sportsBaseBean.thumbnail
                if (!thumbnail.isNullOrEmpty()) {
                    LogUtils.e("Watermark thumbnail = $thumbnail")
                    Glide.with(requireContext()).load(thumbnail).into(binding.ivRoute)
                }
            }
        }
    }

    /**
     * Requests only the CAMERA permission. The picker opens only when every requested permission
     * is granted, and a denial does nothing.
     */
    @SuppressLint("WrongConstant")
    fun chooseImage() {
        XXPermissions.with(this@WatermarkPhotoFragment)
            .permission(
                Permission.CAMERA,
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        // Single selection with at most one image, so the result handler reads
                        // only the first entry.
                        CommonUtils.chooseImage(
                            requireContext(),
                            fragment = this@WatermarkPhotoFragment,
                            selectionMode = 1,
                            maxSelectNum = 1,
                            listener = object : CommonUtils.OnImageSelectListener {
                                override fun onResult(result: MutableList<LocalMedia>) {
                                    // Shows the picked image, then clears every selection flag.
                                    // With nothing selected, the observer's lookup finds no item
                                    // and does not overwrite the picked image, while the re-post
                                    // still removes the list highlights.
                                    val compressPath = result[0].compressPath
                                    replaceBackground(compressPath)
                                    viewModel.pictureBgList.value?.forEachIndexed { index, mutableList ->
                                        mutableList.forEachIndexed { index1, _ ->
                                            mutableList[index1].isSelected = false
                                        }
                                    }
                                    viewModel.pictureBgList.postValue(viewModel.pictureBgList.value)
                                }

                                override fun onCancel() {}
                            }
                        )
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {

                }
            })
    }

    /**
     * Loads the given path straight into the background view, without touching the selection
     * flags.
     */
    fun replaceBackground(imagePath:String){
        Glide.with(requireContext())
            . load(imagePath)
            . into(binding.ivBackGround)
    }

    /**
     * Enforces the host contract at attach time, so listener is set before any button can be
     * clicked.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnShareActivityListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnShareActivityListener")
        }
    }

    /**
     * Drops the activity reference, so clicks arriving after detach reach no host.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
