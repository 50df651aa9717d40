/*
 * Keeps a live list of page-layout plans for the connected device. Position 0 holds the plan read
 * from the device over BLE, and the positions after it hold plans stored on a server.
 * requestPageList converts the device's page messages into GeneralPageBean pages with
 * CommonDataFieldBean fields and places that plan first; on the first read it then calls
 * getPageLayoutList. getPageLayoutList decodes server plans, which arrive as comma-joined Base64
 * page messages, and appends or refreshes them. requestWritePageList and addOrEditPageLayout both
 * encode the selected plan back into page messages: the first writes them to the device, and the
 * second uploads them and stores the returned id on the plan. Loading state goes through the
 * inherited isRequesting and setRequestStatus.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.model

import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddOrEditDevicePageLayoutRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

import kotlinx.coroutines.launch

/**
 * 通用页面配置的ViewModel
 */
class GenericPageSettingViewModel : BaseViewModel() {
    // 自定义跑页列表
    val customPagePlanList: MutableLiveData<MutableList<PagePlanInfo>> = MutableLiveData()

    val isEditStatus = MutableLiveData<Boolean>()

    /**
     * 当前设备的名称
     */
    var deviceName: String = currBleManagerHandler?.deviceInfo?.deviceName ?: ""

    /**
     * 读取当前设备的页面配置，成功后作为方案列表的第一项（当前方案）。
     */
    fun requestPageList(isShowLoading: Boolean = false) {
        // The loading flag is raised only on request, and every setRequestStatus call in the
        // callback below is guarded by the same isShowLoading check.
        if (isShowLoading) isRequesting.postValue(true)

        // Reads the pages of the current ride mode, and the callback runs when the BLE command
        // completes. Only an OK error type counts as success. If the handler or its manager is
        // null, nothing is enqueued and a loading flag posted above stays set.
        currBleManagerHandler?.manager?.readPage(currBleManagerHandler?.rideModel?.modeIndex)?.enqueue { _, data, error ->
            if (error?.errorType == CommandErrorType.OK) {
                // On OK the data pair is taken as non-null, and its first element is the list of
                // page messages read from the device.
                val pageConfigMsgList = data!!.first
                val generalPageList: MutableList<GeneralPageBean> = mutableListOf()

                LogUtils.e("onReadPage---msg = $pageConfigMsgList")
                currBleManagerHandler?.manager?.igpDeviceType?.let {
                    // Pages are converted only for generation 4 devices whose name is in
                    // PIXEL_LCD_NAME_LIST. For any other device, or when igpDeviceType is null,
                    // generalPageList stays empty and the device plan is posted with no pages.
                    if (it.generation == 4 && PageConfigUtil.PIXEL_LCD_NAME_LIST.contains(deviceName)) {
                        for (pageMsg in pageConfigMsgList) {
                            // Data pages and the chart page types listed below are converted; any
                            // other page type is left out of the plan.
                            when (pageMsg.pageType) {
                                Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                                    // The style map gives, for each field position, the height
                                    // weight and grid span for this device, page mode and line
                                    // width. Both lists are indexed by field position below.
                                    val pageStyleMap =
                                        PageConfigUtil.getPixelLcdPageDataStyleMap(
                                            deviceName,
                                            pageMsg.pageMode,
                                            pageMsg.lineWidth
                                        )
                                    // Data pages get a generated name: the localized page label
                                    // followed by the page index, so index 3 gives the label with
                                    // 3 appended.
                                    val pageName =
                                        Utils.getApp()
                                            .getString(R.string.page) + pageMsg.pageIndex
                                    // status and mainPageStatus arrive as ints, and only the value
                                    // 1 counts as true.
                                    val isSelected = pageMsg.status == 1
                                    val pageIndex = pageMsg.pageIndex
                                    val pageType = pageMsg.pageType
                                    val pageMode = pageMsg.pageMode
                                    val lineWidth = pageMsg.lineWidth
                                    val mainPageStatus = pageMsg.mainPageStatus == 1
                                    val graphicDisplay = pageMsg.graphicDisplay
                                    val dataSite = pageMsg.dataSite

                                    // Each data id becomes one field bean, and the id's index in
                                    // dataList is its position on the page.
                                    val dataList =
                                        pageMsg.dataList.mapIndexed { index, data ->
                                            val fieldName = PageField.allDataMap[data]
                                            // The image lookup falls back to a height weight of 1
                                            // when the style map has no entry for this position.
                                            val imgResId =
                                                PageConfigUtil.getPixelLcdGraphImgResId(
                                                    deviceName,
                                                    data,
                                                    pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(
                                                        index
                                                    ) ?: 1
                                                )
                                            // The field value is a default that PageConfigUtil
                                            // gives for the data id, not a reading taken from the
                                            // device.
                                            val value =
                                                PageConfigUtil.getDefaultDataValue(data)
                                            // graphicDisplay is a bit mask with one bit per field.
                                            // It is turned into a binary string of dataList.size
                                            // digits and reversed, so position index reads the bit
                                            // of weight 2^index. If the string for 5 over three
                                            // fields is 101, fields 1 and 3 show a graph.
                                            val designatedCode = StringUtils.toBinaryString(
                                                pageMsg.graphicDisplay,
                                                pageMsg.dataList.size
                                            ).reversed()[index].digitToInt() == 1

                                            // Unlike the image lookup above, this throws if the
                                            // style map lacks HeightWeight or has fewer entries
                                            // than the page has fields.
                                            val heightWeight =
                                                pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                                            val spanSize =
                                                pageStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                                            // index + 1 makes the field position 1-based, and
                                            // every field read from the device starts outside edit
                                            // mode.
                                            CommonDataFieldBean(
                                                fieldName,
                                                imgResId,
                                                data,
                                                index + 1,
                                                dataValue = value,
                                                isEditStatus = false,
                                                isShowGraph = designatedCode,
                                                heightWeight = heightWeight,
                                                spanSize = spanSize
                                            )
                                        }

                                    // Line width, graphic mask and main-page flag are kept as
                                    // read, so writing the plan back sends the same values.
                                    generalPageList.add(
                                        GeneralPageBean(
                                            pageName,
                                            switchStatus = isSelected,
                                            pageIndex = pageIndex,
                                            pageType = pageType,
                                            pageMode = pageMode,
                                            lineWidth = lineWidth,
                                            isMainPage = mainPageStatus,
                                            graphicDisplay = graphicDisplay,
                                            dataSite = dataSite,
                                            dataFieldList = dataList.toMutableList(),
                                        )
                                    )
                                }

                                // These chart page types share one conversion path in which the
                                // name and the chart image come from PageConfigUtil instead of a
                                // numbered label.
                                Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION,
                                Config.PAGE_TYPE.enum_PAGE_TYPE_MAP,
                                Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE,
                                Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC,
                                Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,
                                Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS,
                                Config.PAGE_TYPE.enum_PAGE_TYPE_CLIMB,
                                -> {
                                    // 设备不支持指南针页面时跳过
                                    if (pageMsg.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS && currBleManagerHandler?.deviceInfo?.devPbBean?.functionTypeListList?.contains(
                                            DeviceInformation.FunctionType.PAGE_COMPASS
                                        ) == false
                                    ) continue
                                    // The compass check above keeps the page when the device's
                                    // function list is null, because a null result is not equal to
                                    // false.
                                    LogUtils.e("pageType = ${pageMsg.pageType}")
                                    val pageStyleMap =
                                        PageConfigUtil.getPixelLcdPageDataStyleMap(
                                            deviceName,
                                            pageMsg.pageMode,
                                            pageMsg.lineWidth
                                        )
                                    // The chart image weight depends on how many data fields the
                                    // page carries, and pageInfo is chosen from the page type
                                    // together with that weight.
                                    val pageInfo = PageConfigUtil.getPixelLcdChartPageConfig(
                                        pageMsg.pageType,
                                        PageConfigUtil.getPixelLcdChartPageImageWeight(
                                            deviceName,
                                            pageMsg.dataList.size
                                        )
                                    )
                                    val pageName = pageInfo.pageName
                                    val chartImgResId = pageInfo.chartImgResId
                                    val isSelected = pageMsg.status == 1
                                    val pageIndex = pageMsg.pageIndex
                                    val pageType = pageMsg.pageType
                                    val pageMode = pageMsg.pageMode
                                    val lineWidth = pageMsg.lineWidth
                                    val mainPageStatus = pageMsg.mainPageStatus == 1
                                    val graphicDisplay = pageMsg.graphicDisplay
                                    val dataSite = pageMsg.dataSite
                                    // A chart page may carry no data ids. It then keeps an empty
                                    // field list, and no style lookups are made for it.
                                    val dataList: List<CommonDataFieldBean> = if (pageMsg.dataList.isNullOrEmpty()) {
                                        emptyList()
                                    } else {
                                        pageMsg.dataList.mapIndexed { index, data ->
                                            val fieldName = PageField.allDataMap[data]
                                            val imgResId =
                                                PageConfigUtil.getPixelLcdGraphImgResId(
                                                    deviceName,
                                                    data,
                                                    pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(
                                                        index
                                                    ) ?: 1
                                                )
                                            val value =
                                                PageConfigUtil.getDefaultDataValue(data)
                                            // This is the same bit-mask reading as for data pages:
                                            // position index takes the reversed binary digit of
                                            // graphicDisplay.
                                            val designatedCode = StringUtils.toBinaryString(
                                                pageMsg.graphicDisplay,
                                                pageMsg.dataList.size
                                            ).reversed()[index].digitToInt() == 1
                                            val heightWeight =
                                                pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                                            val spanSize =
                                                pageStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]

                                            CommonDataFieldBean(
                                                fieldName,
                                                imgResId,
                                                data,
                                                index + 1,
                                                dataValue = value,
                                                isEditStatus = false,
                                                isShowGraph = designatedCode,
                                                heightWeight = heightWeight,
                                                spanSize = spanSize
                                            )
                                        }
                                    }
                                    // Chart pages differ from data pages only in their name source
                                    // and in carrying chartImgResId.
                                    generalPageList.add(
                                        GeneralPageBean(
                                            pageName,
                                            switchStatus = isSelected,
                                            pageIndex = pageIndex,
                                            pageType = pageType,
                                            pageMode = pageMode,
                                            lineWidth = lineWidth,
                                            isMainPage = mainPageStatus,
                                            graphicDisplay = graphicDisplay,
                                            chartImgResId = chartImgResId,
                                            dataSite = dataSite,
                                            dataFieldList = dataList.toMutableList(),
                                        )
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }


                // Only building and posting the plan is guarded here, and a
                // KotlinNullPointerException inside it is reported as a failed read.
                try {
                    // The device plan starts selected, which holds on the first read. On later
                    // reads it takes over the selection flag of the old first item instead.
                    val pagePlanInfo = PagePlanInfo(
                        name = Utils.getApp().getString(R.string.current_plan),
                        isSelected = true,
                        pageList = generalPageList,
                    )

                    // An unset or empty list marks the first read. The list is created with the
                    // device plan alone, and then the server plans are loaded.
                    if (customPagePlanList.value.isNullOrEmpty() || customPagePlanList.value?.size == 0) {
                        customPagePlanList.postValue(mutableListOf(pagePlanInfo))

                        // getPageLayoutList is a suspend function, so it runs in viewModelScope
                        // and is cancelled with the view model; its Boolean result is ignored
                        // here.
                        viewModelScope.launch {
                            getPageLayoutList()
                        }
                    } else {
                        // On later reads the first item is replaced in place with its selection
                        // flag kept, so a server plan the user selected stays selected.
                        pagePlanInfo.isSelected = customPagePlanList.value!![0].isSelected
                        customPagePlanList.value!![0] =
                            pagePlanInfo // 请求成功后，将跑页列表的第一项设置为当前界面的跑页列表
                        // The same list instance is posted again so that observers are told about
                        // the in-place change.
                        customPagePlanList.postValue(
                            customPagePlanList.value
                        ) // 更新跑页列表的数据, 其中第一项为设备上当前的跑页
                    }
                    if (isShowLoading) setRequestStatus(WriteCommand.ReadPage, true)
                } catch (e: KotlinNullPointerException) {
                    if (isShowLoading) setRequestStatus(WriteCommand.ReadPage, false)
                }
            } else {
                // A non-OK BLE result leaves the plan list unchanged.
                if (isShowLoading) setRequestStatus(WriteCommand.ReadPage, false)
            }
        }
    }

    /**
     * 修改Device上当前的跑页
     * @return LiveData<Boolean> 是否修改成功
     */
    fun requestWritePageList(): LiveData<Boolean> {
        // Each call returns a fresh LiveData, so each caller observes only the outcome of its own
        // write.
        val result = MutableLiveData<Boolean>()
        // isRequesting is set through value rather than postValue, so this method has to be called
        // on the main thread.
        isRequesting.value = true
        // When no BLE handler is present, nothing is written and the returned LiveData never
        // receives a value.
        currBleManagerHandler?.let {
            // The first selected plan is encoded. first throws when no plan is selected, and a
            // null plan list makes the spread below throw.
            val requestMsgList =
                customPagePlanList.value?.first { it.isSelected }?.pageList?.map {
                    // Each page bean is rebuilt as a page_msg, the reverse of the read conversion,
                    // with booleans sent as 1 or 0.
                    Config.page_msg.newBuilder().apply {
                        pageIndex = it.pageIndex
                        pageName = it.name
                        // dataSite is always sent as 0, whatever value was read.
                        dataSite = 0
                        status = if (it.switchStatus) 1 else 0
                        pageType = it.pageType
                        pageMode = it.pageMode
                        // A missing line width or graphic mask is sent as -1, and mainPageStatus
                        // is left at the builder default when isMainPage is null.
                        lineWidth = it.lineWidth ?: -1
                        graphicDisplay = it.graphicDisplay ?: -1
                        it.isMainPage?.let { isMain ->
                            mainPageStatus = if (isMain) 1 else 0
                        }

                        // Only the fields' data ids are sent, in list order, so the field order on
                        // the device follows dataFieldList.
                        addAllData(it.dataFieldList.map { datafield ->
                            datafield.value
                        })
                    }.build()
                }
            // All pages go out in one writePage command for the current ride mode.
            it.manager?.writePage(*requestMsgList?.toTypedArray()!!, modeIndex = it.rideModel?.modeIndex)
                ?.enqueue { _, success, error ->
                    if (error?.errorType == CommandErrorType.OK) {
                        // A null success on an OK result skips setRequestStatus for this command.
                        if (null != success) setRequestStatus(WriteCommand.WritePage, success)
                        // result reflects the value of success; a null success counts as false.
                        result.postValue(success == true)
                    } else {
                        setRequestStatus(WriteCommand.WritePage, false)
                        result.postValue(false)
                    }
                }
        }
        // The LiveData is returned before the write finishes, and its value is posted later from
        // the BLE callback.
        return result
    }

    /**
     * 读取当前设备的页面布局方案
     * @param classifyType 方案分类
     * @param isShowLoading 是否显示加载状态
     * @return 是否请求成功
     */
    suspend fun getPageLayoutList(classifyType: Int = 1, isShowLoading: Boolean = false): Boolean {
        // Any exception, such as a Base64 or protobuf decoding error or a selected position out of
        // range, makes this return false.
        return try {
            if (isShowLoading) isRequesting.postValue(true)
            // The device name is read again here instead of using the deviceName property, which
            // was fixed when the view model was created.
            val deviceName = currBleManagerHandler?.deviceInfo?.deviceName ?: ""
            // Plans are fetched for the given classifyType, which defaults to 1, and for this
            // device name.
            val responseBody = newApiService.getDevicePageLayoutList(classifyType, deviceName)

            if (responseBody.isSuccessful) {
                // A successful response without data changes nothing but still returns true.
                responseBody.body()?.data.let {
                    if (it == null) return@let
                    // Each plan's content is a comma-separated list of Base64 (NO_WRAP) page_msg
                    // encodings, the format addOrEditPageLayout uploads, and each part decodes
                    // into one page.
                    val dataList = it
                    // 将Base64转换为[page_msg]对象
                    val parsedList: List<List<Config.page_msg>> = dataList.map { d ->
                        val messages = d.content.split(",").map { base64String ->
                            Config.page_msg.parseFrom(Base64.decode(base64String, Base64.NO_WRAP))
                        }
                        messages
                    }
                    // 将parsedList中的数据转换为方案列表
                    val pagePlanInfoList = dataList.mapIndexed { i, d ->
                        val title = d.title ?: ""
                        // parsedList is built from dataList in the same order, so index i pairs
                        // each plan with its decoded pages.
                        val pageConfigMsgList = parsedList[i]
                        val generalPageList: MutableList<GeneralPageBean> = mutableListOf()
                        for (pageMsg in pageConfigMsgList) {
                            // For devices in SECTION_LCD_NAME_LIST, every message becomes the same
                            // placeholder page with an empty name, index 1, mode 0 and no fields,
                            // so only the page count is kept.
                            if (PageConfigUtil.SECTION_LCD_NAME_LIST.contains(deviceName)) {
                                generalPageList.add(
                                    GeneralPageBean(
                                        "",
                                        true,
                                        pageIndex = 1,
                                        pageMode = 0,
                                        dataFieldList = emptyList<CommonDataFieldBean>().toMutableList(),
                                    )
                                )
                            } else if (pageMsg.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_DATA) {
                                // Unlike requestPageList, server plans are converted without the
                                // generation check or the compass filter, and every non-data page
                                // type takes the chart path.
                                val pageStyleMap =
                                    PageConfigUtil.getPixelLcdPageDataStyleMap(
                                        deviceName,
                                        pageMsg.pageMode,
                                        pageMsg.lineWidth
                                    )
                                // The name is built as for device pages: the localized page label
                                // followed by the page index.
                                val pageName =
                                    Utils.getApp().getString(R.string.page) + pageMsg.pageIndex
                                val isSelected = pageMsg.status == 1

                                val dataList =
                                    pageMsg.dataList.mapIndexed { index, data ->
                                        val fieldName = PageField.allDataMap[data]
                                        val imgResId =
                                            PageConfigUtil.getPixelLcdGraphImgResId(
                                                deviceName,
                                                data,
                                                pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(
                                                    index
                                                ) ?: 1
                                            )
                                        val value =
                                            PageConfigUtil.getDefaultDataValue(data)
                                        // The graph flag for each field is the reversed binary
                                        // digit of graphicDisplay at that field's position.
                                        val designatedCode = StringUtils.toBinaryString(
                                            pageMsg.graphicDisplay,
                                            pageMsg.dataList.size
                                        ).reversed()[index].digitToInt() == 1

                                        val heightWeight =
                                            pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                                        val spanSize =
                                            pageStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]
                                        CommonDataFieldBean(
                                            fieldName,
                                            imgResId,
                                            data,
                                            index + 1,
                                            dataValue = value,
                                            isEditStatus = false,
                                            isShowGraph = designatedCode,
                                            heightWeight = heightWeight,
                                            spanSize = spanSize
                                        )
                                    }

                                generalPageList.add(
                                    GeneralPageBean(
                                        pageName,
                                        switchStatus = isSelected,
                                        pageIndex = pageMsg.pageIndex,
                                        pageType = pageMsg.pageType,
                                        pageMode = pageMsg.pageMode,
                                        lineWidth = pageMsg.lineWidth,
                                        isMainPage = pageMsg.mainPageStatus == 1,
                                        graphicDisplay = pageMsg.graphicDisplay,
                                        dataSite = pageMsg.dataSite,
                                        dataFieldList = dataList.toMutableList(),
                                    )
                                )
                            } else {
                                // Every page type other than data is converted with the chart
                                // settings for its type and field count.
                                val pageStyleMap =
                                    PageConfigUtil.getPixelLcdPageDataStyleMap(
                                        deviceName,
                                        pageMsg.pageMode,
                                        pageMsg.lineWidth
                                    )
                                val pageInfo = PageConfigUtil.getPixelLcdChartPageConfig(
                                    pageMsg.pageType,
                                    PageConfigUtil.getPixelLcdChartPageImageWeight(
                                        deviceName,
                                        pageMsg.dataList.size
                                    )
                                )
                                // A page without data ids keeps an empty field list.
                                val dataList: List<CommonDataFieldBean> = if (pageMsg.dataList.isNullOrEmpty()) {
                                    emptyList()
                                } else {
                                    pageMsg.dataList.mapIndexed { index, data ->
                                        val fieldName = PageField.allDataMap[data]
                                        val imgResId =
                                            PageConfigUtil.getPixelLcdGraphImgResId(
                                                deviceName,
                                                data,
                                                pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(
                                                    index
                                                ) ?: 1
                                            )
                                        val value =
                                            PageConfigUtil.getDefaultDataValue(data)
                                        val designatedCode = StringUtils.toBinaryString(
                                            pageMsg.graphicDisplay,
                                            pageMsg.dataList.size
                                        ).reversed()[index].digitToInt() == 1
                                        val heightWeight =
                                            pageStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index]
                                        val spanSize =
                                            pageStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]

                                        CommonDataFieldBean(
                                            fieldName,
                                            imgResId,
                                            data,
                                            index + 1,
                                            dataValue = value,
                                            isEditStatus = false,
                                            isShowGraph = designatedCode,
                                            heightWeight = heightWeight,
                                            spanSize = spanSize
                                        )
                                    }
                                }
                                generalPageList.add(
                                    GeneralPageBean(
                                        pageInfo.pageName,
                                        switchStatus = pageMsg.status == 1,
                                        pageIndex = pageMsg.pageIndex,
                                        pageType = pageMsg.pageType,
                                        pageMode = pageMsg.pageMode,
                                        lineWidth = pageMsg.lineWidth,
                                        isMainPage = pageMsg.mainPageStatus == 1,
                                        graphicDisplay = pageMsg.graphicDisplay,
                                        chartImgResId = pageInfo.chartImgResId,
                                        dataSite = pageMsg.dataSite,
                                        dataFieldList = dataList.toMutableList(),
                                    )
                                )
                            }
                        }
                        // Server plans carry their server id and start unselected; which one is
                        // selected is settled after the merge below.
                        PagePlanInfo(
                            id = d.id,
                            name = title,
                            isSelected = false,
                            pageList = generalPageList
                        )
                    }.toMutableList()
                    // A size above 1 means server plans were already merged in, so the list is
                    // refreshed. The selected position is remembered, every plan with an id is
                    // removed, the fresh list is appended, and the same position is selected
                    // again. For example, [current, A, B] with B selected (position 2) becomes
                    // [current, A', B'] with B' selected. If fewer plans come back, the position
                    // may be past the end; that throws and the method returns false. With one plan
                    // or none, the server plans are appended in place and the list is posted
                    // again, and nothing is added while the value is null.
                    if (customPagePlanList.value?.size!! > 1) {
                        // indexOfFirst gives -1 when no plan is selected, and ?: 0 applies only to
                        // a null list. So a list with no selection gives -1, the lookup below
                        // throws, and the method returns false.
                        val lastSelectedPosition =
                            customPagePlanList.value?.indexOfFirst {
                                it.isSelected
                            } ?: 0
                        LogUtils.e("lastSelectedPosition = $lastSelectedPosition")
                        // 移除已保存在服务端的方案，保留当前方案
                        customPagePlanList.value?.removeAll {
                            // A plan has an id when it came from the server or was saved by
                            // addOrEditPageLayout. The device plan built by requestPageList is not
                            // given an id, so it stays.
                            !it.id.isNullOrEmpty()
                        }
                        LogUtils.e("customPagePlanList value1 = ${customPagePlanList.value}")
                        customPagePlanList.value?.addAll(
                            pagePlanInfoList
                        )
                        // The fresh plans arrive unselected, so the remembered position is marked
                        // selected again and its fields are taken out of edit mode.
                        customPagePlanList.value?.let { planList ->
                            planList[lastSelectedPosition].isSelected = true
                            for (page in planList[lastSelectedPosition].pageList) {
                                for (dataField in page.dataFieldList) {
                                    dataField.isEditStatus = false
                                }
                            }
                        }
                        LogUtils.e("customPagePlanList value2 = ${customPagePlanList.value}")
                        // Posting the same instance tells observers about the in-place removal,
                        // append and reselection.
                        customPagePlanList.postValue(customPagePlanList.value)
                    } else {
                        // With one plan or none, the server plans are simply appended after the
                        // device plan.
                        customPagePlanList.value?.addAll(
                            pagePlanInfoList
                        )
                        customPagePlanList.value?.let { customPagePlanList.postValue(it) }
                    }
                }
                // The return value reflects only the HTTP status, not whether any plans were
                // parsed.
                responseBody.isSuccessful
            } else {
                responseBody.isSuccessful
            }
        } catch (e: Exception) {
            LogUtils.e("error = $e")
            false
        } finally {
            // The loading flag is cleared only when this call raised it.
            if (isShowLoading) isRequesting.postValue(false)
        }
    }

    /**
     * 添加或编辑当前选中方案的设备页面布局
     * @return Boolean 是否成功
     */
    suspend fun addOrEditPageLayout(): Boolean {
        // Uploads the selected plan. Any exception, including a null list or no selected plan,
        // returns false.
        return try {
            // Unlike getPageLayoutList, the loading state is always shown here.
            isRequesting.postValue(true)
            val requestMsgList =
                customPagePlanList.value?.first { it.isSelected }?.let { pagePlanInfo ->
                    pagePlanInfo.pageList.map {
                        // Pages are encoded exactly as in requestWritePageList, with dataSite 0
                        // and -1 for a missing width or mask.
                        Config.page_msg.newBuilder().apply {
                            pageIndex = it.pageIndex
                            pageName = it.name
                            dataSite = 0
                            status = if (it.switchStatus) 1 else 0
                            pageType = it.pageType
                            pageMode = it.pageMode
                            lineWidth = it.lineWidth ?: -1
                            graphicDisplay = it.graphicDisplay ?: -1
                            it.isMainPage?.let { isMain ->
                                mainPageStatus = if (isMain) 1 else 0
                            }

                            addAllData(it.dataFieldList.map { datafield ->
                                datafield.value
                            })
                        }.build()
                    }
                        .let { pageMsgList ->
                            pageMsgList.joinToString(",") { pageMsg ->
                                Base64.encodeToString(pageMsg?.toByteArray(), Base64.NO_WRAP)
                            }
                        }.let {
                            // The request carries the plan id, its name, the pages as comma-joined
                            // Base64 and the current device name; getPageLayoutList splits and
                            // decodes that same content format.
                            AddOrEditDevicePageLayoutRequestBean(
                                pagePlanInfo.id,
                                pagePlanInfo.name,
                                it,
                                currBleManagerHandler?.deviceInfo?.deviceName
                                    ?: ""
                            )
                        }
                }
            val addOrEditDevicePageLayoutResponse =
                newApiService.addOrEditDevicePageLayout(requestMsgList!!)
            if (addOrEditDevicePageLayoutResponse.isSuccessful) {
                // Storing the returned id on the selected plan marks it as a server plan, so the
                // next refresh in getPageLayoutList removes it and replaces it with the server
                // copy.
                customPagePlanList.value?.first { it.isSelected }
                    ?.apply {
                        // 返回的Data是Id
                        id = addOrEditDevicePageLayoutResponse.body()?.data
                    }
            }
            addOrEditDevicePageLayoutResponse.isSuccessful
        } catch (e: Exception) {
            false
        } finally {
            // The loading state is cleared after success, failure or an exception alike.
            isRequesting.postValue(false)
        }
    }

    /**
     * Deletes a server plan by its id. customPagePlanList is not changed here, so the local list
     * still holds the plan until it is reloaded or changed elsewhere.
     */
    suspend fun deletePageLayout(id: String): Boolean {
        return try {
            isRequesting.postValue(true)
            val deleteResponse =
                newApiService.delDevicePageLayoutInfo(id)
            // Success means the HTTP status only, and a thrown exception returns false.
            deleteResponse.isSuccessful
        } catch (e: Exception) {
            false
        } finally {
            isRequesting.postValue(false)
        }
    }
}
