/*
 * Holds message-center state for the UI, including unread notification and message counts, refresh
 * flags and paged message lists. Pages come from DataRepository and are cached in viewModelScope,
 * so they survive configuration changes for the life of the ViewModel. The read and delete calls
 * are suspend functions. Each returns a LiveData that receives the server's Boolean result, or
 * false if the request throws.
 */
package com.melnevel.globalapp.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.core.DeleteMessageRequestBean
import com.melnevel.globalapp.core.MsgCenterBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.ReadMsgRequestBean
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.util.ACache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MessageViewModel : BaseViewModel() {

    private val aCache = ACache.get(Utils.getApp())

    // 是否需要刷新通知
    val isRefreshNoticeList = MutableLiveData<Boolean>(false)
    val isRefreshMessageList = MutableLiveData<Boolean>(false)

    // 未读通知数量
    val unreadNotificationNumber = MutableLiveData(0)

    // 未读消息数量
    val unreadMessageNumber = MutableLiveData(0)

    /**
     * Created on first use, which is the first fetchMessage call.
     */
    private val dataRepository: DataRepository by lazy {
        DataRepository()
    }

    /**
     * 获取未读通知和消息数量
     */
    fun fetchUnreadMessageNumber() {
        // Failures are only logged, so both counts keep their previous values, starting at 0.
        viewModelScope.launch {
            try {
                val service = NewApiService.create().getMsgNum()
                unreadNotificationNumber.postValue(service.data.notice)
                unreadMessageNumber.postValue(service.data.message)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchMessage(groupType: Int): Flow<PagingData<MsgCenterBean>> {
        // cachedIn shares the loaded pages between collectors of the returned flow until
        // viewModelScope is cancelled.
        return dataRepository.getMessages(groupType).cachedIn(viewModelScope)
    }

    suspend fun readMessage(type: Int, id: Int): LiveData<Boolean> {
        // The value is set with postValue, so it may not be readable on the returned LiveData
        // right away; observers receive it once the main thread applies it.
        val data = MutableLiveData<Boolean>()
        try {
            val resp = NewApiService.create()
                .updateMessageRead(ReadMsgRequestBean(type, id))
            data.postValue(resp.data)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the request is reported to observers as false.
            data.postValue(false)
        }
        return data
    }

    /**
     * 删除指定消息
     */
    suspend fun deleteMsg(messageId: Int): LiveData<Boolean> {
        // Works like readMessage: postValue delivers the server's Boolean result, or false if the
        // request throws.
        val data = MutableLiveData<Boolean>()
        try {
            val resp = NewApiService.create()
                .deleteMessage(DeleteMessageRequestBean(messageId))
            data.postValue(resp.data)
        } catch (e: Exception) {
            e.printStackTrace()
            data.postValue(false)
        }
        return data
    }
}
