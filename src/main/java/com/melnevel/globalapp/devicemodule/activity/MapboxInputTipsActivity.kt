/*
 * Shows place suggestions from the Mapbox search engine as the user types, and returns the chosen
 * place to the caller. Each non-blank query change starts a search limited to five suggestions. A
 * generation counter drops replies from queries that have since been replaced, and searchCallback
 * shows the live suggestions through a new list adapter. Tapping a row asks the engine to select
 * that suggestion, and selectCallback returns the resolved result as the Parcelable extra
 * "ExtraTip" with result code 100. attachBaseContext picks the UI locale from stored preferences.
 */
package com.melnevel.globalapp.devicemodule.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.widget.SearchView

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.core.MyContextWrapper
import com.melnevel.globalapp.devicemodule.adapter.MapboxInputTipsAdapter
import com.mapbox.search.MapboxSearchSdk
import com.mapbox.search.ResponseInfo
import com.mapbox.search.SearchEngine
import com.mapbox.search.SearchOptions
import com.mapbox.search.SearchSelectionCallback
import com.mapbox.search.SearchSuggestionsCallback
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion

class MapboxInputTipsActivity : Activity(),
    SearchView.OnQueryTextListener,
    AdapterView.OnItemClickListener,
    View.OnClickListener {
    /**
     * Holds the latest suggestions shown in the list. It stays null until the first reply arrives,
     * and onItemClick treats null as having no data.
     */
    private var mCurrentTipList: MutableList<SearchSuggestion>? = null
    private var mSearchView: SearchView? = null
    private var mInputListView: ListView? = null
    private var mIntipAdapter: MapboxInputTipsAdapter? = null
    private var currentCity: String? = null
    private var mBack: ImageView? = null
    private lateinit var searchEngine: SearchEngine
    /**
     * Raised on every query change, including clears. A search in flight passes its reply on only
     * if the number it captured still equals this value. For example, typing "pa" then "par" gives
     * 1 and then 2, so a late reply for "pa" is ignored.
     */
    private var searchGeneration = 0
    private val searchCallback = object : SearchSuggestionsCallback {

        override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {

            this@MapboxInputTipsActivity.mCurrentTipList = suggestions.toMutableList()

            val suggestions = suggestions.map { it.name }

            // A fresh adapter is built for each reply over the same list object, and the clear
            // branch later empties that list in place.
            mIntipAdapter = MapboxInputTipsAdapter(applicationContext, mCurrentTipList)

            mInputListView!!.adapter = mIntipAdapter

            mIntipAdapter!!.notifyDataSetChanged()
        }

        override fun onError(e: Exception) {
            // Errors appear as a short toast, using the localized message when there is one.
            Toast.makeText(this@MapboxInputTipsActivity, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private val selectCallback = object : SearchSelectionCallback {

        override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
        }

        override fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo) {
            val intent = Intent()
            intent.putExtra("ExtraTip", result as Parcelable)
            // The caller reads the place from "ExtraTip" when it sees result code 100.
            setResult(100, intent)
            finish()
        }

        override fun onCategoryResult(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo) {
        }

        override fun onError(e: Exception) {
            Toast.makeText(this@MapboxInputTipsActivity, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_tips)
        init()
        initSearchView()
        mInputListView = findViewById(R.id.inputtip_list)
        mInputListView!!.onItemClickListener = this
        mBack = findViewById(R.id.back)
        mBack!!.setOnClickListener(this)

        // Obtained from the SDK after the views are wired. The query and click handlers both call
        // it.
        searchEngine = MapboxSearchSdk.getSearchEngine()
    }

    private fun init() {
        currentCity = intent.getStringExtra("currentCity")
    }

    private fun initSearchView() {
        mSearchView = findViewById(R.id.keyWord)
        mSearchView!!.setOnQueryTextListener(this)
        mSearchView!!.isIconified = false

        // Opens the search field already expanded, so the user can type right away.
        mSearchView!!.onActionViewExpanded()
        mSearchView!!.setIconifiedByDefault(true)
        mSearchView!!.isSubmitButtonEnabled = false
    }

    fun getSelectCallback(): SearchSelectionCallback {
        return selectCallback
    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
        if (mCurrentTipList != null) {
        // The row is read back through the adapter view, so each adapter item is cast to
        // SearchSuggestion.
        val searchSuggestion: SearchSuggestion = adapterView.getItemAtPosition(i) as SearchSuggestion

        // Selection resolves the suggestion into a full result, which arrives in
        // selectCallback.onResult.
        searchEngine.select(searchSuggestion, selectCallback)
        }
    }



    override fun onQueryTextSubmit(query: String): Boolean {

        // Returning false leaves submit to the SearchView's default handling. Searching happens on
        // text change instead.
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Blank or whitespace-only text skips searching and clears the list.
        if (!IsEmptyOrNullString(newText)) {

            val generation = ++searchGeneration
            searchEngine.search(
                newText,
                SearchOptions(
                    limit = 5
                ),
                object : SearchSuggestionsCallback {
                    override fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo) {
                        if (generation == searchGeneration) searchCallback.onSuggestions(suggestions, responseInfo)
                    }

                    override fun onError(e: Exception) {
                        if (generation == searchGeneration) searchCallback.onError(e)
                    }
                }
            )
        } else {
            // Bumping the counter here drops any reply still pending for earlier text, so a late
            // result cannot refill the cleared list.
            searchGeneration++
            if (mIntipAdapter != null && mCurrentTipList != null) {
                // Clearing the shared list in place empties the current adapter, because the
                // adapter views that same list.
                mCurrentTipList!!.clear()
                mIntipAdapter!!.notifyDataSetChanged()
            }
        }
        return false
    }

    override fun onClick(view: View) {
        if (view.id == R.id.back) {
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Falls back to the first language when the stored value is unknown
        var lang = 0
        try {
            val langSp = newBase.getSharedPreferences("langConfig", Context.MODE_PRIVATE)
            // A missing key reads as 1. The loop matches the stored value against LANG_VALUE_LIST,
            // and its index picks the locale in LANG_LIST. For example, a match at index 2 selects
            // LANG_LIST[2].
            val langValue = langSp.getInt("langValue", 1)
            for (i in Constants.LANG_VALUE_LIST.indices) {
                if (langValue == Constants.LANG_VALUE_LIST[i]) {
                    lang = i
                    break
                }
            }
        } catch (ignored: Exception) {
        }
        if (lang >= 0) {
            if ("global" == "cn") {
                val size = Constants.LANG_DISPLAY_LIST.size
                var i = 0
                if (size > 0) {
                    while (true) {
                        val nextIndex = i + 1
                        if ("简体中文" == Constants.LANG_DISPLAY_LIST[i]) {
                            lang = i
                            break
                        } else if (nextIndex >= size) {
                            break
                        } else {
                            i = nextIndex
                        }
                    }
                }
            }
            // Wraps the base context with the chosen locale, so this activity's resources resolve
            // in that language.
            super.attachBaseContext(MyContextWrapper.wrap(newBase, Constants.LANG_LIST[lang]))
            return
        }
        super.attachBaseContext(newBase)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        val uiMode = overrideConfiguration.uiMode
        // Copies the base context's configuration, which carries the locale set in
        // attachBaseContext, while restoring the requested uiMode. Night-mode overrides then still
        // apply without losing the language.
        overrideConfiguration.setTo(baseContext.resources.configuration)
        overrideConfiguration.uiMode = uiMode
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    companion object {
        fun IsEmptyOrNullString(string: String?): Boolean {
            // Null gives true through the elvis. The trim drops every character up to and
            // including the space, so tabs and newlines also count as blank.
            val b = string?.trim { it <= ' ' }?.isEmpty() ?: true
            return b
        }
    }
}
