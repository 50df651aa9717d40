/*
 * Shows a place-search screen and hands the user's choice back to the caller as an activity
 * result. The caller builds the launch intent with getIntent, passing a Location, a delete flag
 * and a map layer type; a missing layer type falls back to "TDT". onCreate passes the layer type
 * to the view model, connects the list to the view model's adapter and shows recent history. Typed
 * text and the keyboard's search action both run search, which asks the view model for results
 * near location and either fills the list or shows a no-results tip. Every exit except back goes
 * through the private setResult, which records an operation type and finishes.
 */
package com.melnevel.globalapp.devicemodule.route_planning.search

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityMapSearchBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.SearchResultBean
import com.melnevel.globalapp.devicemodule.route_planning.model.Location
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class MapSearchActivity : BaseActivity<MapSearchViewModel>() {
    private val binding by lazy {
        ActivityMapSearchBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Assigned in onCreate from the "location" extra before any listener is set, so search can
     * always read it.
     */
    lateinit var location: Location
    /**
     * Only text-change searches are stored here, so the next edit can cancel them; searches
     * started by the keyboard action are not tracked and cannot be cancelled this way.
     */
    private var searchJob: Job? = null

    override fun initViewModel(): MapSearchViewModel =
        ViewModelProvider(this).get(MapSearchViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val mapLayerType = intent.getStringExtra("mapLayerType")?:"TDT"
        viewModel.initPlaceSearchLayer(this, mapLayerType)
        val canDelete = intent.getBooleanExtra(CAN_DELETE, false)

        location = intent.getSerializableExtra("location") as Location
        // When deletion is not allowed, the delete row is greyed and disabled, so its click
        // listener never fires.
        if (!canDelete) {
            binding.ivDelete.setImageResource(R.mipmap.ic_search_delete_gray)
            binding.tvDelete.setTextColor(ContextCompat.getColor(this, R.color.color_d9d9d9))
            binding.llDelete.isEnabled = false
        }
        //初始化RecyclerView
        initRecyclerView()
        //设置点击事件
        initListener()



        // 展示搜索记录
        viewModel.showRecentSearchHistory()
    }


    private fun initListener() {
        //返回按钮
        binding.ivBack.setOnClickListener {
            finish()
        }

        //搜索输入框中的叉号
        binding.ivClose.setOnClickListener {
            // Clearing the text also fires afterTextChanged, but search returns at once on an
            // empty key, so the history shown below is what fills the list.
            binding.etSearch.setText("")
            binding.etSearch.clearFocus()
            binding.tipComposeView.visibility = View.GONE
            // 显示搜索记录
            viewModel.showRecentSearchHistory()
        }
        //当前位置
        binding.llCurrentPosition.setOnClickListener {
            setResult(
                OPERATION_TYPE_CURRENT_POSITION
            )
        }
        //地图选点
        binding.llMapSelect.setOnClickListener {
            setResult(
                OPERATION_TYPE_MAP_SELECT
            )
        }
        //删除途点
        binding.llDelete.setOnClickListener {
            setResult(
                OPERATION_TYPE_DELETE
            )
        }
        //搜索监听
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击了搜索按钮
                lifecycleScope.launch {
                    search(binding.etSearch.text.toString())
                }
            }
            // Returning false leaves the action unconsumed, so the editor still applies its
            // default handling.
            false
        }
        //输入框焦点监听
        binding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            LogUtils.d("焦点监听   hasFocus = $hasFocus")
            if (hasFocus) {
                //获取焦点，显示叉号
                binding.ivClose.visibility = View.VISIBLE
            } else {
                binding.ivClose.visibility = View.GONE
            }
        }

        //输入框内容发生变化的监听
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Every edit starts its own search coroutine and cancels the previous
                    // one.
                    searchJob?.cancel()
                    // Because the previous job was cancelled first, at most one text-change search
                    // is live at a time; its result is dropped at the ensureActive check if a
                    // newer edit arrives.
                    searchJob = lifecycleScope.launch {
                        search(s.toString())
                    }
                }
            }
        })

        // Runs on every layout pass, so the function rows react to the keyboard opening and
        // closing as well as to text changes that trigger a relayout.
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
            //软键盘显示时，需要隐藏当前位置、地图选点和删除途点布局
           val rect = Rect()
            binding.recyclerView.getWindowVisibleDisplayFrame(rect)
            // A gap between the root height and the bottom of the visible frame means the keyboard
            // is up, e.g. a root of 2000 px and a bottom of 1200 px gives 800, which is over 200,
            // so the rows are hidden.
            val heightDifference = binding.recyclerView.rootView.height - rect.bottom
            if (heightDifference > 200) {
                binding.functionLayout.visibility = View.GONE
            }else{
                val text: CharSequence? = binding.etSearch.getText()
                // With the keyboard closed, the current-position, map-select and delete rows show
                // only while the search box is blank.
                if(text.isNullOrBlank()){
                    binding.functionLayout.visibility = View.VISIBLE
                }else{
                    binding.functionLayout.visibility = View.GONE
                }

            }
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = viewModel.adapter
        // RecyclerView的item点击事件
        viewModel.adapter.setOnItemClickListener { adapter, view, position ->
            val searchResult = viewModel.adapter.getItem(position)
            // A click on a position with no item is ignored.
            searchResult ?: return@setOnItemClickListener
            //保存到缓存
            viewModel.saveSearchResultToCache(searchResult)
            setResult(OPERATION_TYPE_SELECT_SEARCH_ADDRESS, searchResult)
        }
    }

    /**
     * Distinct from the framework's setResult, which it calls with RESULT_OK; every caller's path
     * ends the screen here. The bean is attached only for a selected address, so callers must read
     * BACK_DATA first to know whether BACK_DATA_SEARCH_RESULT is present.
     */
    private fun setResult(
        typeName: String,
        searchResultBean: SearchResultBean? = null
    ) {
        val intent = Intent()
        intent.putExtra(BACK_DATA, typeName)
        if (searchResultBean != null) {
            intent.putExtra(BACK_DATA_SEARCH_RESULT, searchResultBean)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    suspend fun search(key: String) {
        // A blank-length key leaves both the list and the tip as they were.
        if (key.length <= 0) return
        val data = viewModel.getSearchResult(location, key)
        // Throws if this coroutine was cancelled while the lookup was suspended, so a stale result
        // never replaces the results of a newer edit.
        coroutineContext.ensureActive()
        // On no results the "No search results" tip covers the list; the adapter keeps its previous data.
        if (data.isEmpty()) {
            binding.tipComposeView.setContent(MapSearchNoResultsContent)
            binding.tipComposeView.visibility = View.VISIBLE
        } else {
            binding.tipComposeView.visibility = View.GONE
            viewModel.setListData(data)
        }
    }

    companion object {
        private const val CAN_DELETE = "can_delete"
        const val BACK_DATA = "back_data"//搜索结果类型：OPERATION_TYPE_CURRENT_POSITION/OPERATION_TYPE_MAP_SELECT/OPERATION_TYPE_DELETE/OPERATION_TYPE_SELECT_SEARCH_ADDRESS
        const val BACK_DATA_SEARCH_RESULT = "back_data_search_result"//操作类型为OPERATION_TYPE_SELECT_SEARCH_ADDRESS时,返回的搜索地址结果
        const val OPERATION_TYPE_CURRENT_POSITION = "operation_type_current_position"
        const val OPERATION_TYPE_MAP_SELECT = "operation_type_map_select"
        const val OPERATION_TYPE_DELETE = "operation_type_delete"
        const val OPERATION_TYPE_SELECT_SEARCH_ADDRESS = "operation_type_select_search_address"

        fun getIntent(
            activity: Activity,
            canDelete: Boolean,
            location: Location,
            mapLayerType:String,
        ): Intent {
            // The extra keys set here must match those read in onCreate; location is read back
            // with getSerializableExtra.
            val intent = Intent(activity, MapSearchActivity::class.java)
            intent.putExtra(CAN_DELETE, canDelete)
            intent.putExtra("location", location)
            intent.putExtra("mapLayerType", mapLayerType)
            return intent
        }
    }
}
