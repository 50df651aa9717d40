/*
 * Shows notices as a paged list inside a swipe-to-refresh layout, with data from a
 * MessageViewModel shared with the host activity. Loading starts when the view is created, on
 * pull-to-refresh, when the view model's refresh flag turns true, and from an error view's button.
 * Every path goes through loadData, which cancels the previous collection before starting a new
 * one. The adapter's load-state listener swaps between the list and a Compose error view. The host
 * activity must implement MessageModuleListener, which is passed on to the adapter.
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

class NoticeFragment : Fragment() {
    private lateinit var binding: FragmentMessageBinding
    lateinit var mAdapter: MessageAdapter
    /**
     * Holds the running collection so the next load can cancel it, keeping two flows from feeding
     * the same adapter.
     */
    private var loadJob: Job? = null
    /**
     * Keyed on the activity, so this fragment shares one view model instance with the activity; it
     * is first read in onCreateView, when the fragment is attached.
     */
    private val viewModel: MessageViewModel by lazy {
        ViewModelProvider(requireActivity())[MessageViewModel::class.java]
    }
    private var listener:MessageModuleListener? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        // The spinner shows before the first load starts and is cleared once PagingData arrives in
        // loadData.
        binding.refreshLayout.isRefreshing = true
        binding.rvList.apply {
            // The listener is already set here, because onAttach runs before onCreateView.
            mAdapter = MessageAdapter(requireContext(),true,listener)
            layoutManager = LinearLayoutManager(context)
            adapter = this@NoticeFragment.mAdapter
        }

        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        // Only a true value triggers a reload; false or null leaves the list as it is.
        viewModel.isRefreshNoticeList.observe(viewLifecycleOwner){
            if (it == true){
                binding.refreshLayout.isRefreshing = true
                loadData()
            }
        }
        mAdapter.addLoadStateListener { loadStates->
            when{
                // A settled refresh hides the error view and brings back the list, for example
                // after a retry succeeds.
                loadStates.refresh is LoadState.NotLoading ->{
                    LogUtils.e("LoadState---NotLoading")
                    binding.errorComposeView.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                }
                loadStates.refresh is LoadState.Loading -> {
                    LogUtils.e("LoadState---Loading")
                }
                loadStates.append is LoadState.Error || loadStates.refresh is LoadState.Error ->{
                    LogUtils.e("LoadState---Error")
                    val throwable = (loadStates.refresh as LoadState.Error).error
                    // A NoDataError gets the empty-state message; any other error gets the network
                    // message.
                    if (throwable is NoDataError && loadStates.refresh is LoadState.Error){
                        binding.errorComposeView.setContent {
                            ErrorWithButtonItem(getString(R.string.no_message_yet), getString(R.string.refresh),
                                R.mipmap.no_message, onClick = {
                                    binding.refreshLayout.visibility = View.VISIBLE
                                    binding.refreshLayout.isRefreshing = true
                                    loadData()
                                })
                        }
                    }
                    else{
                        binding.errorComposeView.setContent {
                            ErrorWithButtonItem(getString(R.string.poor_network), getString(R.string.reload_content), 
                                R.mipmap.ic_no_network, onClick = {
                                binding.refreshLayout.visibility = View.VISIBLE
                                binding.refreshLayout.isRefreshing = true
                                loadData()
                            })
                        }
                    }

                    // The error view replaces the list until a later refresh reaches NotLoading.
                    binding.errorComposeView.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                }
            }
        }
        loadData()
        return binding.root
    }



    fun loadData(){
        viewModel.fetchUnreadMessageNumber()
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.fetchMessage(0).collect{data ->
                binding.refreshLayout.isRefreshing = false
                mAdapter.submitData(data)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check fails at attach time if the host does not implement MessageModuleListener,
        // instead of later in the adapter.
        if (context is MessageModuleListener){
            listener = context as MessageModuleListener
        }
        else{
            throw RuntimeException("$context must implement MessageModuleListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to the activity after it is detached.
        listener = null
    }


    companion object {
        fun newInstance() = NoticeFragment()
    }
}
