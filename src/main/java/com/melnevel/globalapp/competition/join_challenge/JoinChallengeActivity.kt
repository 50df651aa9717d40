/*
 * Lets the user pick one group of a competition, asks the view model to join it, and returns the
 * outcome to the caller. Callers build the launch intent with getIntent, which packs the
 * competition id and the group list. onCreate copies both into the view model and preselects the
 * first group. Item clicks move the isSelect flag and redraw the list, and the Join button sends
 * the selected group's id. On success the screen finishes with RESULT_OK, and a 403 failure shows
 * the server's message as a toast.
 */
package com.melnevel.globalapp.competition.join_challenge

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CompetitionsActivityGroupBean
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.databinding.ActivityJoinChallengeBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity

import kotlinx.coroutines.launch

import retrofit2.HttpException

/**
 * 竞赛-"加入挑战"
 */
class JoinChallengeActivity : BaseTitleBarActivity<JoinChallengeViewModel>() {

    private val binding by lazy { ActivityJoinChallengeBinding.inflate(layoutInflater) }
    private val challengeGroupAdapter by lazy { ChallengeGroupAdapter() }

    companion object {

        /**
         * Result extra holding the Boolean returned by the join request.
         */
        const val BACK_DATA = "back_data"

        /**
         * Result extra holding the id of the group that was joined.
         */
        const val BACK_DATA_GROUP_ID = "back_data_group_id"

        private const val COMPETITION_ID = "competition_id"

        private const val ACTIVITY_GROUP = "activity_group"

        /**
         * The only way this file builds the launch intent, so the extra keys stay private and
         * match what onCreate reads.
         */
        fun getIntent(
            activity: Activity,
            competitionId: String,
            competitionsActivityGroup: ArrayList<CompetitionsActivityGroupBean>
        ): Intent {
            return Intent(activity, JoinChallengeActivity::class.java).apply {
                putExtra(COMPETITION_ID, competitionId)
                putParcelableArrayListExtra(
                    ACTIVITY_GROUP,
                    competitionsActivityGroup
                )
            }
        }

    }

    override fun initViewModel(): JoinChallengeViewModel {
        return ViewModelProvider(this)[JoinChallengeViewModel::class.java]
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.run {
            // Either value is null if the extra is absent, and in that case a Join click does
            // nothing.
            competitionId = intent.getStringExtra(COMPETITION_ID)
            competitionsActivityGroup =
                intent.getParcelableArrayListExtra(ACTIVITY_GROUP)
            // Preselecting the first group lets Join work without a tap. An empty list leaves
            // nothing selected, so Join is ignored.
            competitionsActivityGroup?.firstOrNull()?.isSelect= true
        }

        initTitle(
            binding.include,
            titleStr = getString(R.string.join_the_challenge),
            titleBarType = TYPE_WHITE_COLOR
        )

        initListener()


        initRecyclerView()
    }

    private fun initListener() {
        binding.tvJoin.setOnClickListener {
            // Join is silently ignored unless an id, a list and a selected group all exist.
            val competitionId = viewModel.competitionId ?: return@setOnClickListener
            val activityGroupList =
                viewModel.competitionsActivityGroup ?: return@setOnClickListener
            val isSelected = activityGroupList.any { it.isSelect }
            if (!isSelected) return@setOnClickListener
            lifecycleScope.launch {
                LogUtils.d("---" + activityGroupList.first { it.isSelect }.groupName)
                // Taking the first selected item is enough because the click handler keeps at most
                // one group selected.
                val groupId = activityGroupList.first { it.isSelect }.competitionsActivityGroupId
                viewModel.joinChallenge(competitionId = competitionId, groupId = groupId)
                    .onSuccess {
                        LogUtils.d("--- 加入成功")
                        val data = Intent()
                        // it is the Boolean data from the join response, taken from the view
                        // model's Result.
                        data.putExtra(BACK_DATA, it)
                        data.putExtra(BACK_DATA_GROUP_ID, groupId)
                        setResult(RESULT_OK, data)
                        finish()
                    }
                    .onFailure { throwable ->
                        throwable.run {
                            // Only 403 responses give feedback, and other failures leave the
                            // screen as it is without a message.
                            if (this is HttpException && code() == 403) {
                                // If the error body is missing or can't be parsed, runCatching
                                // absorbs the exception and no toast appears.
                                runCatching {
                                    val body = Gson().fromJson(
                                        response()
                                            ?.errorBody()?.string(),
                                        NewCommonResponse::class.java
                                    )
                                    toast(body.message)
                                }
                            }
                        }
                    }
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = challengeGroupAdapter
        }
        challengeGroupAdapter.setNewData(viewModel.competitionsActivityGroup)
        challengeGroupAdapter.setOnItemClickListener { _, _, position ->
            val item = challengeGroupAdapter.getItem(position)
            item ?: return@setOnItemClickListener
            // Tapping the group that is already selected changes nothing and skips the redraw.
            if (item.isSelect) return@setOnItemClickListener
            // Clearing every flag first keeps the rule of a single selection before the tapped
            // item is set.
            viewModel.competitionsActivityGroup?.forEach {
                it.isSelect = false
            }
            item.isSelect = true
            // The whole list is redrawn because the old selected position isn't tracked.
            challengeGroupAdapter.notifyDataSetChanged()
        }
    }
}
