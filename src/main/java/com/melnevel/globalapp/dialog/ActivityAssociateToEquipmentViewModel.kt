/*
 * Fetches the equipment list and posts it to equipmentList for observers, adding an entry with id
 * "-1" and marking the item that matches equipmentId as selected.
 */
package com.melnevel.globalapp.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnevel.globalapp.core.ActivityEquipmentInfo
import com.melnevel.globalapp.core.NewApiService

class ActivityAssociateToEquipmentViewModel: ViewModel() {
    val equipmentList = MutableLiveData<List<ActivityEquipmentInfo>>()

    suspend fun getEquipmentList(equipmentId: String? = null) {
        try {
            val response =
                NewApiService.getInstance()
                    .getActivityEquipmentList()
            if (response.isSuccessful) {
                // This uses let rather than ?.let, so a null body also reaches the null-or-empty
                // branch.
                response.body()?.data.let { data ->
                    if (data.isNullOrEmpty()) {
                        // With no data, an empty list is posted when equipmentId is null, but when
                        // an id was given the list holds only the "-1" entry.
                        equipmentList.postValue(ArrayList<ActivityEquipmentInfo>().apply {
                            equipmentId?.let{ id-> add(ActivityEquipmentInfo("-1", imageUrl = null)) }
                        })
                    } else {
                        val list = data.toMutableList()
                        // A mutable copy of the response list; the "-1" entry always goes last.
                        list.add(ActivityEquipmentInfo("-1", imageUrl = null))
                        equipmentId?.let {  id ->
                            list.firstOrNull { item-> item.id == id}?.apply {
                                isSelected = true
                            }
                        }
                        equipmentList.postValue(list)
                    }
                }
            } else {
                // A failed response and a thrown exception both post an empty list, so the dialog
                // shows its empty state.
                equipmentList.postValue(ArrayList())
            }
        } catch (e: Exception) {
            equipmentList.postValue(ArrayList())
        }
    }
}
