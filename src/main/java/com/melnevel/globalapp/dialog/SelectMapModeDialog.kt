/*
 * Shows a bottom-anchored dialog where the user picks a map style from a horizontal list and
 * toggles kilometer points. Both choices go back to the host through callback properties that the
 * host sets. newInstance packs the optional style list and the switch-visibility flag into the
 * arguments, and onCreateView reads them back. onViewCreated then fills the adapter from
 * mapStyleBeanList, which uses a built-in list when no list was passed. Each MapStyleBean carries
 * its own isSelected flag, and the adapter and the click handler share it.
 */
package com.melnevel.globalapp.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.databinding.DialogSelectMapModeBinding
import com.melnevel.globalapp.dialog.adapter.MapStyleAdapter
import com.melnevel.globalapp.dialog.bean.MapStyleBean

class SelectMapModeDialog : DialogFragment() {

    companion object {
        /**
         * Argument keys. Each is written in newInstance and read once in onCreateView.
         */
        private const val SHOW_KILOMETER_POINT_SWITCH =
            "show_kilometer_point_switch"

        private const val STYLE_LIST = "style_List"

        /**
         * 初始化页面
         */
        fun newInstance(
            styleList: ArrayList<MapStyleBean>? = null,
            showKilometerPointSwitch: Boolean = true
        ) =
            SelectMapModeDialog().apply {
                // Arguments live in a Bundle so they survive the framework recreating the
                // fragment. A null styleList reads back as null.
                arguments = Bundle().apply {
                    putBoolean(SHOW_KILOMETER_POINT_SWITCH, showKilometerPointSwitch)
                    putParcelableArrayList(STYLE_LIST, styleList)
                }
            }
    }

    /**
     * Assigned in onCreateView. Because it is lateinit, any access before then throws.
     */
    lateinit var binding: DialogSelectMapModeBinding
    /**
     * Called with the new checked state, but only for presses by the user.
     */
    var onKilometerPointSwitchClick: ((Boolean) -> Unit)? = null

    //styleList 如果不等于null就使用传入的地图样式列表
    private var styleList: ArrayList<MapStyleBean>? = null

    /**
     * Created once per fragment instance, so it outlives view recreation. initRecyclerView relies
     * on this.
     */
    private val mapStyleAdapter by lazy {
        MapStyleAdapter()
    }
    /**
     * Built on first read and then cached. It must first be read after onCreateView has loaded
     * styleList; otherwise this instance keeps the built-in list even if a list was passed.
     */
    val mapStyleBeanList: List<MapStyleBean> by lazy {
        val list = arrayListOf<MapStyleBean>()
        // A passed list wins over the built-in ones, even when it is empty.
        if (styleList != null) {
            list.addAll(styleList!!)
        } else {
            // Builds either eleven English-named entries or eight Chinese-named entries in a
            // different order. Both lists start with the same style, and index 1 is the
            // streets-v11 style in each.
            if (Util.isGlobal()) {
                //GA版本
                list.add(
                    MapStyleBean(
                        "mapbox://styles/sample-account/ckwha34u6136w14lhfr2bnmx7",
                        null,
                        styleName = "Privacy",
                        styleImage = R.mipmap.ic_map_privacy
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/mapbox/streets-v11",
                        null,
                        styleName = "Streets",
                        styleImage = R.mipmap.ic_map_style_streets
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/mapbox/light-v10",
                        null,
                        styleName = "Light",
                        styleImage = R.mipmap.ic_map_style_light
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/mapbox/dark-v10",
                        null,
                        styleName = "Dark",
                        styleImage = R.mipmap.ic_map_style_dark
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/mapbox/satellite-streets-v11",
                        null,
                        styleName = "Satellite Streets",
                        styleImage = R.mipmap.ic_map_style_satellit
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/sample-account/ckw49d6oq3gjm15o69vb76hcg",
                        null,
                        styleName = "Ice Cream",
                        styleImage = R.mipmap.ic_map_style_ice_cream
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/sample-account/ckw4942vr1ldt14qojx9udrcc",
                        null,
                        styleName = "Terminal",
                        styleImage = R.mipmap.ic_map_style_terminal
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/mapbox/traffic-day-v2",
                        null,
                        styleName = "Traffic Day",
                        styleImage = R.mipmap.ic_map_style_traffic
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/sample-account/ckw49faat07vo15p1y3bt54bj",
                        null,
                        styleName = "Scenic",
                        styleImage = R.mipmap.ic_map_style_scenic
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/sample-account/ckw49222w1laa14ocdwa6p89z",
                        null,
                        styleName = "Whaam!",
                        styleImage = R.mipmap.ic_map_style_whaam
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/sample-account/ckw48zqnq3f8914p7g69rr3xw",
                        null,
                        styleName = "North Star",
                        styleImage = R.mipmap.ic_map_style_north_star
                    )
                )
            } else {
                //国内版
                list.add(
                    MapStyleBean(
                        "mapbox://styles/sample-account/ckwha34u6136w14lhfr2bnmx7",
                        null,
                        styleName = "隐私",
                        styleImage = R.mipmap.ic_map_privacy
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/mapbox/streets-v11",
                        null,
                        styleName = "标准",
                        styleImage = R.mipmap.ic_map_style_streets
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/mapbox/satellite-streets-v11",
                        null,
                        styleName = "卫星",
                        styleImage = R.mipmap.ic_map_style_satellit
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/mapbox/light-v10",
                        null,
                        styleName = "远山黛",
                        styleImage = R.mipmap.ic_map_style_light
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/mapbox/dark-v10",
                        null,
                        styleName = "幻影黑",
                        styleImage = R.mipmap.ic_map_style_dark
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/sample-account/ckw49d6oq3gjm15o69vb76hcg",
                        null,
                        styleName = "烟锁粉",
                        styleImage = R.mipmap.ic_map_style_ice_cream
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/sample-account/ckw48zqnq3f8914p7g69rr3xw",
                        null,
                        styleName = "蒹葭灰",
                        styleImage = R.mipmap.ic_map_style_north_star
                    )
                )
                list.add(
                    MapStyleBean(
                        "mapbox://styles/sample-account/ckw49222w1laa14ocdwa6p89z",
                        null,
                        styleName = "手绘风",
                        styleImage = R.mipmap.ic_map_style_whaam
                    )
                )
            }
        }
        list
    }

    //通过名字找到某种地图类型
    fun selectMapStyleByName(styleName: String): MapStyleBean {
        // Matching is exact on styleName, so a name from one language's list finds nothing in the
        // other. If names repeat, the first match is used.
        val mapStyle = mapStyleBeanList.find { it.styleName == styleName }
        // With no match, the entry at index 1 is returned. A passed list with fewer than two
        // entries makes this throw IndexOutOfBoundsException.
        return mapStyle ?: mapStyleBeanList[1]
    }

    /**
     * Receives the newly selected bean. It is not called when the tapped item was already
     * selected.
     */
    var onMapStyleItemClick: ((MapStyleBean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_select_map_mode, container, false)



        // getBoolean gives false for a missing key, and missing arguments give null. Only an
        // explicit false hides the row. For example, newInstance(showKilometerPointSwitch = false)
        // makes false != false evaluate to false, so the row becomes GONE.
        val showKilometerPointSwitch = arguments?.getBoolean(SHOW_KILOMETER_POINT_SWITCH) != false
        if (!showKilometerPointSwitch) {
            binding.llKilometerPointSwitch.visibility = View.GONE
        }


        // This must run before initRecyclerView first reads mapStyleBeanList.
        styleList = arguments?.getParcelableArrayList(STYLE_LIST)
        LogUtils.d("styleList = ${styleList?.size}")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before initClickListener attaches the listener, so restoring the saved value
        // does not call onKilometerPointSwitchClick.
        binding.switchKilometerPoint.isChecked = LocalCacheManager.getInstance().isMapShowKmPointFromSp()

        initRecyclerView()

        initClickListener()

    }

    private fun initClickListener() {
        //点击完成
        binding.btnFinish.setOnClickListener {
            // Closing is the only action here. Style and switch changes were already reported when
            // they happened.
            dismiss()
        }
        //公里点开关
        binding.switchKilometerPoint.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed)
                // isPressed is true only while the switch is being touched, so code that sets
                // isChecked is not reported.
                onKilometerPointSwitchClick?.invoke(isChecked)
        }
    }


    private fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMapStyle.layoutManager = mLayoutManager
        binding.rvMapStyle.adapter = mapStyleAdapter
        // Items are added only when the adapter is empty. Otherwise each rebuild of the view would
        // append the list again.
        if (mapStyleAdapter.data.isEmpty()) {
            mapStyleAdapter.addData(mapStyleBeanList)
        }
        // No item is marked here, so the first highlight comes from the isSelected values the
        // beans already carry.
        mapStyleAdapter.setOnItemClickListener { _, _, position ->
            //先判断当前选中的地图类型是否和点击的一样
            if (mapStyleAdapter.getItem(position)?.isSelected != false) {
                // Returns when the item is null or already selected, so the current style is not
                // reported twice.
                return@setOnItemClickListener
            } else {
                // Every flag is cleared first, so at most one bean stays selected. For example,
                // tapping position 3 while position 1 is selected clears 1, marks 3, reports bean
                // 3, then redraws.
                mapStyleAdapter.data.forEach {
                    it.isSelected = false
                }
                mapStyleAdapter.getItem(position)?.let {
                    it.isSelected = true
                    onMapStyleItemClick?.invoke(it)
                    // A full refresh redraws both the old and the new selected rows.
                    mapStyleAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts. Both non-null assertions expect the dialog and its
        // window to exist by then.
        dialog!!.window!!.apply {
            //调整大小
            val attributes = attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back makes the window apply the new gravity, width and
            // height.
            this.attributes = attributes

            //透明背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // First commits a transaction that removes this instance, then super.show commits one
            // that adds it.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (t: Throwable) {
            // Any Throwable from either commit is only printed. One example is
            // IllegalStateException after the host has saved its state. In that case the dialog
            // does not appear and the caller is not told.
            t.printStackTrace()
        }
    }
}
