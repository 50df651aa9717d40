/*
 * Shows a bike's name, weight, wheel size and total distance for editing, or prefilled defaults
 * for a new bike, and validates the input before passing a BikeFromPBBean to the host.
 * onCreateView reads the bike list from BikeSettingActivity's view model and picks length and
 * weight units from UserIdentity's sysSettingVer2. Stored metric values are converted to display
 * units for the fields and converted back on save. The optional position argument set by
 * newInstance selects edit mode (non-null) or add mode (null). The host must be a
 * BikeSettingActivity, because of the casts, and an OnListFragmentInteractionListener, which
 * onAttach checks.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.uic.NumDecimalTextWatcher
import com.melnevel.globalapp.util.UnitType
import java.util.Locale
import java.util.regex.Pattern

/**
 * Edits an existing bike or adds a new one.
 * Activities containing this fragment MUST implement the
 * [OnListFragmentInteractionListener] interface.
 */
class BikeEditFragment : Fragment() {
    /**
     * Read from the arguments in onCreateView and matched against BikeFromPBBean.index, not
     * against the list slot; null means add mode.
     */
    private var position: Int? = null
    private var bikeItem: BikeFromPBBean? = null
    /**
     * Set in onAttach and cleared in onDetach, so the null-safe calls in the click handlers do
     * nothing once the fragment is detached.
     */
    private var listener: OnListFragmentInteractionListener? = null
    private var userIdentity: UserIdentity? = null
    /**
     * Metric by default; onCreateView may overwrite it from the stored settings before any value
     * is converted for display.
     */
    private var unitTypeLength = UnitType.Metric
    private var unitTypeWeight = UnitType.Metric
    /**
     * Assigned first thing in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bikeSettingViewModel: BikeSettingViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws ClassCastException if the host activity is not a BikeSettingActivity.
        bikeSettingViewModel = (activity as BikeSettingActivity).initViewModel()
        userIdentity = UserIdentity()
        // unitMetric 0 makes both units metric, 1 makes both statute, and 2 chooses each one
        // separately; null settings or any other value keep the metric defaults.
        userIdentity!!.sysSettingVer2?.let {
            if (it.unitMetric == 0) {
                unitTypeLength = UnitType.Metric
                unitTypeWeight = UnitType.Metric
            } else if (it.unitMetric == 1) {
                unitTypeLength = UnitType.Statute
                unitTypeWeight = UnitType.Statute
            } else if (it.unitMetric == 2) {
                // In mixed mode a per-unit value of 0 means metric and any other value means
                // statute, for example unitLength 0 with unitWeight 1 gives km and pounds.
                unitTypeLength =
                    if (it.unitLength == 0) {
                        UnitType.Metric
                    } else {
                        UnitType.Statute
                    }
                unitTypeWeight =
                    if (it.unitWeight == 0) {
                        UnitType.Metric
                    } else {
                        UnitType.Statute
                    }
            }
        }
        val view = inflater.inflate(R.layout.fragment_bike_edit, container, false)
        position = arguments?.getInt(BIKE_ITEM_ARG)
        position?.let { position ->
            val list = bikeSettingViewModel.bikeList.value!!
            val bikeFromPBBean = list.first {
                it.index == position
            }
            val tv_title = view.findViewById<TextView>(R.id.tv_title)
            tv_title.text = bikeFromPBBean.name
            val bikeNameTextView = view.findViewById<EditText>(R.id.bikeNameTextView)
            bikeNameTextView.setText(bikeFromPBBean.name)
            val bikeWeightTextView = view.findViewById<EditText>(R.id.bikeWeightTextView)
            bikeWeightTextView.addTextChangedListener(NumDecimalTextWatcher(bikeWeightTextView))
            // The stored weight is metric and is shown in the chosen unit, rounded to one decimal
            // place.
            val weight = ValueUnitConverter.getWeightWithOneDecimalPlace(
                bikeFromPBBean.weight,
                unitTypeWeight
            ).toString()
            bikeWeightTextView.setText(weight)
            val weightUnit = view.findViewById<TextView>(R.id.weightUnit)
            val unitWeight = ValueUnitConverter.getUnitWeight(bikeFromPBBean.weight, unitTypeWeight)
            weightUnit.text = unitWeight
            val bikeWheelTextView = view.findViewById<TextView>(R.id.bikeWheelTextView)
            val wheelSize = bikeFromPBBean.wheelSize
            // A null result means the stored circumference is not one of the standard tyre sizes.
            val wheelStandardSize = TierSizeSelectFragment.tierSizeMap.toMap()[wheelSize]
            // autoCal takes priority over a known size; a standard size is shown as its label and
            // the circumference joined by a comma.
            val wheelName = when {
                bikeFromPBBean.autoCal -> {
                    view.context.getString(R.string.automatic)
                }
                wheelStandardSize == null -> {
                    view.context.getString(R.string.customize)
                }
                else -> {
                    "$wheelStandardSize,${bikeFromPBBean.wheelSize}"
                }
            }
            bikeWheelTextView.text = wheelName
            val wheelSizeUnit = view.findViewById<TextView>(R.id.wheelSizeUnit)
            // The unit label shows only for standard sizes and the custom input shows otherwise,
            // even when autoCal is set.
            wheelSizeUnit.visibility = if (wheelStandardSize != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val customWheelSizeLayout =
                view.findViewById<ConstraintLayout>(R.id.customWheelSizeLayout)
            customWheelSizeLayout.visibility =
                if (wheelStandardSize != null) View.GONE else View.VISIBLE
            val bikeCustomWheelTextView =
                view.findViewById<EditText>(R.id.bikeCustomWheelTextView)
            // Filled even when hidden, because the save handler reads the wheel size only from
            // this field.
            bikeCustomWheelTextView.setText(bikeFromPBBean.wheelSize.toString())
            val bikeTotalDistanceTextView =
                view.findViewById<EditText>(R.id.bikeTotalDistanceTextView)
            bikeTotalDistanceTextView.addTextChangedListener(
                NumDecimalTextWatcher(bikeTotalDistanceTextView).setDigits(2)
            )
            // The stored total is divided by 100 before conversion, so a stored 250000 is passed
            // to the converter as 2500.0.
            val totalDistance = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(
                bikeFromPBBean.totalDistance / 100.0,
                unitTypeLength
            ).toString()
            bikeTotalDistanceTextView.setText(totalDistance)
            val distanceUnit = view.findViewById<TextView>(R.id.distanceUnit)
            // Only the unit label is needed here, so a zero value is passed.
            distanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
        }

        // In add mode the default name counts existing bikes, so a list of two gives "bike3";
        // apart from the unit labels, the other fields keep their layout defaults.
        if (position == null) {
            val bikeNameTextView = view.findViewById<EditText>(R.id.bikeNameTextView)
            val bikeList = bikeSettingViewModel.bikeList.value
            bikeNameTextView.setText("bike${(bikeList?.size ?: 0) + 1}")
            val weightUnit = view.findViewById<TextView>(R.id.weightUnit)
            weightUnit.text = ValueUnitConverter.getUnitWeight(0.0, unitTypeWeight)
            val distanceUnit = view.findViewById<TextView>(R.id.distanceUnit)
            distanceUnit.text = ValueUnitConverter.getUnitDistanceKm(0.0, unitTypeLength)
        }

        val swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Pull-to-refresh only stops the spinner straight away and reloads nothing.
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = false
        }

        val addButton = view.findViewById<TextView>(R.id.addButton)
        addButton.text = getString(if (position == null) R.string.add else R.string.save)
        // Computed once when the view is created and captured by the click handler: true if the
        // list is null or empty, so the first bike is marked in use, the edited bike's own isUsing
        // in edit mode, and false for a new bike added to a non-empty list.
        val using = if (bikeSettingViewModel.bikeList.value == null) {
            true
        } else {
            val bikeList = bikeSettingViewModel.bikeList.value!!
            if (bikeList.isNotEmpty()) {
                if (position != null) {
                    bikeList.first {
                        it.index == position
                    }.isUsing
                } else {
                    false
                }
            } else {
                true
            }
        }
        addButton.setOnClickListener {
            val bikeNameTextView = view.findViewById<EditText>(R.id.bikeNameTextView)
            // A name must have 1 to 19 characters; anything outside that gets the literal error
            // "1-19".
            if (bikeNameTextView.text.toString().length <= 19 &&
                bikeNameTextView.text.toString().isNotEmpty()
            ) {
                // The loop leaves m at length minus one, so for "  ab" m is 3 and the selection
                // covers indices 0 to 2, leaving out the last character.
                if (bikeNameTextView.text.toString().startsWith(" ")) {
                    var i: Int = 0
                    var m: Int = 0
                    // m ends at the index of the last character
                    bikeNameTextView.text.toString().let { str ->
                        while (i < str.length) {
                            m = i
                            i += 1
                        }
                    }
                    bikeNameTextView.error =
                        bikeNameTextView.context.getString(R.string.can_not_start_with_a_space)
                    bikeNameTextView.setSelection(0, m)
                    clearAllFocus(view, bikeNameTextView)
                    return@setOnClickListener
                }
                // Spaces are removed only for this check, so inner and trailing spaces pass and
                // are kept in the saved name; every other character must be an ASCII letter or
                // digit.
                val bikeName = bikeNameTextView.text.toString().replace(" ", "")
                if (!Pattern.compile("[A-Za-z0-9]*").matcher(bikeName).matches()) {
                    bikeNameTextView.error =
                        bikeNameTextView.context.getString(R.string.digital_en_space)
                    clearAllFocus(view, bikeNameTextView)
                    return@setOnClickListener
                }
                val bikeWeightTextView = view.findViewById<EditText>(R.id.bikeWeightTextView)
                // Empty or zero weight gets the generic message, values above the 45 kg limit in
                // display units or below zero get the range message, and unparsable text is caught
                // as NumberFormatException.
                try {
                    if (bikeWeightTextView.text.toString().isEmpty() ||
                        bikeWeightTextView.text.toString().toDouble() == 0.0
                    ) {
                        bikeWeightTextView.error = bikeWeightTextView.context.getString(
                            R.string.pls_input_correct_bike_weight
                        )
                        bikeWeightTextView.let { it1 ->
                            clearAllFocus(
                                view,
                                it1
                            )
                        }
                        return@setOnClickListener

                    } else if (bikeWeightTextView.text.toString().toDouble() >
                        ValueUnitConverter.getWeightInteger(45.0, unitTypeWeight)
                        || bikeWeightTextView.text.toString().toDouble() < 0
                    ) {
                        // The range message follows the activity's mUnitWeight, not this
                        // fragment's unitTypeWeight, so the two can disagree.
                        val unit = (activity as BikeSettingActivity).mUnitWeight
                        bikeWeightTextView.error = if (unit == UnitType.Metric) {
                            bikeWeightTextView.context.getString(R.string.bike_weight_should_in_0_45_kg)
                        } else {
                            bikeWeightTextView.context.getString(R.string.bike_weight_should_in_0_100_lbs)
                        }
                        bikeWeightTextView.let { it2 -> clearAllFocus(view, it2) }
                        return@setOnClickListener
                    }
                } catch (e: java.lang.NumberFormatException) {
                    bikeWeightTextView.error = bikeWeightTextView.context.getString(
                        R.string.pls_input_correct_bike_weight
                    )
                    bikeWeightTextView.let { it3 -> clearAllFocus(view, it3) }
                    return@setOnClickListener
                }
                // The wheel field is checked as an integer from 100 to 9999 in every case,
                // including autoCal and standard sizes, so a new bike cannot be saved until this
                // field holds a valid size.
                val bikeCustomWheelTextView = view.findViewById<EditText>(R.id.bikeCustomWheelTextView)
                try {
                    if (bikeCustomWheelTextView.text.toString().isEmpty() || bikeCustomWheelTextView.text.toString().toInt() == 0) {
                        bikeCustomWheelTextView.error = bikeCustomWheelTextView.context.getString(
                            R.string.pls_input_correct_wheel_size
                        )
                        bikeCustomWheelTextView.let { it4 -> clearAllFocus(view, it4) }
                        return@setOnClickListener
                    } else if (bikeCustomWheelTextView.text.toString().toInt() > 9999 || bikeCustomWheelTextView.text.toString().toInt() < 100) {
                        bikeCustomWheelTextView.error = bikeCustomWheelTextView.context.getString(
                            R.string.wheel_size_should_be_in_100_9999
                        )
                        bikeCustomWheelTextView.let { it5 -> clearAllFocus(view, it5) }
                        return@setOnClickListener
                    }
                } catch (e: java.lang.NumberFormatException) {
                    bikeCustomWheelTextView.error = bikeCustomWheelTextView.context.getString(
                        R.string.pls_input_correct_wheel_size
                    )
                    bikeCustomWheelTextView.let { it6 -> clearAllFocus(view, it6) }
                    return@setOnClickListener
                }
                val bikeTotalDistanceTextView = view.findViewById<EditText>(R.id.bikeTotalDistanceTextView)
                // Zero distance is allowed; the upper bound is whatever the converter returns for
                // 999999.0 * 1000.0 in the current length unit, and non-numeric text is caught
                // below.
                try {
                    if (bikeTotalDistanceTextView.text.toString().isEmpty()) {
                        bikeTotalDistanceTextView.error = bikeTotalDistanceTextView.context.getString(
                            R.string.pls_input_correct_total_distance
                        )
                        clearAllFocus(view, bikeTotalDistanceTextView)
                        return@setOnClickListener
                    } else if (bikeTotalDistanceTextView.text.toString().toDouble() > ValueUnitConverter.getDistanceKmInteger(999999.0 * 1000.0, unitTypeLength) || bikeTotalDistanceTextView.text.toString().toDouble() < 0) {
                        bikeTotalDistanceTextView.error = if (unitTypeLength == UnitType.Metric) {
                            bikeTotalDistanceTextView.context.getString(R.string.total_distance_should_be_in_0_999999_km)
                        } else {
                            bikeTotalDistanceTextView.context.getString(
                                R.string.total_distance_should_be_in_0_620999_mile
                            )
                        }
                        clearAllFocus(view, bikeTotalDistanceTextView)
                        return@setOnClickListener
                    }
                } catch (e: java.lang.NumberFormatException) {
                    bikeTotalDistanceTextView.error = bikeTotalDistanceTextView.context.getString(
                        R.string.pls_input_correct_total_distance
                    )
                    clearAllFocus(view, bikeTotalDistanceTextView)
                    return@setOnClickListener
                }
                // The new bean's index is the current list size even in edit mode, and the edited
                // slot is passed separately as position. Values are formatted with Locale.ENGLISH
                // so the decimal separator is a dot that Double.valueOf can parse. Distance is
                // rounded to one decimal and then multiplied by 100000, so a converter result of
                // 12.34 becomes "12.3" and is stored as 1230000. The boolean after the distance is
                // always false.
                val bikeFromPBBean = bikeSettingViewModel.bikeList.value.orEmpty().let { bikeFromPBBeanList ->
                    BikeFromPBBean(
                        bikeFromPBBeanList.size,
                        bikeNameTextView.text.toString(),
                        java.lang.Double.valueOf(
                            String.format(
                                Locale.ENGLISH,
                                "%.1f",
                                ValueUnitConverter.setWeightInMetric(
                                    bikeWeightTextView.text.toString().toDouble(),
                                    unitTypeWeight
                                )
                            )
                        ),
                        view.findViewById<EditText>(R.id.bikeCustomWheelTextView).text.toString()
                            .toInt(),
                        (java.lang.Double.valueOf(
                            String.format(
                                Locale.ENGLISH,
                                "%.1f",
                                ValueUnitConverter.setDistanceKmInMetric(
                                    view.findViewById<EditText>(
                                        R.id.bikeTotalDistanceTextView
                                    ).text.toString().toDouble(), unitTypeLength
                                )
                            )
                        ) * 100000).toLong(), false, using
                    )
                }
                // position is null for an added bike, so the listener can tell an add from a
                // replace.
                listener?.onAddButtonClicked(position, bikeFromPBBean)
            } else {
                bikeNameTextView.error = "1-19"
                clearAllFocus(view, bikeNameTextView)
            }
        }
        view.findViewById<Button>(R.id.deleteButton).apply {
            // Delete is shown only in edit mode and never for position 1, so position is non-null
            // whenever the button can be clicked.
            visibility = if (position == null || position == 1) View.GONE else View.VISIBLE
            setOnClickListener {
                listener?.onDeleteButtonClicked(position!!)
            }
        }
        // The size picker is added above this fragment on the back stack with the same position,
        // so Back returns to these fields unchanged.
        view.findViewById<ConstraintLayout>(R.id.wheelSizeLayout).setOnClickListener {
            val tierSizeSelectFragment = TierSizeSelectFragment.newInstance(position)
            activity?.supportFragmentManager?.beginTransaction()?.addToBackStack(null)?.add(
                R.id.container, tierSizeSelectFragment
            )?.commit()
        }
        // Tapping the wheel text opens the same picker as tapping the row around it.
        view.findViewById<TextView>(R.id.bikeWheelTextView).setOnClickListener {
            val tierSizeSelectFragment = TierSizeSelectFragment.newInstance(position)
            activity?.supportFragmentManager?.beginTransaction()?.addToBackStack(null)?.add(
                R.id.container, tierSizeSelectFragment
            )?.commit()
        }
        view.findViewById<ImageView>(R.id.img_back_data_fragment).setOnClickListener {
            listener?.onBackClicked()
        }
        return view
    }

    /**
     * Attaching to a host that does not implement the listener fails at once instead of dropping
     * clicks later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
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

    /**
     * Recurses through the tree and clears focus only on leaf views; only the outer call passes
     * requestFocusView, so focus moves once, onto the field that holds the error.
     */
    private fun clearAllFocus(view: View, requestFocusView: View? = null) {
        when (view) {
            is ViewGroup -> {
                view.children.forEach {
                    clearAllFocus(it)
                }
            }
            else -> view.clearFocus()
        }
        requestFocusView?.requestFocus()
    }

    companion object {
        const val TAG = "BikeEditFragment"

        private const val BIKE_ITEM_ARG = "BIKE_ITEM_ARG"

        /**
         * The argument is stored only for a non-null position, so a fragment created with null has
         * no arguments and opens in add mode.
         */
        fun newInstance(position: Int?): BikeEditFragment {
            return BikeEditFragment().apply {
                position?.let {
                    val args = Bundle()
                    args.putInt(BIKE_ITEM_ARG, position)
                    arguments = args
                }
            }
        }
    }
}
