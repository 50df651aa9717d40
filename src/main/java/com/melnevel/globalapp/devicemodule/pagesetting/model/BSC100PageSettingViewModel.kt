/*
 * Reads and writes a wristband's page layout over BLE and syncs saved layout plans with a server.
 * BLE reads become BSC100PageBean lists posted to currentPageList, and each write returns its own
 * LiveData result. Server plans arrive as comma-joined Base64 strings of page_msg messages, which
 * are decoded into plan beans and posted to the recommended or custom list. addOrEditPageLayout
 * reads customPagePlanList.value, so a plan list with a selected entry must already be loaded.
 * isRequesting is the shared loading flag that every request sets and clears.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.model

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AddOrEditDevicePageLayoutRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100DataFieldBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PageBean
import com.melnevel.globalapp.devicemodule.pagesetting.beans.BSC100PagePlanInfo
import com.melnevel.globalapp.devicemodule.pagesetting.beans.PageField
import com.melnevel.globalapp.devicemodule.pagesetting.util.PageConfigUtil

class BSC100PageSettingViewModel : BaseViewModel() {

    //当前手环的页面列表
    val currentPageList = MutableLiveData<MutableList<BSC100PageBean>>()

    /**
     * Plans fetched with classifyType 0.
     */
    val recommendPagePlanList = MutableLiveData<MutableList<BSC100PagePlanInfo>>()

    /**
     * Plans fetched with any other classifyType; its value is read synchronously when saving the
     * selected plan.
     */
    val customPagePlanList = MutableLiveData<MutableList<BSC100PagePlanInfo>>()

    val isEditStatus = MutableLiveData<Boolean>()

    /**
     * 请求获取当前手环的页面列表
     */
    fun requestPageList() {
        isRequesting.postValue(true)

        currBleManagerHandler?.manager?.readPage()?.enqueue { _, it, error ->
            when (error?.errorType) {
                CommandErrorType.OK -> {
                    // The !! assumes a non-null response whenever the error type is OK.
                    val (msg, cur_page_status) = it!!
                    LogUtils.e("onReadPage---msg = $msg")

                    // A null or empty list leaves currentPageList unchanged and only clears the
                    // loading flag.
                    if (msg.isNullOrEmpty()) {
                        isRequesting.postValue(false)
                    } else {
                        currentPageList.postValue(msg.map {
                            // Each data field id maps to a bean carrying its entry from
                            // PageField.allDataMap (nullable here), its default value and a false
                            // flag.
                            BSC100PageBean(it.pageIndex, it.dataList.map { dataFieldId ->
                                BSC100DataFieldBean(
                                    PageField.allDataMap[dataFieldId], dataFieldId,
                                    PageConfigUtil.getDefaultDataValue(dataFieldId), false
                                )
                            }.toMutableList())
                        }.toMutableList())

                        isRequesting.postValue(false)

                    }

                }
                else -> {
                    isRequesting.postValue(false)
                }
            }
        }


    }

    /**
     * 写入页面列表
     * @return LiveData<Boolean> 是否写入成功
     */
    fun requestWritePageList(msg: MutableList<Config.page_msg>): LiveData<Boolean> {
        // Each call gets a new LiveData, so a caller observes only its own write result.
        val isSuccess = MutableLiveData<Boolean>()

        isRequesting.postValue(true)
        // The spread operator passes the pages as varargs.
        currBleManagerHandler?.manager?.writePage(*msg.toTypedArray())?.enqueue { _, it, error ->
            when (error?.errorType) {
                CommandErrorType.OK -> {
                    // Success means an OK result with a true response; the request status is
                    // recorded only when the response is non-null.
                    if (it != null)
                        setRequestStatus(WriteCommand.WritePage, it)
                    isSuccess.postValue(it == true)
                }
                else -> {
                    setRequestStatus(WriteCommand.WritePage, false)
                    isSuccess.postValue(false)
                }
            }
        }
        return isSuccess
    }

    /**
     * 请求获取页面布局方案列表
     */
    suspend fun getPageLayoutList(classifyType: Int, isShowLoading: Boolean = false): Boolean {
        return try {
            // The loading flag is touched only when isShowLoading is true, and the finally block
            // mirrors this.
            isShowLoading.takeIf { it }?.let {
                isRequesting.postValue(true)
            }
            val result = newApiService.getDevicePageLayoutList(
                classifyType,
                currBleManagerHandler?.deviceInfo?.deviceName ?: ""
            )
            if (result.isSuccessful) {
                result.body()?.data?.let { data ->
                    val pageMsgList = data.map {
                        // Each plan's content is split on commas, and each part decodes to one
                        // page, so "A,B" yields two pages.
                        it.content.split(",").map { content ->
                            Config.page_msg.parseFrom(Base64.decode(content, Base64.NO_WRAP))
                        }
                    }

                    // Plans keep the server's order, so index pairs each plan with its decoded
                    // pages, and only the first plan is marked selected.
                    data.mapIndexed { index, infoBean ->
                        BSC100PagePlanInfo(
                            infoBean.id,
                            infoBean.title,
                            index == 0,
                            pageMsgList[index].map {
                                // Unlike requestPageList, this lookup uses !!, so an unknown field
                                // id throws and the method returns false.
                                BSC100PageBean(
                                    it.pageIndex, it.dataList.map { dataFieldId ->
                                        BSC100DataFieldBean(
                                            PageField.allDataMap[dataFieldId]!!,
                                            dataFieldId,
                                            PageConfigUtil.getDefaultDataValue(dataFieldId),
                                            false
                                        )
                                    }.toMutableList()
                                )
                            }.toMutableList()
                        )
                    }.toMutableList().apply {
                        if (classifyType == 0) {
                            recommendPagePlanList.postValue(this)
                        } else {
                            // setValue makes the list readable at once through value, and as a
                            // LiveData call it needs the main thread.
                            customPagePlanList.value = this
                            customPagePlanList.postValue(this)
                        }
                    }

                }

            }
            // The result reports HTTP success even when the body or its data is null.
            result.isSuccessful
        } catch (e: Exception) {
            false
        } finally {
            isShowLoading.takeIf { it }?.let {
                isRequesting.postValue(false)
            }
        }
    }

    /**
     * 添加或者保存页面布局
     */
    suspend fun addOrEditPageLayout(): Boolean {
        return try {
            isRequesting.postValue(true)
            // first throws if no plan is selected, and a null list makes requestBean null so that
            // the !! below throws; both cases end as false.
            val requestBean = customPagePlanList.value?.first { it.isSelected }?.let { pagePlan ->
                AddOrEditDevicePageLayoutRequestBean(
                    pagePlan.id, pagePlan.title,
                    pagePlan.pageList.map { page ->
                        Config.page_msg.newBuilder().apply {
                            pageIndex = page.pageIndex
                            // Pages are rebuilt from each field's value and encoded the same way
                            // getPageLayoutList decodes them: Base64 without wrapping, joined by
                            // commas.
                            addAllData(page.dataFieldList.map { it.value })
                        }.build()
                    }.joinToString(",") { pageMsg ->
                        Base64.encodeToString(pageMsg?.toByteArray(), Base64.NO_WRAP)
                    },
                    currBleManagerHandler?.deviceInfo?.deviceName ?: ""
                )
            }
            val result = newApiService.addOrEditDevicePageLayout(requestBean!!)
            if (result.isSuccessful) {
                customPagePlanList.value?.first { it.isSelected }?.let {
                    // The selected plan takes the id returned in the body, which becomes null if
                    // the body or its data is null.
                    it.id = result.body()?.data
                }
            }
            result.isSuccessful
        } catch (e: Exception) {
            false
        } finally {
            isRequesting.postValue(false)
        }
    }

    /**
     * 根据页面布局ID删除页面布局方案
     */
    suspend fun deletePageLayout(id: String): Boolean {
        return try {
            isRequesting.postValue(true)
            val result = newApiService.delDevicePageLayoutInfo(id)
            // Only HTTP success is returned, and the local plan lists are left unchanged.
            result.isSuccessful
        } catch (e: Exception) {
            false
        } finally {
            isRequesting.postValue(false)
        }
    }
}
