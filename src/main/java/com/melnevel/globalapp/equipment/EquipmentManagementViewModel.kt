/*
 * Holds the state for viewing and editing one member's equipment and sends all equipment changes
 * to the server. Each write method fills an EquipmentBean with the encrypted member id and runs
 * its request through tryRequest, which shows the loading flag and turns any exception into false.
 * Two pagers list active and retired equipment, and their paging sources write the server's total
 * count into equipmentSize or retiredEquipmentSize as pages arrive. setEquipmentBean should run
 * before uploadImage, since it sets isAddDevice, which decides whether an image change is saved at
 * once.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melnevel.globalapp.cache.AppCacheDiskManager
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

import java.io.File

import kotlinx.coroutines.delay

class EquipmentManagementViewModel : BaseViewModel() {

    /**
     * True when the bean passed to setEquipmentBean has a null or empty id, meaning it has not yet
     * been saved on the server.
     */
    var isAddDevice: Boolean = false
        private set

    var editingEquipmentBean: EquipmentBean? by mutableStateOf(null)
        private set


    //启用中设备
    val equipmentsPager = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            EquipmentSource(NewApiService.create(), mUidEncrypted, 0)
        }
    )

    //已停用设备
    val retiredEquipmentsPager = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = true),
        pagingSourceFactory = {
            EquipmentSource(NewApiService.create(), mUidEncrypted, 1)
        }
    )

    /**
     * Both counts hold the server's total for that list, set by EquipmentSource.load, not the
     * number of items loaded so far.
     */
    var equipmentSize by mutableStateOf(0)
    var retiredEquipmentSize by mutableStateOf(0) //已停用设备数量

    var isShowLoadingDialog by mutableStateOf(false)

    /**
     * Resetting tempImage keeps a picture chosen for the previous item from being carried over;
     * for example, an id of "" marks the bean as new.
     */
    fun setEquipmentBean(equipmentBean: EquipmentBean) {
        editingEquipmentBean = equipmentBean
        tempImage = null
        isAddDevice = equipmentBean.id.isNullOrEmpty()
    }

    suspend fun addOrEditEquipment(equipment: EquipmentBean): Boolean {
        // The caller's bean is changed in place, so the member id stays set on it after the call.
        equipment.memberId = mUidEncrypted
        return tryRequest {
            NewApiService.create().addOrEditEquipment(equipment)
        }
    }

    //启用或停用
    suspend fun toggleActivatedStatus(id: String, intentStatus: Int): Boolean {
        // Only the member id, the wanted status and the id are set; intentStatus is the value to
        // apply, not a flip done on the server.
        val equipmentBean = EquipmentBean(
            memberId = mUidEncrypted,
            isActivated = intentStatus,
            id = id
        )
        return tryRequest {
            NewApiService.create().toggleEquipmentActivated(equipmentBean)
        }
    }

    //恢复或停用
    suspend fun toggleRetiredStatus(id: String, intentStatus: Int): Boolean {
        val equipmentBean = EquipmentBean(
            memberId = mUidEncrypted,
            isRetired = intentStatus,
            id = id
        )
        return tryRequest {
            NewApiService.create().toggleEquipmentRetired(equipmentBean)
        }
    }

    suspend fun deleteEquipment(id: String): Boolean {
        val equipmentBean = EquipmentBean(
            memberId = mUidEncrypted,
            id = id
        )
        return tryRequest {
            NewApiService.create().deleteEquipment(equipmentBean)
        }
    }

    /**
     * The finally block clears the loading flag on both success and failure, and no exception
     * leaves this method, so callers only see true or false.
     */
    private suspend fun tryRequest(request: suspend () -> Unit): Boolean {
        isShowLoadingDialog = true
        return try {
            request()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            isShowLoadingDialog = false
        }
    }

    //清零里程
    suspend fun clearDistance(equipment: EquipmentBean): Boolean {
        return tryRequest {
            NewApiService.create().resetMemberEquipmentPeriodMileage(equipment)
        }
    }

    var tempImage by mutableStateOf<File?>(null)

    /**
     * A new item only gets the URL stored on its bean, to be sent later with the rest of it; an
     * existing item is saved right away.
     */
    suspend fun uploadImage(equipment: EquipmentBean, ossUrl: String): Boolean {
        if (isAddDevice) {
            equipment.imageUrl = ossUrl
            return true
        } else {
            return tryRequest {
                equipment.imageUrl = ossUrl
                // The inner tryRequest returns false rather than throwing, so error() raises an
                // exception here to make the outer tryRequest return false as well.
                if (!addOrEditEquipment(equipment)) error("Saving the equipment image failed")
            }
        }
    }

    /**
     * Declared inner so that load can write the size fields of the view model; isRetired is 0 for
     * the active list and 1 for the retired one.
     */
    inner class EquipmentSource(
        val apiService: NewApiService,
        val uidEncrypted: String,
        val isRetired: Int
    ) : PagingSource<Int, EquipmentBean>() {

        /**
         * Counts items over all pages loaded by this source; a new source from the factory starts
         * again at zero.
         */
        var currentSize = 0
        var totalSize = 0
        override fun getRefreshKey(state: PagingState<Int, EquipmentBean>): Int? {
            // A refresh always restarts from the first page, since load counts items from there.
            return null
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EquipmentBean> {
            return try {
                // Keys are page numbers starting at 1, and a null key means the first load.
                val key = params.key ?: 1
                val data = if (key == 1) {
                    // The first page is stored in the disk cache and then read back from it,
                    // so cached data is shown when the request fails
                    runCatching {
                        apiService.getMemberEquipmentList(
                            uidEncrypted,
                            key,
                            isRetired = isRetired
                        ).data
                    }.onSuccess {
                        AppCacheDiskManager.getInstance().putEquipmentList(it, isRetired)
                    }
                    delay(50)
                    // If the request failed and nothing was cached, the !! throws, and the catch
                    // below reports it as a load error.
                    AppCacheDiskManager.getInstance().getEquipmentList(isRetired).getOrNull()!!
                } else {
                    apiService.getMemberEquipmentList(
                        uidEncrypted,
                        key,
                        isRetired = isRetired
                    ).data
                }

                totalSize = data.total
                // With a total of 25 and pages of 10, currentSize goes 10, 20, 25, so nextKey goes
                // 2, 3, then null and paging stops.
                currentSize += data.items.size

                if (isRetired == 0) {
                    equipmentSize = totalSize
                } else {
                    retiredEquipmentSize = totalSize
                }
                LoadResult.Page(
                    data = data.items,
                    prevKey = null,
                    nextKey = if (currentSize < totalSize) key + 1 else null
                )
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }

    /**
     * Pairs a number with a tire size label, in ascending order of the number; 2155 appears twice,
     * so a lookup by number can match two labels.
     */
    val tierSizePairs = listOf(
        935 to "12×1.75",
        1020 to "14×1.5",
        1055 to "14×1.75",
        1185 to "16×1.5",
        1195 to "16×1.75",
        1340 to "18×1.5",
        1350 to "18×1.75",
        1515 to "20×1.75",
        1615 to "20×1-3/8",
        1753 to "24×1",
        1770 to "22×1-3/8",
        1785 to "24×3/4Tubular",
        1795 to "24×1-1/8",
        1890 to "24×1.75",
        1905 to "24×1-1/4",
        1913 to "26×1(59)",
        1920 to "26×7/8",
        1925 to "24×2.00",
        1952 to "26×1(65)",
        1965 to "24×2.125",
        1970 to "26×1-1/8",
        2005 to "26×1.40",
        2010 to "26×1.50",
        2023 to "26×1.75",
        2050 to "26×1.95",
        2055 to "26×2.00",
        2068 to "26×2.10",
        2070 to "700×18C",
        2080 to "700×19C",
        2083 to "26×2.35",
        2086 to "700×20C",
        2090 to "650×35A",
        2096 to "700×23C",
        2100 to "26×1-1/2",
        2105 to "700×25C",
        2125 to "650×38A",
        2130 to "700CTubular",
        2136 to "700×28C",
        2145 to "26×1",
        2155 to "700×32C",
        2155 to "27×1-1/8",
        2161 to "26×1-1/4",
        2168 to "700×35C",
        2169 to "26×1-3/8",
        2170 to "700×30C",
        2180 to "700×38C",
        2200 to "700×40C",
        2288 to "29×2.1",
        2298 to "29×2.2",
        2326 to "29×2.3"
    )

    /**
     * Crank lengths in ascending order; Double is used because some sizes, such as 162.5, fall on
     * half steps.
     */
    val crankSizeList = listOf(
        152.0,
        155.0,
        158.0,
        160.0,
        162.5,
        167.5,
        170.0,
        172.5,
        175.0,
        177.5,
        180.0,
        185.0,
        190.0,
        195.0,
        200.0,
        205.0,
        210.0,
        215.0,
        220.0
    )
}
