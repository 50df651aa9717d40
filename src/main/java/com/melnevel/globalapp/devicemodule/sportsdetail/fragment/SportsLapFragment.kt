/*
 * Shows the lap table of a ride inside SportsDetailActivity and offers a one-time guide overlay
 * for the rotate button. Its view model, unit type and ride id all come from the host activity, so
 * the fragment only works when attached to a SportsDetailActivity. After the view is created, the
 * title bar is sized and the rotate click is wired. Then the lap LiveData is observed, and each
 * list it sends rebuilds the RecyclerView adapter. showHighlight is public and runs on its own in
 * a lifecycle coroutine.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.shape.RectShape
import com.hyy.highlightpro.util.getDp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.FragmentSportsLapBinding
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsDetailActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.activity.SportsLapFullScreenActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.SportsLapAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.model.SportsDetailViewModel
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.data_collection.SportDetailAnalysis
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SportsLapFragment : Fragment() {
    companion object {
        const val TAG = "SportsLapFragment"
        fun newInstance(): SportsLapFragment {
            return SportsLapFragment()
        }
    }
    /**
     * Set in onCreate from the host activity, so it must not be read before onCreate runs.
     */
    private lateinit var sportsDetailViewModel: SportsDetailViewModel
    /**
     * Metric is only a default until onCreate copies the host activity's length unit; it is then
     * passed to every SportsLapAdapter.
     */
    private var unitTypeLength: UnitType = UnitType.Metric

    /**
     * Inflated lazily on first access with the fragment's own layoutInflater, so the inflater
     * passed to onCreateView is not used.
     */
    private  val binding : FragmentSportsLapBinding by lazy { FragmentSportsLapBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both casts throw ClassCastException if the host is not a SportsDetailActivity.
        sportsDetailViewModel  = (activity as SportsDetailActivity).initViewModel()
        unitTypeLength = (activity as SportsDetailActivity).mUnitTypeLength

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the observer is registered, so the title bar and click listener
        // exist before any lap data arrives.
        initView()
        liveDataObserver()
    }
    /**
     * 初始化各类控件
     */
    private fun initView(){
        // 状态栏+标题栏
        val viewStatusBarAndTitleBar= binding.viewStatusBarAndTitleBar
        val params = viewStatusBarAndTitleBar.layoutParams
        // The bar is given a fixed height of 56dp, replacing whatever height its layout params
        // held before.
        params.height = SizeUtils.dp2px(56f)
        viewStatusBarAndTitleBar.layoutParams = params
        binding.llRotate.setOnClickListener {
            SportDetailAnalysis.logSportEvent(71)
            // A null rideId is passed as 0 to the full-screen screen.
            SportsLapFullScreenActivity.jump(requireActivity(),(requireActivity() as SportsDetailActivity).rideId?:0)
        }
    }

    /**
     * 数据响应观察
     */
    private fun liveDataObserver(){
        // Unit labels are set once from the activity; they do not follow later unit changes.
        binding.tvDstUnit.text =(requireActivity() as SportsDetailActivity).lengthUnit()
        binding.tvSpdUnit.text =(requireActivity() as SportsDetailActivity).speedUnit()
        sportsDetailViewModel.lapInformation.observe(viewLifecycleOwner){ lapInformationList ->
            val startTime = System.currentTimeMillis()
            // A null list keeps whatever adapter was set before.
            if (lapInformationList != null) {
                val rvLap = binding.rvLap
                // Each non-null emission builds a new layout manager and adapter instead of
                // updating the old ones.
                rvLap.layoutManager = LinearLayoutManager(requireContext())
                rvLap.adapter = SportsLapAdapter(
                    lapInformationList,
                    requireContext(),
                    unitTypeLength
                )
            }
            // Reports the time spent in this callback, mainly adapter setup, and it is reported
            // even when the list was null.
            sportsDetailViewModel.setLapsDrawTime(System.currentTimeMillis() - startTime)
        }

    }
    /**
     * 显示新手指导蒙层
     */
    fun showHighlight(){
        // Tied to the fragment's lifecycle, so the delay and overlay are cancelled if the fragment
        // is destroyed.
        lifecycleScope.launch {
            // 不是官方活动时不显示
            if (!sportsDetailViewModel.isOfficialActivity()) {
                return@launch
            }
            //新手指导只执行一次 判断是否执行过，执行过return
            val isShowHighlightRotate = LocalCacheManager.getInstance().getSportsDetailShowHighlightForLap().getOrNull()
            if (isShowHighlightRotate == true) {
                return@launch
            }
            delay(200)
            val interpolator = BounceInterpolator()
            // The tips view slides in from 500 pixels to the left and bounces into place over 300
            // ms.
            val animation = TranslateAnimation(
                -500f, 0f, 0f, 0f
            )
            animation.duration = 300
            animation.interpolator = interpolator
            // The overlay marks ivRotate with padding and places the tips below it. Back presses
            // are blocked while it shows, and the shown flag is saved right after show() is called
            // rather than when the user dismisses it.
            HighlightPro.with(this@SportsLapFragment)
                .setHighlightParameter {
                    HighlightParameter.Builder()
                        .setHighlightViewId(R.id.ivRotate)
                        .setTipsViewId(R.layout.guide_activity_detail_lap_rotate_tips_layout)
                        .setHighlightShape(RectShape(getDp(4f),getDp(4f),4F))
                        .setHighlightHorizontalPadding(getDp(15F))
                        .setHighlightVerticalPadding(getDp(15F))
                        .setConstraints(
                            listOf(
                                Constraints.TopToBottomOfHighlight,
                            ))
                        .setTipViewDisplayAnimation(animation)
                        .build()
                }
                .interceptBackPressed(true)
                .show()
            //新手指导只执行一次
            LocalCacheManager.getInstance().saveSportsDetailShowHighlightForLap()
        }
    }

}
