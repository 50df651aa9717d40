/*
 * Reads the page layout of the connected BLE device and turns the raw page messages into UI beans;
 * it also writes edited pages back and uploads a page config to a server. requestPageList enqueues
 * a readPage for the current ride mode, then branches on the device type's generation: 4, 2 or 3.
 * Generation 2 also fills separate altimeter, map and training beans and an auto-countdown flag.
 * The result goes into initialPageBean and is posted to pageBean. Both BLE calls set isRequesting
 * before enqueuing and report through setRequestStatus. requestWritePageList and addPageConfig
 * each return a fresh LiveData that receives one posted result.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.Utils
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.utils.StringUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddPageConfigRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.beans.AltimeterBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.AltimeterDetailsBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.CommonDataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.GeneralPageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.MapBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.MapDetailsBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageBeanToServer
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageFromPBBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.TrainingBean
import com.melnevel.globalapp.devicemodule.pagesetting.constants.PageConstants
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

import kotlin.concurrent.thread

class PageSettingViewModel : BaseViewModel() {
    /**
     * Observers get the parsed configuration here; it is filled only by postValue from the
     * readPage callback, so it stays null until the first successful read.
     */
    val pageBean = MutableLiveData<PageFromPBBean?>()
    /**
     * Built from the same dataPageList and bean references as the value posted to pageBean, so
     * both hold the same inner list and bean objects.
     */
    var initialPageBean: PageFromPBBean? = null
    /**
     * Sent as memberid by addPageConfig; it stays empty until a caller assigns it, so it must be
     * set before uploading.
     */
    var loadDataUidEncrypted = ""
    /**
     * Reads every page for the current ride mode and rebuilds pageBean. isRequesting.value is
     * assigned directly, so this must be called on the main thread.
     */
    fun requestPageList(){
        isRequesting.value = true
        val handler = currBleManagerHandler
        // If the handler or manager is null, nothing is enqueued and no status is reported;
        // modeIndex may be passed as null when rideModel is missing.
        handler?.manager?.readPage(handler?.rideModel?.modeIndex)?.enqueue { request, response, error ->
            if (error?.errorType == CommandErrorType.OK) run {
                // first is the list of page messages that the loops below walk.
                val message = response!!.first
                val rideMode = response.second
                // Collects the general pages for all generations; the other beans below are filled
                // only by generation 2.
                val dataPageList = arrayListOf<GeneralPageBean>()
                LogUtils.e("onReadPage---msg = $message")
                var trainingBean: TrainingBean? = null
                var mapBean: MapBean? = null
                var altimeterBean: AltimeterBean? = null
                // Stays null unless a generation 2 page with index 8 is read; it is passed on as
                // hrIntervalSwitchStatus.
                var isAutoCountdown: Boolean? = null
                currBleManagerHandler?.apply {
                    manager?.apply {
                        // Only generations 4, 2 and 3 are handled; any other generation, or a null
                        // igpDeviceType, adds nothing and an empty page list is still posted.
                        igpDeviceType?.let { type ->
                        when (type.generation) {
                            // Generation 4 dispatches on pageType. Pages that are neither data
                            // pages nor one of the listed chart types are dropped by the empty
                            // else branch.
                            4->{
                                for (page_msg in message) {
                                    when (page_msg.pageType) {
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_DATA -> {
                                            // Holds per-field style lists keyed by
                                            // PageDataStyleType, chosen from field count, page
                                            // mode and line width. Each list is read by field
                                            // position below.
                                            val dataStyleMap = PageConfigUtil.getIGS630PageDataStyleMap(page_msg.dataList.size,page_msg.pageMode,page_msg.lineWidth)
                                            // The name is the localized page word with pageIndex
                                            // appended, for pageIndex 3 it is that word followed
                                            // by 3. For isShowGraph, the binary string of
                                            // graphicDisplay, built with the field count, is
                                            // reversed so that field 0 reads its last character.
                                            // For example, "0011" reversed is "1100", which turns
                                            // on the graph for fields 0 and 1. The image falls
                                            // back to height weight 1 when the map has no entry.
                                            dataPageList.add(GeneralPageBean(name = Utils.getApp().getString(R.string.page) + page_msg.pageIndex,
                                                    switchStatus = page_msg.status == 1,
                                                    pageIndex = page_msg.pageIndex,
                                                    pageType = page_msg.pageType,
                                                    pageMode = page_msg.pageMode,
                                                    lineWidth = page_msg.lineWidth,
                                                    isMainPage = page_msg.mainPageStatus == 1,
                                                    graphicDisplay = page_msg.graphicDisplay,
                                                    dataSite = page_msg.dataSite,
                                                    dataFieldList = page_msg.dataList.mapIndexed { index, i ->
                                                  CommonDataFieldBean(
                                                          dataFieldResId = PageField.allDataMap[i],
                                                          imageResId = PageConfigUtil.getGraphImgResId(i,dataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(index)?:1),
                                                          value = i,
                                                          index = index + 1,
                                                          itemType = dataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index],
                                                          dataValue = PageConfigUtil.getDefaultDataValue(i),
                                                          isShowGraph = if (StringUtils.toBinaryString(page_msg.graphicDisplay, page_msg.dataList.size).reversed()[index].digitToInt() == 1) true else false,
                                                          heightWeight = dataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index],
                                                          spanSize = dataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]) }.toMutableList()
                                            ))

                                        }
                                        // All these chart-type pages share one style path; only
                                        // LAP changes the style map and only COMPASS can be
                                        // skipped.
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_FEC ,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_TRAINING_COURSE ,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_LAP ,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION ,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_MAP,
                                        Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS,
                                        Config.PAGE_TYPE .enum_PAGE_TYPE_CLIMB->{
                                            // Skip the compass page only when the device reports functions without it
                                            if (page_msg.pageType == Config.PAGE_TYPE.enum_PAGE_TYPE_COMPASS) {
                                                // If devPbBean or its function list is null, the
                                                // comparison with false fails and the compass page
                                                // is kept.
                                                if (currBleManagerHandler?.deviceInfo?.devPbBean?.functionTypeListList?.contains(DeviceInformation.FunctionType.PAGE_COMPASS) == false) {
                                                    // Jumps to the next page message in the for loop, so
                                                    // no bean is added for this page.
                                                    continue
                                                }
                                            }
                                            LogUtils.e("pageType = ${page_msg.pageType}")
                                            // Style lists come from field count, a LAP flag and
                                            // the page type, and are indexed by field position
                                            // like dataStyleMap.
                                            val chartDataStyleMap = PageConfigUtil.getIGS630ChartPageDataStyleMap(page_msg.dataList.size,page_msg.pageType== Config.PAGE_TYPE.enum_PAGE_TYPE_LAP,page_msg.pageType)
                                            val chartImageWeight = PageConfigUtil.getIGS630ChartPageImageWeight(page_msg.dataList.size,page_msg.pageType)
                                            // The image weight feeds the page config, which
                                            // supplies both the display name and chartImgResId for
                                            // the bean.
                                            val pageStyle = PageConfigUtil.getIGS630ChartPageConfig(page_msg.pageType,chartImageWeight)
                                            dataPageList.add(GeneralPageBean(name = pageStyle.pageName,switchStatus = page_msg.status == 1,
                                                pageIndex = page_msg.pageIndex,pageType = page_msg.pageType, pageMode = page_msg.pageMode, lineWidth = page_msg.lineWidth,
                                                isMainPage = page_msg.mainPageStatus == 1,graphicDisplay = page_msg.graphicDisplay, dataSite = page_msg.dataSite,
                                                chartImgResId = pageStyle.chartImgResId,
                                                dataFieldList = page_msg.dataList?.let {
                                                    // Uses the same per-field mapping as data pages,
                                                    // including the reversed graphicDisplay bits, but
                                                    // with the chart style map.
                                                    page_msg.dataList.mapIndexed { index, i -> CommonDataFieldBean(
                                                            dataFieldResId = PageField.allDataMap[i],
                                                            imageResId = PageConfigUtil.getGraphImgResId(i,chartDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]?.get(index)?:1),
                                                            value = i,
                                                            index = index + 1,
                                                            itemType = chartDataStyleMap[PageConfigUtil.PageDataStyleType.ItemType]!![index],
                                                            dataValue = PageConfigUtil.getDefaultDataValue(i),
                                                            isShowGraph = if (StringUtils.toBinaryString(page_msg.graphicDisplay, page_msg.dataList.size).reversed()[index].digitToInt() == 1) true else false,
                                                            heightWeight = chartDataStyleMap[PageConfigUtil.PageDataStyleType.HeightWeight]!![index],
                                                            spanSize = chartDataStyleMap[PageConfigUtil.PageDataStyleType.SpanSize]!![index]) }.toMutableList()
                                                } ?: arrayListOf()
                                            ))

                                        }
                                        else -> {}
                                    }
                                }
                            }
                            // Generation 2 dispatches on pageIndex instead of pageType. Indices 1
                            // to 5 are general pages, 6 is elevation, 7 is map, 8 is the countdown
                            // flag and 9 is training. Any other index is ignored.
                            2->

                                for (page_msg in message) {
                                    when(page_msg.pageIndex){
                                        1,2,3,4,5 -> {
                                            // Each field at position i gets sortIndexList[i] as
                                            // its itemType; with 3 fields they get 2, 3 and 5. The
                                            // lists cover 1 to 10 fields, one entry per field.
                                            val sortIndexList = when(page_msg.dataList.size){
                                                1 -> listOf(1)
                                                2 -> listOf(2, 5)
                                                3 -> listOf(2, 3, 5)
                                                4 -> listOf(2, 3, 3, 5)
                                                5 -> listOf(2, 3, 3, 10, 11)
                                                6 -> listOf(2, 3, 8, 9, 10, 11)
                                                7 -> listOf(2, 3, 3, 8, 9, 10, 11)
                                                8 -> listOf(2, 3, 8, 9, 8, 9, 10, 11)
                                                9 -> listOf(2, 8, 9, 8, 9, 8, 9, 10, 11)
                                                10 -> listOf(6, 7, 8, 9, 8, 9, 8, 9, 10, 11)
                                                else -> listOf(1)
                                            }
                                            // The name is left empty and pageMode is -1. The
                                            // positional third argument also passes pageIndex.
                                            dataPageList.add(GeneralPageBean(
                                                    name = "",
                                                    switchStatus = page_msg.status == 1,
                                                    page_msg.pageIndex,
                                                    pageIndex = page_msg.pageIndex,
                                                    pageMode = -1,
                                                    dataFieldList = page_msg.dataList.mapIndexed { index, i -> CommonDataFieldBean(
                                                            dataFieldResId = PageField.allDataMap[i]!!,
                                                            value = i,
                                                            index = index + 1,
                                                            itemType = sortIndexList[index],
                                                            dataValue = PageConfigUtil.getDefaultDataValue(i))
                                                    }.toMutableList()
                                            ))
                                        }
                                        6->{
                                            // Each list has one entry more than the field count:
                                            // the 14 is the chart slot. With dataSite 0 the slot
                                            // is first and the fields read from index + 1. With 2
                                            // fields and dataSite 0 the list is [14,10,11] and the
                                            // fields get 10 and 11. With any other dataSite the
                                            // list is [6,7,14] and the fields get 6 and 7.
                                            val sortIndexList = when(page_msg.dataList.size){
                                                1 -> if (page_msg.dataSite == 0) listOf(14, 5) else listOf(2, 14)
                                                2 -> if (page_msg.dataSite == 0) listOf(14, 10, 11) else listOf(6, 7, 14)
                                                3 -> if (page_msg.dataSite == 0) listOf(14, 3, 10, 11) else listOf(2, 8, 9, 14)
                                                4 -> if (page_msg.dataSite == 0) listOf(14, 8, 9, 10, 11) else listOf(6, 7, 8, 9, 14)
                                                else -> listOf(1)
                                            }
                                            // An index-6 page overwrites any earlier
                                            // altimeterBean, so the last such message wins.
                                            altimeterBean = AltimeterBean(name = Utils.getApp().getString(R.string.elevation),
                                                switchStatus = page_msg.status == 1,
                                                detailsBean = AltimeterDetailsBean(
                                                        dataSite = page_msg.dataSite,
                                                        dataFieldList = page_msg.dataList.mapIndexed { index, i -> CommonDataFieldBean(
                                                        dataFieldResId = PageField.allDataMap[i]!!,
                                                        value = i,
                                                        index = index + 1,
                                                        itemType = if (page_msg.dataSite == 0) sortIndexList[index + 1] else sortIndexList[index],
                                                        dataValue = PageConfigUtil.getDefaultDataValue(i))
                                                }.toMutableList()
                                                ).apply {
                                                    // Placeholder field for the elevation chart, before or after the data fields
                                                    dataFieldList.add(if (dataSite == 0) 0 else dataFieldList.size, CommonDataFieldBean(dataFieldResId = -1, value = -1, index = -1, itemType = 14, dataValue = ""))
                                                })
                                        }
                                        // Handles the map page the same way as elevation, with 15
                                        // as the slot value, but lists exist only for 1 or 2
                                        // fields.
                                        7->{
                                            val sortIndexList = when(page_msg.dataList.size){
                                                // With 1 field and dataSite 0 the list is [15,5], so
                                                // the field gets 5 and the map slot 15 is inserted
                                                // at the front.
                                                1 -> if (page_msg.dataSite == 0) listOf(15, 5) else listOf(2, 15)
                                                2 -> if (page_msg.dataSite == 0) listOf(15, 10, 11) else listOf(6, 7, 15)
                                                else -> listOf(1)
                                            }
                                            mapBean = MapBean(name = Utils.getApp().getString(R.string.map),
                                                switchStatus = page_msg.status == 1,
                                                detailsBean = MapDetailsBean(dataSite = page_msg.dataSite,
                                                        dataFieldList = page_msg.dataList.mapIndexed { index, i -> CommonDataFieldBean(
                                                        dataFieldResId = PageField.allDataMap[i]!!,
                                                        value = i,
                                                        index = index + 1,
                                                        itemType = if (page_msg.dataSite == 0) sortIndexList[index + 1] else sortIndexList[index],
                                                        dataValue = PageConfigUtil.getDefaultDataValue(i)) }.toMutableList()
                                                ).apply {
                                                    // Placeholder field for the map view, before or after the data fields
                                                    dataFieldList.add(if (dataSite == 0) 0 else dataFieldList.size, CommonDataFieldBean(dataFieldResId = -1, value = -1, index = -1, itemType = 15, dataValue = ""))
                                                })
                                        }
                                        // Only the on/off status of this page is kept; its data
                                        // fields are not read.
                                        8->isAutoCountdown = page_msg.status == 1
                                        // Training fields take itemType directly by position, with
                                        // no slot, for example 2 fields get 10 and 11.
                                        9->{
                                            val sortIndexList = when(page_msg.dataList.size){
                                                1 -> listOf(5)
                                                2 -> listOf(10, 11)
                                                else -> listOf(1)
                                            }
                                            trainingBean = TrainingBean(dataFieldList = page_msg.dataList.mapIndexed { index, i -> CommonDataFieldBean(
                                                dataFieldResId = PageField.allDataMap[i]!!,
                                                value = i,
                                                index = index + 1,
                                                itemType = sortIndexList[index],
                                                dataValue = PageConfigUtil.getDefaultDataValue(i)) }.toMutableList())
                                        }
                                    }
                                }
                            // Generation 3 handles only page indices 1 to 5, as general pages, and
                            // ignores every other index.
                            3->

                                for (page_msg in message) {
                                    when(page_msg.pageIndex){
                                        1,2,3,4,5 -> {
                                            // For 5 and 6 fields the list also depends on
                                            // pageMode. With 5 fields and pageMode 0x8a the fields
                                            // get 6, 7, 4, 10 and 11; any other mode gives 2, 3,
                                            // 3, 10 and 11.
                                            val sortIndexList = when(page_msg.dataList.size){
                                                1 -> listOf(1)
                                                2 -> listOf(2, 5)
                                                3 -> listOf(2, 3, 5)
                                                4 -> listOf(2, 3, 3, 5)
                                                5 -> if(page_msg.pageMode==0x8a)listOf(6,7,4,10, 11) else listOf(2, 3, 3, 10, 11)
                                                6 -> if(page_msg.pageMode==0x44a)listOf(6,7,3,3, 10, 11) else listOf(2, 3, 8, 9, 10, 11)
                                                7 -> listOf(2, 8, 9, 8, 9, 10, 11)
                                                8 -> listOf(6, 7, 8, 9, 8, 9, 10, 11)
                                                else -> listOf(1)
                                            }
                                            LogUtils.e("functionTypeListList = ${currBleManagerHandler?.deviceInfo?.devPbBean?.functionTypeListList}")
                                            // The mapped branch differs only in setting
                                            // pageNameResId from PageConstants.pageNameMap. It is
                                            // used when the device lists PAGE_SETTING_NAME_MAPPING
                                            // and the raw pageName is a key of that map.
                                            if (currBleManagerHandler?.deviceInfo?.devPbBean?.functionTypeListList
                                                    ?.contains(DeviceInformation.FunctionType.PAGE_SETTING_NAME_MAPPING)!!&&PageConstants.pageNameMap.keys.contains(page_msg.pageName)) {
                                            // dataSite is kept only for elevation and map page
                                            // types and set to -1 for all others; the name stays
                                            // the raw pageName.
                                            dataPageList.add(GeneralPageBean(
                                                            name = page_msg.pageName,
                                                            switchStatus = page_msg.status == 1,
                                                            page_msg.pageIndex,
                                                            pageNameResId = PageConstants.pageNameMap[page_msg.pageName],
                                                            pageIndex = page_msg.pageIndex,
                                                            pageType = page_msg.pageType,
                                                            pageMode = page_msg.pageMode,
                                                            dataSite = if(page_msg.pageType==Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION||
                                                                    page_msg.pageType==Config.PAGE_TYPE.enum_PAGE_TYPE_MAP) page_msg.dataSite else -1,
                                                            dataFieldList = page_msg.dataList.mapIndexed { index, i -> CommonDataFieldBean(
                                                                    dataFieldResId = PageField.allDataMap[i]!!,
                                                                    value = i,
                                                                    index = index + 1,
                                                                    itemType = sortIndexList[index],
                                                                    dataValue = PageConfigUtil.getDefaultDataValue(i))
                                                            }.toMutableList()
                                                    ))

                                            }else{
                                            // Same bean as above without pageNameResId, used when
                                            // name mapping is unsupported or the name is not in
                                            // the map.
                                            dataPageList.add(GeneralPageBean(
                                                        name = page_msg.pageName,
                                                        switchStatus = page_msg.status == 1,
                                                        page_msg.pageIndex,
                                                        pageIndex = page_msg.pageIndex,
                                                        pageType = page_msg.pageType,
                                                        pageMode = page_msg.pageMode,
                                                        dataSite = if(page_msg.pageType==Config.PAGE_TYPE.enum_PAGE_TYPE_ELEVATION||
                                                                page_msg.pageType==Config.PAGE_TYPE.enum_PAGE_TYPE_MAP) page_msg.dataSite else -1,
                                                        dataFieldList = page_msg.dataList.mapIndexed { index, i -> CommonDataFieldBean(
                                                                dataFieldResId = PageField.allDataMap[i]!!,
                                                                value = i,
                                                                index = index + 1,
                                                                itemType = sortIndexList[index],
                                                                dataValue = PageConfigUtil.getDefaultDataValue(i))
                                                        }.toMutableList()
                                                ))
                                            }
                                        }
                                    }
                                }
                        }
                        }
                    }
                }
                // Only the bean construction and posting are inside this try; a
                // KotlinNullPointerException thrown there reports ReadPage as failed instead of
                // succeeded.
                try {
                    // Keeps the freshly read configuration next to the value observers edit, using
                    // the same list and bean references.
                    initialPageBean = PageFromPBBean(generalPageList = dataPageList,
                            altimeterBean = altimeterBean,
                            mapBean = mapBean,
                            trainingBean = trainingBean,
                            hrIntervalSwitchStatus = isAutoCountdown)
                    // postValue can be called from any thread, unlike the setValue used on
                    // isRequesting; observers receive the value on the main thread.
                    pageBean.postValue(PageFromPBBean(generalPageList = dataPageList,
                            altimeterBean = altimeterBean,
                            mapBean = mapBean,
                            trainingBean = trainingBean,
                            hrIntervalSwitchStatus = isAutoCountdown))
                    // Success is reported only after both beans were built and the value was
                    // posted.
                    setRequestStatus(command = WriteCommand.ReadPage,true)
                }catch (e : KotlinNullPointerException){
                    setRequestStatus(command = WriteCommand.ReadPage,false)
                }
            } else setRequestStatus(command = WriteCommand.ReadPage,false)
        }
    }

    /**
     * Writes the given pages for the current ride mode. Each call returns a new LiveData that
     * emits once, with true only when the command is OK and the response is true. If there is no
     * manager handler, it never emits.
     */
    fun requestWritePageList(msg : List<Config.page_msg>, ) : LiveData<Boolean>{
        // A new LiveData is created per call, so each caller observes only its own write result.
        val writeList = MutableLiveData<Boolean>()
        // Set with setValue, so this method must run on the main thread.
        isRequesting.value = true
        // The whole list is sent as one array for the current ride mode; with no handler or
        // manager nothing is enqueued and the returned LiveData never emits.
        currBleManagerHandler?.manager?.writePage(msg.toTypedArray(),currBleManagerHandler?.rideModel?.modeIndex)?.enqueue { request, response, error ->
            if (error?.errorType == CommandErrorType.OK) {
                // A null response skips setRequestStatus, but the line below still posts false. A
                // false response reports failure through both paths.
                response?.let { setRequestStatus(command = WriteCommand.WritePage, it) }
                writeList.postValue(response == true)
            }else{
                // A null or non-OK error reports WritePage as failed and posts false.
                setRequestStatus(command = WriteCommand.WritePage,false)
                writeList.postValue(false)
            }
        }
        return writeList
    }
    /**
     * Uploads the page config for productId under loadDataUidEncrypted and returns a LiveData that
     * later receives true only when the server body reports status 200.
     */
    fun addPageConfig(productId : Int,data : PageBeanToServer): LiveData<Boolean>{
        val addPageConfigResult = MutableLiveData<Boolean>()
        // execute() below is a blocking Retrofit call, so it runs on a newly started thread rather
        // than the caller's thread.
        thread{
            try {
                // body() is null for unsuccessful HTTP responses, which makes the status check
                // below false.
                val resultBody = newApiService.
                        addPageConfig(AddPageConfigRequestBean(memberid = loadDataUidEncrypted, productid = productId, data = data)).execute().body()
                // A null body or any status other than 200 posts false.
                addPageConfigResult.postValue(resultBody?.status==200)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // Any exception, such as a network failure, also posts false, so observers always
                // get exactly one result.
                addPageConfigResult.postValue(false)
            }
        }
        // Returned right away, before the thread finishes, so callers must observe it to get the
        // result.
        return addPageConfigResult
    }
}
