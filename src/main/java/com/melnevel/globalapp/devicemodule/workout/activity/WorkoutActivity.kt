/*
 * Hosts the three workout lists (recommended, TrainingPeaks, custom) as ViewPager2 pages with
 * custom tab views, and serves as the OnListFragmentInteractionListener those pages call back
 * into. Item clicks record a TrainingAnalysis.detailSource value and then open
 * WorkoutDetailActivity, while custom-workout deletion goes through the view model and signals
 * success through isDeleteSuccess. Binding TrainingPeaks starts ThirdPartyAppActivity through a
 * result launcher, and a result code of 200 refreshes the TrainingPeaksFragment kept in a field.
 * onCreate must create that fragment before building the pager adapter, so the launcher callback
 * refreshes the same instance the pager shows.
 */
package com.melnevel.globalapp.devicemodule.workout.activity

import android.graphics.Typeface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.bean.TPWorkoutInfo
import com.melnevel.globalapp.devicemodule.bean.WorkoutListBeanData
import com.melnevel.globalapp.devicemodule.workout.fragment.TrainingPeaksFragment
import com.melnevel.globalapp.devicemodule.workout.fragment.WorkoutFragmentPagerAdapter
import com.melnevel.globalapp.devicemodule.workout.model.WorkoutViewModel
import com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity
import com.melnevel.globalapp.util.data_collection.TrainingAnalysis
import kotlinx.android.synthetic.main.acitivity_training.*
import kotlinx.android.synthetic.main.custom_tab_layout_text.view.*

/**
 * 训练Module主Activity
 */
class WorkoutActivity : BaseActivity<WorkoutViewModel>(), OnListFragmentInteractionListener {

    // 绑定成功后想刷新数据，此处需要接收绑定Activity返回来的值
    private var trainingPeaksFragment: TrainingPeaksFragment? = null
    // Registered as a field initializer because registerForActivityResult must be called before
    // the activity reaches STARTED. Only result code 200 triggers a refresh; every other result is
    // ignored.
    private val myActivityLauncher =
        // 初始化注册
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 如果TP绑定成功,刷新数据
            if (it.resultCode == 200) {
                // Null-safe call, so a result arriving while the field is still null refreshes
                // nothing.
                trainingPeaksFragment?.refreshTPWorkoutList()
            }
        }

    // The view model is scoped to this activity through BaseViewModelFactory, so the same instance
    // survives configuration changes.
    override fun initViewModel(): WorkoutViewModel {
        val viewModel = ViewModelProvider(this, BaseViewModelFactory())
            .get(WorkoutViewModel::class.java)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acitivity_training)
        val viewModel = viewModel
        // mUserIdentity is asserted non-null here, so a missing identity throws at startup.
        viewModel.loadDataUidEncrypted = viewModel.mUserIdentity!!.userIdEncrypted
        viewModel.languageId = (application as MelnevelApp).langValue
        // The order must match the pager's pages, because the tab mediator reads titles[position]
        // for each tab.
        val titles =
            arrayOf(
                getString(R.string.recommend),
                getString(R.string.trainingPeaks),
                getString(R.string.customize)
            )
        tv_title.text = getString(R.string.workouts)
        ivRightImg.setImageResource(R.mipmap.ic_add)
        // The same instance goes into the field and the adapter, so a refresh after binding
        // updates the visible page.
        trainingPeaksFragment = TrainingPeaksFragment.newInstance()
        viewPager.adapter = WorkoutFragmentPagerAdapter(
            (application as MelnevelApp).langValue,
            trainingPeaksFragment!!,
            this
        )
        // attach() links the tabs to the pager and builds each tab's view through getTabView.
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position -> tab.customView = getTabView(titles[position]) }.attach()

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Restyles every tab on each page change: the selected tab gets bold text in the
            // primary color, and the others get normal text in the disabled color.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 修改tab的文字样式
                for (i in 0..titles.size) {
                    val tab = tabLayout.getTabAt(i)
                    val tvText: TextView?
                    // 获取到文本控件
                    if (i == position) {
                        tvText = tab?.customView?.findViewById(R.id.tv_text)
                        tvText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tvText?.setTextColor(tvText.resources.getColor(R.color.colorPrimary))
                    } else {
                        tvText = tab?.customView?.findViewById(R.id.tv_text)
                        tvText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        tvText?.setTextColor(tvText.resources.getColor(R.color.color_text_disable))
                    }
                }
                // The add button shows only on the last page (index 2 of 3 titles, the custom
                // list).
                rl_function.visibility = if (position == titles.size - 1) View.VISIBLE else View.GONE
            }
        })
        ll_back.setOnClickListener { this.finish() }
        rl_function.setOnClickListener {
            LogUtils.d("进入训练详情---- b")
            // 点击添加按钮
            TrainingAnalysis.logEvent(16)
            // Logs event 16 first, then opens the detail screen with a null workout id.
            WorkoutDetailActivity.jump(this, null, false, true, getString(R.string.workout), false, null )
        }
    }

    /**
     * 获取Tab的自定义view
     */
    private fun getTabView(text: String): View {
        val view = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_text, null)
        view.tv_text.text = text
        return view
    }

    // detailSource tells the detail screen where it was opened from: 2 for this list, 3 for
    // TrainingPeaks, 4 for custom workouts.
    override fun onWorkoutItemClick(item: WorkoutListBeanData) {
        //跳转训练详情
        LogUtils.d("进入训练详情---- e")
        // 跳转到训练详情时，需要设置任务来源
        TrainingAnalysis.detailSource = 2
        WorkoutDetailActivity.jump(this, item.id, false)
    }

    override fun onTPWorkoutItemClick(item: TPWorkoutInfo, token: String) {
        LogUtils.d("进入训练详情---- d")
        // 跳转到训练详情时，需要设置任务来源
        TrainingAnalysis.detailSource = 3
        WorkoutDetailActivity.jump(this, item.Id, false,
            isTP = true, token = token)
    }

    override fun onCustomWorkoutItemClick(item: CustomWorkoutItemBean) {
        LogUtils.d("进入训练详情---- c")
        // 跳转到训练详情时，需要设置任务来源
        TrainingAnalysis.detailSource = 4
        WorkoutDetailActivity.jump(this, item.id, true)
    }

    override fun onCustomWorkoutItemRemoved(item: CustomWorkoutItemBean) {
        // 上报自定义任务删除
        TrainingAnalysis.logEvent(21)
        // Each call adds a new observer tied to this activity's lifecycle. Only a true result
        // posts isDeleteSuccess; false or null leaves it unchanged.
        viewModel.delCustomWorkout(item.id)
            .observe(
                this@WorkoutActivity,
                {
                    if (it == true)
                        viewModel.isDeleteSuccess.postValue(true)
                }
            )
    }

    override fun onBindTrainingPeaks() {
        val intent = Intent(this, ThirdPartyAppActivity::class.java)
        intent.putExtra("IS_JUMPED_FORM_TP_WORKOUT", true)
        // Launched through myActivityLauncher so its result code reaches the refresh callback
        // above.
        myActivityLauncher.launch(intent)
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }
}
