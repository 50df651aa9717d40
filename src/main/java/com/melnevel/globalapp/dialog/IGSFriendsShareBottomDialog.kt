/*
 * Shows a bottom dialog with a paged list of the accounts the user follows, plus a text field that
 * filters that list by name. Tapping a row passes its nickname and member id to the host through
 * Listener. onResume starts an unfiltered load. Each text change restarts loadList with the typed
 * filter. loadList cancels the previous collection before collecting a new paged stream from the
 * activity-scoped view model into the adapter. The adapter's load-state listener switches between
 * the list panel and an error panel, but the error panel appears only until the user first types.
 */
package com.melnevel.globalapp.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.IGSFriendsAdapter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.DialogChooseIgsFriendsBottomBinding
import com.melnevel.globalapp.friends.add.AddFriendsActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IGSFriendsShareBottomDialog : DialogFragment() {

    lateinit var binding: DialogChooseIgsFriendsBottomBinding

    var listener: Listener? = null

    /**
     * Scoped to the hosting activity, so the view model outlives this dialog and is shared with
     * anything else in that activity that asks for the same class.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[IGSFriendsShareViewModel::class.java]
    }

    private val followingAdapter = IGSFriendsAdapter()

    private val uidEncrypted: String by lazy { UserIdentity().userIdEncrypted }

    /**
     * Cleared on the first text change. After that, a refresh error leaves the panels as they are
     * instead of showing the error panel.
     */
    private var isFirstRefresh: Boolean = true

    /**
     * Holds the one active collection so a new load can cancel it; without this, two streams would
     * submit data to the same adapter.
     */
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below this version no style is set, and the default dialog style applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_choose_igs_friends_bottom,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)

        binding.friendsList.apply {

            layoutManager = LinearLayoutManager(requireContext())

            val dividerItemDecoration = DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )

            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.common_divider
                )!!
            )

            addItemDecoration(dividerItemDecoration)

            adapter = followingAdapter
                .apply {
                    this.setOnItemClickListener(object : IGSFriendsAdapter.OnItemClickListener {
                        override fun onItemClick(followingInfo: FollowingItem) {
                            // memberId is converted to a string for the listener; if no listener
                            // is set, the tap does nothing.
                            listener?.onClickSend(followingInfo.nickName, followingInfo.memberId.toString())
                        }

                    })
                }
        }

        // Only the refresh state is handled; append and prepend states are ignored. A successful
        // refresh always brings back the list panel, even after an earlier error.
        followingAdapter.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    LogUtils.e("LoadState---NotLoading")
                    binding.llChooseFriends.visibility = View.VISIBLE
                    binding.llAbnormal.visibility = View.GONE
                }
                is LoadState.Loading -> {
                    LogUtils.e("LoadState---Loading")
                }
                is LoadState.Error -> {
                    LogUtils.e("LoadState---Error")
                    if (isFirstRefresh) {
                        binding.llChooseFriends.visibility = View.GONE
                        binding.llAbnormal.visibility = View.VISIBLE
                    }
                }
            }
        }

        binding.etContent.setOnTextChangedListener { length ->
            isFirstRefresh = false
            // An empty field passes null, so clearing the text reloads the unfiltered list rather
            // than filtering by an empty name.
            loadList(if (length > 0) binding.etContent.text.toString() else null)
        }

        binding.btnAddFriends.setOnClickListener {
            val intent = Intent(requireActivity(), AddFriendsActivity::class.java).apply {
                putExtra("memberId", uidEncrypted)
            }
            startActivity(intent)
        }
    }

    private fun loadList(name: String? = null) {
        // Cancelling before launching means only the latest query feeds submitData; for example,
        // typing "ab" quickly leaves only the "ab" collection running.
        loadJob?.cancel()
        // Runs in the fragment's lifecycle scope, so collection stops when the dialog is
        // destroyed.
        loadJob = lifecycleScope.launch {
            viewModel.getFollowingPagingData(uidEncrypted, name)
                .collect {
                    this@IGSFriendsShareBottomDialog.followingAdapter.submitData(it);
                }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        val windowParams = window!!.attributes
        windowParams.gravity = Gravity.BOTTOM
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // Fixed height in pixels, so the height on screen changes with display density.
        windowParams.height = 1200
        window.attributes = windowParams
        // A transparent window background lets the layout's own background show through.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from AddFriendsActivity. It loads the
        // unfiltered list, whatever text is still in the field.
        loadList()
    }

    interface Listener {
        fun onClickSend(userName: String, memberId: String)
    }

    companion object {
        fun newInstance() = IGSFriendsShareBottomDialog()
    }
}
