/*
 * Shows a fixed list of wheel sizes with a "customize" header row and, on a tap, writes the choice
 * into the views of the fragment tagged "BikeEditFragment", then pops the back stack. Rows and
 * click handling both read the companion's tierSizeMap, so a list row i after the header maps to
 * index i - 1. The host activity must be a BikeSettingActivity (cast in onCreateView) and must
 * implement OnListFragmentInteractionListener (checked in onAttach). That listener receives the
 * back-button click.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melnevel.globalapp.R

class TierSizeSelectFragment : Fragment() {
    private var itemPosition: Int? = null
    private var listener: OnListFragmentInteractionListener? = null
    private var bikeSettingViewModel: BikeSettingViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        bikeSettingViewModel = (activity as BikeSettingActivity).initViewModel()

        // itemPosition stays null when newInstance was given a null position, because no arguments
        // bundle is set then.
        arguments.let {
            itemPosition = it?.getInt(BIKE_TIER_ARG)
        }
        val rootView: View = inflater.inflate(R.layout.fragment_tier_list, container, false)

        val swipeRefreshLayout: SwipeRefreshLayout = rootView.findViewById(R.id.tierListSwipeRefreshLayout)
        // The list is static, so a pull-to-refresh only hides the spinner at once and reloads
        // nothing.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
        }

        val listView: ListView = rootView.findViewById(R.id.list_container)
        // The header reuses the row layout with the size and unit views hidden, so only the
        // "customize" label shows. addHeaderView makes it position 0 and shifts every adapter row
        // down by one.
        val headView = View.inflate(requireActivity(), R.layout.list_item_tier, null)
        val tvName = headView.findViewById<TextView>(R.id.displayName)
        tvName.text = requireContext().getString(R.string.customize)
        val sizeInt = headView.findViewById<TextView>(R.id.sizeInt)
        val unitStr = headView.findViewById<TextView>(R.id.sizeUnit)
        sizeInt.visibility = View.GONE
        unitStr.visibility = View.GONE
        listView.addHeaderView(headView)

        listView.adapter = mListAdapter
        // Here i counts the header, unlike the adapter's positions.
        listView.setOnItemClickListener { adapterView, view, i, l ->
            val bikeEditFragment =
                fragmentManager?.findFragmentByTag("BikeEditFragment") as? BikeEditFragment
            // If no fragment has that tag or its view is gone, nothing is written, but the back
            // stack is still popped below.
            bikeEditFragment?.view?.let { fragmentView ->
                // Position 0 is the "customize" header row
                if (i == 0) {
                    val bikeWheelTextView = fragmentView.findViewById<TextView>(R.id.bikeWheelTextView)
                    val wheelSizeUnit = fragmentView.findViewById<TextView>(R.id.wheelSizeUnit)
                    val customWheelSizeLayout =
                        fragmentView.findViewById<ConstraintLayout>(R.id.customWheelSizeLayout)
                    bikeWheelTextView.text = requireContext().getString(R.string.customize)
                    wheelSizeUnit.visibility = View.GONE
                    customWheelSizeLayout.visibility = View.VISIBLE
                } else {
                    val bikeWheelTextView = fragmentView.findViewById<TextView>(R.id.bikeWheelTextView)
                    val bikeCustomWheelTextView =
                        fragmentView.findViewById<EditText>(R.id.bikeCustomWheelTextView)
                    val customWheelSizeLayout =
                        fragmentView.findViewById<ConstraintLayout>(R.id.customWheelSizeLayout)
                    val wheelSizeUnit = fragmentView.findViewById<TextView>(R.id.wheelSizeUnit)

                    // Example: tapping i = 3 reads tierSizeMap[2] = (1020, "14x1.50") and shows
                    // "14x1.50,1020".
                    bikeWheelTextView.text = "${tierSizeMap[i - 1].second},${tierSizeMap[i - 1].first}"
                    customWheelSizeLayout.visibility = View.GONE
                    wheelSizeUnit.visibility = View.VISIBLE
                    // The custom field gets the millimetre number alone, wrapped as an Editable
                    // for the EditText.
                    bikeCustomWheelTextView.text = SpannableStringBuilder(tierSizeMap[i - 1].first.toString())
                }
            }
            // Runs on every click, whether or not the edit fragment was found.
            activity?.supportFragmentManager?.popBackStack()
        }

        rootView.findViewById<ImageView>(R.id.img_back_data_fragment_tire_list).setOnClickListener {
            listener?.onBackClicked()
        }

        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so listener is non-null for the fragment's attached lifetime
        // and is cleared in onDetach.
        if (context is OnListFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        private const val BIKE_TIER_ARG = "BIKE_TIER_ARG"
        /**
         * Each pair is a millimetre value (shown with "mm") and a size label. The list order is
         * the display order, and an index equals the clicked row minus one.
         */
        val tierSizeMap = listOf(
            Pair(935, "12x1.75"),
            Pair(940, "12x1.95"),
            Pair(1020, "14x1.50"),
            Pair(1055, "14x1.75"),
            Pair(1185, "16x1.50"),
            Pair(1195, "16x1.75"),
            Pair(1245, "16x2.00"),
            Pair(1290, "16x1-1/8"),
            Pair(1300, "16x1-3/8"),
            Pair(1340, "17x1-1/4")
        )
        /**
         * With a null position, no bundle is attached, so arguments stays null.
         */
        fun newInstance(position: Int?): TierSizeSelectFragment {
            return TierSizeSelectFragment().apply {
                position?.let {
                    val bundle = Bundle()
                    bundle.putInt(BIKE_TIER_ARG, it)
                    arguments = bundle
                }
            }
        }
    }

    // 本地轮胎尺寸列表的 Adapter
    private val mListAdapter = object : BaseAdapter() {
        // position is 0-based over tierSizeMap, without the header. A new row is inflated on every
        // call, and convertView is not reused.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = layoutInflater.inflate(R.layout.list_item_tier, null)
            val name = view.findViewById<TextView>(R.id.displayName)
            val sizeInt = view.findViewById<TextView>(R.id.sizeInt)
            val unitStr = view.findViewById<TextView>(R.id.sizeUnit)
            name.text = tierSizeMap[position].second
            sizeInt.text = tierSizeMap[position].first.toString()
            unitStr.text = "mm"
            return view
        }

        // Clicks read tierSizeMap by index directly, so this placeholder object is never used by
        // the shown code.
        override fun getItem(position: Int): Any {
            return Any()
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        // The header is not counted here, because ListView adds it separately.
        override fun getCount(): Int {
            return tierSizeMap.size
        }

    }
}
