/*
 * Shows a competition's leaderboard: a horizontal strip of groups above a ranking list. The
 * fragment shares CompetitionDetailsViewModel with its host activity and watches that model's
 * group list. Each update fills the strip and loads the ranking of the group flagged as shown.
 * Tapping a group loads that group's ranking in a coroutine tied to the fragment's lifecycle, then
 * moves the highlight. Tapping a ranking row opens that member's personal center, unless the row
 * is the current user.
 */
package com.melnevel.globalapp.competition.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RankingBean
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.FragmentCompetitionLeaderboardBinding
import com.melnevel.globalapp.personal.PersonalCenterActivity
import kotlinx.coroutines.launch

class CompetitionLeaderboardFragment : Fragment() {
    /**
     * A single binding is inflated lazily and kept for the fragment's whole lifetime; onCreateView
     * just returns its root.
     */
    private val binding by lazy { FragmentCompetitionLeaderboardBinding.inflate(layoutInflater) }

    /**
     * This is null when the host is not CompetitionDetailsActivity. Every use is null-safe, so in
     * that case nothing loads and taps do nothing. Scoping to the activity shares its ViewModel
     * instance.
     */
    private val viewModel by lazy {
        (activity as? CompetitionDetailsActivity)?.let {
            ViewModelProvider(it).get(CompetitionDetailsViewModel::class.java)
        }
    }

    private val competitionGroupAdapter by lazy { CompetitionGroupAdapter() }
    private val leaderboardAdapter by lazy { CompetitionLeaderboardAdapter() }

    companion object {
        fun newInstance() = CompetitionLeaderboardFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * The adapters are attached before observing, so the first group emission lands in lists that
     * are already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGroupRecyclerView()
        initRecyclerView()
        observerLiveData()
    }


    private fun initGroupRecyclerView() {
        binding.rvCompetitionGroup.layoutManager =
            LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.HORIZONTAL }
        binding.rvCompetitionGroup.adapter = competitionGroupAdapter
        competitionGroupAdapter.setOnItemClickListener { adapter, view, position ->
            val groupBean =
                competitionGroupAdapter.getItem(position) ?: return@setOnItemClickListener
            val competitionId = viewModel?.competitionId ?: return@setOnItemClickListener
            // The highlight flags change only inside onSuccess. If the request fails, the
            // previously highlighted group stays marked.
            getCompetitionsRanking(competitionId, groupBean.competitionsActivityGroupId, true) {
                competitionGroupAdapter.data.forEach {
                    it.showCurrentGroupLeaderboard = false
                }
                groupBean.showCurrentGroupLeaderboard = true
                competitionGroupAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun observerLiveData() {
        viewModel?.competitionsGroupLiveData?.observe(viewLifecycleOwner, Observer { groups ->
            groups ?: return@Observer
            competitionGroupAdapter.setNewData(groups)
            // With exactly one group, the strip is hidden, since there is nothing to choose
            // between.
            if (groups.size == 1) binding.llCompetitionGroup.visibility = View.GONE
            else binding.llCompetitionGroup.visibility = View.VISIBLE

            val competitionId = viewModel?.competitionId ?: return@Observer
            // Load the leaderboard of the group currently marked as shown
            val groupId = groups.find { it.showCurrentGroupLeaderboard }?.competitionsActivityGroupId

            // If no group carries the shown flag, no ranking is requested and the list keeps its
            // old data.
            if (groupId != null) getCompetitionsRanking(competitionId, groupId, true)
        })
    }

    private fun getCompetitionsRanking(
        competitionId: String,
        groupId: String,
        showLoading: Boolean = false,
        onSuccess: (() -> Unit)? = null
    ) {
        lifecycleScope.launch {
            // Because the reset sits in finally, the loading state is cleared even when the
            // request throws or the coroutine is cancelled.
            if (showLoading) viewModel?.isRequesting()?.postValue(true)
            try {
                viewModel?.run {
                    val resp = getCompetitionsRanking(competitionId, groupId)
                    resp.onSuccess {
                        LogUtils.d("competitionsRanking = $it")
                        val data = mutableListOf<RankingBean>()
                        it.topRanking?.let { topRanking ->
                            topRanking.forEach { it.isMyRanking = true }
                            topRanking.lastOrNull()?.isShowBottomRedLine = true
                            data.addAll(topRanking)
                        }

                        it.topHundredRanking?.let { topHundredRanking ->
                            data.addAll(topHundredRanking)
                        }

                        leaderboardAdapter.setNewData(data)
                        onSuccess?.invoke()
                    }
                    resp.onFailure {
                        LogUtils.d("competitionsRanking = $it")
                    }
                }
            } finally {
                if (showLoading) viewModel?.isRequesting()?.postValue(false)
            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = leaderboardAdapter

        leaderboardAdapter.setOnItemClickListener { adapter, view, position ->
            val item = leaderboardAdapter.getItem(position) ?: return@setOnItemClickListener
            // The row is compared with the userId of a newly created UserIdentity; a match shows a
            // toast instead of navigating.
            if (item.memberId == UserIdentity().userId) {
                ToastUtils.showShort(R.string.this_is_yourself)
                return@setOnItemClickListener
            } else {
                PersonalCenterActivity.jump(requireActivity(), item.memberId)
            }
        }
    }
}
