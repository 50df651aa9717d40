/*
 * Each text change in the search view starts an asynchronous Inputtips query for the city passed
 * in as "currentCity", and the answer arrives in onGetInputtips. showTips fills mCurrentTipList
 * and the adapter's names in the same order. That lets onItemClick turn a row position back into
 * its Tip for the result Intent. Empty text clears the rows without a query, and the back image
 * finishes with no result set.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.melnevel.globalapp.R

/**
 * Place search for the line planner on the AMap map (the China build): the rider types, AMap's input tips
 * for the current city are listed, and the chosen tip goes back to the planner as "ExtraTip".
 */
class InputTipsActivity : Activity(),
    SearchView.OnQueryTextListener,
    Inputtips.InputtipsListener,
    AdapterView.OnItemClickListener,
    View.OnClickListener {

    /**
     * Parallel to the adapter's rows: index i here is the tip shown in row i.
     */
    private val mCurrentTipList = mutableListOf<Tip>()
    private lateinit var mInputListView: ListView
    private lateinit var mAdapter: ArrayAdapter<String>
    /**
     * Null when the starting Intent has no "currentCity" extra; it is passed to each query as it
     * is.
     */
    private var currentCity: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_tips)
        currentCity = intent.getStringExtra("currentCity")
        findViewById<SearchView>(R.id.keyWord).apply {
            setOnQueryTextListener(this@InputTipsActivity)
            // Setting isIconified to false and calling onActionViewExpanded show the field open
            // rather than as an icon. There is no submit button because tips follow each change.
            isIconified = false
            onActionViewExpanded()
            isSubmitButtonEnabled = false
        }
        mAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, mutableListOf())
        mInputListView = findViewById(R.id.inputtip_list)
        mInputListView.adapter = mAdapter
        mInputListView.onItemClickListener = this
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
    }

    /**
     * Returning false leaves submission to the search view's default handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean = false

    override fun onQueryTextChange(newText: String): Boolean {
        if (!MapboxInputTipsActivity.IsEmptyOrNullString(newText)) {
            // A new Inputtips object is made for each change, each with this activity as listener.
            Inputtips(this, InputtipsQuery(newText, currentCity)).apply {
                setInputtipsListener(this@InputTipsActivity)
                requestInputtipsAsyn()
            }
        } else {
            showTips(emptyList())
        }
        return false
    }

    override fun onGetInputtips(tipList: MutableList<Tip>?, rCode: Int) {
        // 1000 is AMap's success code; anything else leaves the list as it was.
        if (rCode == 1000) showTips(tipList.orEmpty())
    }

    private fun showTips(tips: List<Tip>) {
        mCurrentTipList.clear()
        mCurrentTipList.addAll(tips)
        mAdapter.clear()
        mAdapter.addAll(tips.map { it.name })
        mAdapter.notifyDataSetChanged()
    }

    /**
     * position indexes mCurrentTipList, which showTips fills in the same order as the rows.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val intent = Intent()
        intent.putExtra("ExtraTip", mCurrentTipList[position])
        // The result code is CreateRoadActivityCn.RESULT_CODE_INPUTTIPS, not RESULT_OK, so the
        // caller has to check for that value.
        setResult(CreateRoadActivityCn.RESULT_CODE_INPUTTIPS, intent)
        finish()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.back) finish()
    }
}
