/*
 * Shows one paged list of followed users or followers, chosen by the type argument and filtered by
 * the search text. It must be attached to a FriendsActivity, which is its click listener and
 * supplies the shared view model. The LiveData from fetch feeds the adapter. The shared
 * isRefreshing flag drives the swipe indicator: it is set true before loading and cleared on each
 * delivered list.
 */
package com.melnevel.globalapp.friends

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.AttentionFriendBean
import com.melnevel.globalapp.personal.VpSwipeRefreshLayout

@Suppress("DEPRECATION")
class FriendsFragment : Fragment() {
    lateinit var listener: MyFriendsModuleListener
    lateinit var viewModel: FriendsActivityViewModel
    lateinit var friendsListAdapter: FriendsListAdapter
    var liveData: LiveData<PagedList<AttentionFriendBean>>? = null
    var type = 0
    var searchContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getInt(FRAGMENT_TYPE) ?: 0
        // getString with a default also returns "" when null was stored, so a null search passed
        // to newInstance becomes "" here.
        searchContent = arguments?.getString(SEARCH_CONTENT, "")!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host context makes this cast throw. onAttach runs before onCreateView, so
        // listener and viewModel are already set when the view is built.
        listener = context as FriendsActivity
        viewModel = (listener as FriendsActivity).initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val res = inflater.inflate(R.layout.fragment_friends_list, container, false)
        val rv = res.findViewById<RecyclerView>(R.id.friendsRecyclerView)
        friendsListAdapter = FriendsListAdapter(listener, type)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = friendsListAdapter
        viewModel.isRefreshing.value = true
        liveData = viewModel.fetch((res.context as FriendsActivity).mUidEncrypted, searchContent, type)
        liveData?.observe(viewLifecycleOwner, Observer {
            friendsListAdapter.submitList(it)
            viewModel.isRefreshing.value = false
        })
        viewModel.isRefreshing.observe(viewLifecycleOwner, Observer {
            val srl = res.findViewById<VpSwipeRefreshLayout>(R.id.friendsSwipeLayout)
            srl.isRefreshing = it
        })
        res.findViewById<VpSwipeRefreshLayout>(R.id.friendsSwipeLayout).setOnRefreshListener {
            // Invalidating the current PagedList's data source makes the paging LiveData emit a
            // new list, and the observer above then clears the indicator.
            liveData?.value?.dataSource?.invalidate()
        }
        return res
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume; if no list has arrived yet, the value is null and nothing is
        // invalidated.
        liveData?.value?.dataSource?.invalidate()
    }

    companion object {
        private const val FRAGMENT_TYPE = "FRAGMENT_TYPE"
        private const val SEARCH_CONTENT = "SEARCH_CONTENT"
        fun newInstance(type: Int, searchContent: String?): FriendsFragment {
            val fgm = FriendsFragment()
            val data = Bundle()
            data.putInt(FRAGMENT_TYPE, type)
            data.putString(SEARCH_CONTENT, searchContent)
            fgm.arguments = data
            return fgm
        }
    }
}
