/*
 * Builds a share picture from bitmaps held by the host ShareActivityActivity, plus the avatar,
 * nickname and device model from the SportsBaseBean passed in arguments. Two toggles show or hide
 * the stage and chart images and report the combined choice to the host as a mode code. The save
 * and share buttons hand the llContent view to the host listener. onAttach must set the listener
 * and onCreate must read the bean before onCreateView uses both, and the host must have its
 * bitmaps ready by then.
 */
package com.melnevel.globalapp.share.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.FragmentShareActivityPictureBinding
import com.melnevel.globalapp.share.activity.OnShareActivityListener
import com.melnevel.globalapp.share.activity.ShareActivityActivity
import com.melnevel.globalapp.share.bean.SportsBaseBean
import com.melnevel.globalapp.share.model.ShareActivityViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [SharePictureFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SharePictureFragment : Fragment() {
    private var listener: OnShareActivityListener? = null
    private val viewModel : ShareActivityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ShareActivityViewModel::class.java)
    }
    private lateinit var binding : FragmentShareActivityPictureBinding
    private lateinit var sportsBaseBean: SportsBaseBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if arguments are missing or hold no bean, so the fragment must be
        // created through newInstance.
        sportsBaseBean = arguments?.getSerializable(SPORTS_BASE_BEAN) as SportsBaseBean
        LogUtils.e("SportsBaseBean1---$sportsBaseBean")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentShareActivityPictureBinding.inflate(inflater, container, false)
        Glide.with(this).load(sportsBaseBean.avatar).into(binding.cvAvatar)
        binding.tvNickname.text = sportsBaseBean.nickName
        // A null device model leaves the layout's own text in place.
        sportsBaseBean.deviceModel?.let {
            binding.tvDeviceModel.text = it
        }



        // Mode codes act as bit flags, 16 for stage data and 1 for chart data. For example,
        // turning stage on while chart is selected sends 16 + 1 = 17, and turning it off sends 1.
        binding.tvStageData.setOnClickListener {
            if (binding.tvStageData.isSelected) {
                binding.tvStageData.isSelected = false
                binding.stageDataBitmap.visibility = View.GONE
                listener?.onSharePictureModeChange(if (binding.tvChartData.isSelected) 1 else 0)
            } else {
                binding.tvStageData.isSelected = true
                binding.stageDataBitmap.visibility = View.VISIBLE
                listener?.onSharePictureModeChange(if (binding.tvChartData.isSelected) 17 else 16)
            }
        }

        // Mirrors the stage toggle. Turning chart on while stage is off sends 1, and turning it
        // off while stage is on sends 16. Neither selected sends 0.
        binding.tvChartData.setOnClickListener {
            if (binding.tvChartData.isSelected) {
                binding.tvChartData.isSelected = false
                binding.flChartBitmap.visibility = View.GONE
                listener?.onSharePictureModeChange(if (binding.tvStageData.isSelected) 16 else 0)
            } else {
                binding.tvChartData.isSelected = true
                binding.flChartBitmap.visibility = View.VISIBLE
                listener?.onSharePictureModeChange(if (binding.tvStageData.isSelected) 17 else 1)
            }
        }


        //地图
        val mapBitmap = (requireActivity() as ShareActivityActivity).mapBitmap
        // With no map, the map view is hidden and the summary's top margin is set to 0 so it sits
        // at the top. The cast requires the summary's parent to be a LinearLayout.
        if (mapBitmap == null) {
            binding.mapBitmap.visibility = View.GONE
            (binding.summaryBitmap.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = 0
            }.let { binding.summaryBitmap.layoutParams = it }
        } else {
            binding.mapBitmap.visibility = View.VISIBLE
            binding.mapBitmap.setImageBitmap(mapBitmap)
        }

        binding.summaryBitmap.setImageBitmap((requireActivity() as ShareActivityActivity).summaryBitmap)
        (requireActivity() as ShareActivityActivity).equipmentBitmap?.apply {
            binding.equipmentBitmap.visibility = View.VISIBLE
            binding.equipmentBitmap.setImageBitmap(this)
        }
        binding.stageDataBitmap.setImageBitmap((requireActivity() as ShareActivityActivity).segmentBitMap)

        binding.chartBitmap.setImageBitmap((requireActivity() as ShareActivityActivity).chartBitMap)

        val commonShareLayout = binding.commonShareLayout
        // The buddy share entry is hidden in both the global and the domestic builds.
        commonShareLayout.llIGSBuddy.visibility = View.GONE
        //控制全球/国内分享软件版本
        if (Util.isGlobal()) {
            binding.gloSharedBottom.visibility = View.VISIBLE
            binding.cnSharedBottom.visibility = View.GONE
            commonShareLayout.llShareToMoments.visibility = View.GONE
        } else {
            binding.gloSharedBottom.visibility = View.GONE
            binding.cnSharedBottom.visibility = View.VISIBLE
            commonShareLayout.llShareToMoments.visibility = View.VISIBLE
        }

        commonShareLayout.llSave.setOnClickListener {
            // The current time in milliseconds gives each saved file a distinct name.
            listener?.onSavePicture("melneVel_Share_${System.currentTimeMillis()}.jpg", binding.llContent)
        }

        commonShareLayout.llShareToMoments.setOnClickListener {
            listener?.onShareToMoments(binding.llContent)
        }

        commonShareLayout.llShareToMore.setOnClickListener {
            listener?.onCallSystemShareIntent(binding.llContent)
        }

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener fails at once rather than
        // leaving the buttons silent.
        if (context is OnShareActivityListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnShareActivityListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the click handlers still run, but the safe calls on a null listener make
        // them do nothing.
        listener = null
    }

    companion object {

        const val SHARED_PICTURE_TYPE_LONG_ALL = 0

        const val SHARED_PICTURE_TYPE_LONG_SEGMENT = 1

        const val SHARED_PICTURE_TYPE_LONG_CHART = 2

        const val SHARED_PICTURE_TYPE_LONG_SHORT = 3

        private const val SPORTS_BASE_BEAN = "SPORTS_BASE_BEAN"

        /**
         * Only this factory stores the bean under the key that onCreate reads.
         */
        fun newInstance(bean: SportsBaseBean) =
            SharePictureFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SPORTS_BASE_BEAN, bean)
                }
            }
    }
}
