/*
 * Shows the third-party list in a RecyclerView, using a ThirdPartAuthorizeViewModel scoped to the
 * host activity. The fragment starts no request of its own. It observes thirdPartList and builds a
 * new adapter each time a non-null list arrives. The back image hands off to the activity's back
 * handling. onAttach stores the listener that is passed to each adapter, and onDetach clears it.
 */
package com.melnevel.globalapp.devicemodule.thirdpart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnevel.globalapp.R

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the
 * [OnListFragmentInteractionListener] interface.
 */
class ThirdPartListFragment : Fragment() {

    private var listener: OnListFragmentInteractionListener? = null
    lateinit var thirdPartAuthorizeViewModel: ThirdPartAuthorizeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because the ViewModel is scoped to the activity, the activity and other fragments share
        // this instance and its list, and the list outlives re-creation of this fragment.
        thirdPartAuthorizeViewModel = ViewModelProviders.of(requireActivity())
            .get(ThirdPartAuthorizeViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_item_list, container, false)
        val imgBackDataFragment = view.findViewById<ImageView>(R.id.img_back_data_fragment)
        imgBackDataFragment.setOnClickListener {
            activity?.onBackPressed()
        }

        // viewLifecycleOwner stops updates after the view is destroyed and avoids duplicate
        // observers when the view is created again.
        thirdPartAuthorizeViewModel.thirdPartList.observe(viewLifecycleOwner, Observer {
            // A null list, posted when a response had no body, is skipped, so the previous adapter
            // stays in place.
            it?.also {
                with(view.findViewById<RecyclerView>(R.id.list)) {
                    layoutManager = LinearLayoutManager(context)
                    // Each new adapter takes the listener as it is at this moment.
                    adapter = ThirdPartItemRecyclerViewAdapter(it, listener)
                }
            }
        })
        return view
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            // Throwing here stops the fragment from attaching to a host that lacks the listener.
            throw RuntimeException(" must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {

        @JvmStatic
        fun newInstance(): ThirdPartListFragment {
            // The fragment takes no arguments.
            return ThirdPartListFragment()
        }
    }
}
