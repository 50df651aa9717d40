/*
 * Shows one month of a year's records as a paged list. The host must be a PersonalCenterActivity,
 * which supplies the view model and units, and an OnMonthDataFragmentListener, which onAttach
 * checks. newInstance stores a zero-based month position and a year in the arguments, and onCreate
 * reads them back. onCreateView picks friend or personal paging data from the view model's flag.
 * It then feeds each emitted list to the adapter and hides the list when it is empty.
 */
package com.melnevel.globalapp.personal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the
 * [OnMonthDataFragmentListener] interface.
 */
class MonthDataListFragment : Fragment() {
    private var monthPosition: Int? = null
    private var listener: OnMonthDataFragmentListener? = null
    var listAdapter: MonthDataRecyclerAdapter? = null
    /**
     * This default is overwritten from the arguments in onCreate.
     */
    private var year = 2020
    lateinit var personalCenterViewModel: PersonalCenterViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity as PersonalCenterActivity
        personalCenterViewModel = activity.initViewModel()
        // The double-bang operator throws if the fragment was built without newInstance, because
        // the arguments are then null.
        monthPosition = arguments!!.getInt(MONTH_ARG)
        year = arguments!!.getInt(YEAR_ARG)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_month_data_list, container, false)
        val pagingData = if (personalCenterViewModel.isFriendView) {
            // The position is zero-based, so the one-based month is passed: position 0 requests
            // month 1.
            personalCenterViewModel.getOtherPagingData(monthPosition!!+1,year)
        } else {
            personalCenterViewModel.getPersonalPagingData(monthPosition!!+1,year)
        }

        // Set the adapter
        val mUnitTypeLength = (activity as PersonalCenterActivity).mUnitTypeLength
        val mUnitTypeHeight = (activity as PersonalCenterActivity).mUnitTypeHeight
        val isFriendView = personalCenterViewModel.isFriendView
        listAdapter = MonthDataRecyclerAdapter(listener, mUnitTypeLength, mUnitTypeHeight, isFriendView)
        val recyclerView: RecyclerView =
            view.findViewById(R.id.recyclerFragmentView) as RecyclerView
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = listAdapter
        recyclerView.isNestedScrollingEnabled = true
        // Binding to viewLifecycleOwner stops updates once this view is destroyed, even if the
        // fragment survives.
        pagingData.observe(viewLifecycleOwner) { pagedList ->
            view.findViewById<RecyclerView>(R.id.recyclerFragmentView).visibility =
                if (pagedList.size == 0) View.GONE else View.VISIBLE
            listAdapter?.submitList(pagedList)
        }
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that lacks the listener fails immediately instead of later in the
        // adapter.
        listener = if (context is OnMonthDataFragmentListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener means the fragment no longer references a detached host.
        listener = null
    }

    companion object {
        const val YEAR_ARG = "YEAR_ARG"
        const val MONTH_ARG = "MONTH_ARG"

        fun newInstance(position: Int, year: Int): MonthDataListFragment {
            val fragment = MonthDataListFragment()
            val args = Bundle()
            args.putInt(MONTH_ARG, position)
            args.putInt(YEAR_ARG, year)
            fragment.arguments = args
            return fragment
        }
    }
}
