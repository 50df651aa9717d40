/*
 * Shows one page of the monthly ride ranking: on view creation, on each swipe refresh and on each
 * reload tap it asks the activity's view model for this month's ranking of this page's type, fills
 * the header with the user's own entry and builds a new RankListAdapter for the list. The fragment
 * must be attached to a RankActivity, which supplies both the view model and the listener in
 * onAttach before onCreateView uses them. Whether the error view or the refresh layout is visible
 * follows the view model's isNetworkError LiveData. The page type comes from the arguments that
 * newInstance sets.
 */
package com.melnevel.globalapp.more.rank

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.personal.VpSwipeRefreshLayout
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView

class RankFragment : Fragment() {
    lateinit var viewModel: RankActivityViewModel
    lateinit var listener: RankModuleListener
    /**
     * Replaced in onCreate from the arguments; when newInstance got a null type there are no
     * arguments and it becomes 0.
     */
    var type: Int = 1
    lateinit var rankListAdapter: RankListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getInt(FRAGMENT_TYPE) ?: 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is not a RankActivity; the listener and
        // the view model source are that same activity object.
        val activity = context as RankActivity
        listener = activity as RankModuleListener
        viewModel = activity.initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_rank_list, container, false)
        fetchData(v, this)
        v.findViewById<VpSwipeRefreshLayout>(R.id.rankSwipeLayout).setOnRefreshListener {
            fetchData(v, this)
        }
        val networkErrorComposeView = v.findViewById<ComposeView>(R.id.networkErrorComposeView)
        networkErrorComposeView.setContent {
            // A reload tap both refetches this page and calls listener.onFetch so the host can
            // react as well.
            ErrorWithButtonItem(errorMessageString = getString(R.string.reload_content), errorImageResourceID = R.mipmap.ic_no_network, onClick = {
                fetchData(v, this)
                listener.onFetch()
            })
        }

        // Observed with viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
        viewModel.isNetworkError.observe(viewLifecycleOwner) { isNetworkError ->
            if (isNetworkError) {
                v.findViewById<ComposeView>(R.id.networkErrorComposeView).visibility = View.VISIBLE
                v.findViewById<VpSwipeRefreshLayout>(R.id.rankSwipeLayout).visibility = View.GONE
            } else {
                v.findViewById<ComposeView>(R.id.networkErrorComposeView).visibility = View.GONE
                v.findViewById<VpSwipeRefreshLayout>(R.id.rankSwipeLayout).visibility = View.VISIBLE
            }
        }
        return v
    }

    private fun fetchData(v: View, fragment: RankFragment) {
        // The spinner is cleared only when non-null statistics arrive.
        v.findViewById<VpSwipeRefreshLayout>(R.id.rankSwipeLayout).isRefreshing = true

        // Year and month come from DateUtils, and type picks which ranking is requested.
        fragment.viewModel.getMonthRideRanking(DateUtils.year, DateUtils.month, type).observe(viewLifecycleOwner) { statistics ->

            if (statistics == null) {
                // A null result returns early, so the spinner keeps running until a later non-null
                // value arrives.
                return@observe
            }

            val swipeRefreshLayout = v.findViewById<VpSwipeRefreshLayout>(R.id.rankSwipeLayout)
            swipeRefreshLayout.isRefreshing = false

            val monthRankingItem = statistics.monthMemberRankingInfo

            // Without the user's own ranking entry, only the list below is rebuilt.
            if (monthRankingItem != null) {
                // Ranks above 99 are capped for display: an index of 120 shows "99+", while 99
                // shows "99".
                v.findViewById<TextView>(R.id.myRankIndex).text = if (monthRankingItem.index > 99) "99+" else "${monthRankingItem.index}"
                v.findViewById<TextView>(R.id.myRankName).text = monthRankingItem.nickName
                // Distance is a whole number in the activity's current length unit, followed by
                // the label that unitMap holds for that same unit key.
                v.findViewById<TextView>(R.id.myRankDistance).text =
                    "${ValueUnitConverter.getDistanceKmInteger(monthRankingItem.totalDistance, (fragment.activity as RankActivity).mUnitTypeLength)}" +
                            "${(fragment.activity as RankActivity).unitMap[(fragment.activity as RankActivity).mUnitTypeLength]}"
                monthRankingItem.avatar.let {
                    // An empty avatar URL skips loading, so the view keeps whatever image it
                    // already had.
                    if (it.isNotEmpty()) {
                        Picasso.get().load(it).into(v.findViewById<CircleImageView>(R.id.myRankAvatar))
                    }
                }
            }

            val recyclerView = v.findViewById<RecyclerView>(R.id.rankingRecyclerView)
            statistics.monthMemberRankingList?.run {
                val monthRankingInfo = statistics.monthMemberRankingInfo
                // Without the user's own entry, the fixed id 123 is passed, and the adapter
                // compares it against each row's memberId.
                val memberId = monthRankingInfo?.memberId ?: 123
                // A fresh adapter replaces the previous one each time data arrives; when the list
                // is null, the existing adapter stays.
                fragment.rankListAdapter = RankListAdapter(this, listener, memberId)
                with(recyclerView) {
                    layoutManager = LinearLayoutManager(context)
                    adapter = fragment.rankListAdapter
                }
            }
        }

    }

    companion object {

        private const val FRAGMENT_TYPE = "FRAGMENT_TYPE"

        /**
         * A null type leaves arguments unset, so onCreate falls back to type 0.
         */
        fun newInstance(type: Int?) =
                RankFragment().apply {
                    if (type != null) {
                        arguments = Bundle().apply {
                            putInt(FRAGMENT_TYPE, type)
                        }
                    }
                }
    }
}
