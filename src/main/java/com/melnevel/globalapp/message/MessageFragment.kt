/*
 * Shows a paged message list inside a swipe-to-refresh layout, and swaps it for a Compose panel
 * with a retry button when a paging refresh fails. Every load goes through loadData, which is
 * called when the view is created, on swipe, when the shared view model raises its refresh flag,
 * and from the panel buttons. The adapter's load-state listener decides whether refreshLayout or
 * errorComposeView is visible. The hosting activity must implement MessageModuleListener, which is
 * passed to the adapter.
 */
package com.melnevel.globalapp.message

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentMessageBinding
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MessageFragment : Fragment() {


    lateinit var binding: FragmentMessageBinding
    lateinit var mAdapter: MessageAdapter
    private var listener: MessageModuleListener? = null
    private var loadJob: Job? = null

    /**
     * Scoped to the activity, so the refresh flag and data are shared with other fragments of the
     * same activity.
     */
    private val viewModel: MessageViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
        ).get(MessageViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        // The spinner shows at once because loadData runs at the end of onCreateView, and it stays
        // until the first PagingData arrives in loadData.
        binding.refreshLayout.isRefreshing = true
        val recyclerView = binding.rvList
        // onAttach runs before onCreateView, so the listener is already set here.
        mAdapter = MessageAdapter(requireContext(), listener = listener)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { loadData() }


        // Only a true value triggers a reload; false and null are ignored.
        viewModel.isRefreshMessageList.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.refreshLayout.isRefreshing = true
                loadData()
            }
        }

        // Branches are checked in order, so a NotLoading refresh wins even when append has failed,
        // and no error panel is shown in that case.
        mAdapter.addLoadStateListener { state ->
            when {
                state.refresh is LoadState.NotLoading -> {
                    LogUtils.e("LoadState---NotLoading")
                    binding.apply {
                        errorComposeView.visibility = View.GONE
                        refreshLayout.visibility = View.VISIBLE
                    }

                }

                state.refresh is LoadState.Loading -> {
                    LogUtils.e("LoadState---Loading")

                }

                state.append is LoadState.Error || state.refresh is LoadState.Error -> {
                    LogUtils.e("LoadState---Error")
                    val throwable = (state.refresh as LoadState.Error).error //得到报错
                    // NoDataError gets the empty-messages panel; any other refresh error gets the
                    // poor-network panel.
                    if (throwable is NoDataError && state.refresh is LoadState.Error) {
                        binding.errorComposeView.setContent {
                            ErrorWithButtonItem(getString(R.string.no_message_yet),
                                getString(R.string.refresh),
                                R.mipmap.no_message,
                                onClick = {
                                    binding.refreshLayout.apply {
                                        // The list layout is shown again before reloading so the
                                        // spinner is visible, and the NotLoading branch hides the
                                        // panel once the load succeeds.
                                        visibility = View.VISIBLE
                                        isRefreshing = true 
                                    }

                                    loadData()
                                })
                        }
                    } else {
                        binding.errorComposeView.setContent {
                            ErrorWithButtonItem(getString(R.string.poor_network),
                                getString(R.string.reload_content),
                                R.mipmap.ic_no_network,
                                onClick = {
                                    binding.refreshLayout.apply {
                                        visibility = View.VISIBLE
                                        isRefreshing = true
                                    }
                                    loadData()
                                })
                        }
                    }
                    // The error panel takes the place of the list until a later refresh reaches
                    // NotLoading.
                    binding.apply {
                        errorComposeView.visibility = View.VISIBLE
                        refreshLayout.visibility = View.GONE
                    }

                }
            }
        }
        loadData()
        return binding.root
    }

    fun loadData() {
        viewModel.fetchUnreadMessageNumber()
        // Cancelling the previous collection means only one flow submits data to the adapter at a
        // time.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.fetchMessage(1).collect {
                // The spinner stops on each emitted PagingData, before its pages have finished
                // loading.
                binding.refreshLayout.isRefreshing = false
                mAdapter.submitData(it)
            }
        }
    }


    companion object {

        fun newInstance() =
            MessageFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MessageModuleListener) {
            listener = context
        } else {
            // A host that does not implement the interface fails at attach time.
            throw RuntimeException("$context must implement MessageModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detach.
        listener = null
    }

}
