/*
 * Keeps the system avatar list as a StateFlow for the UI. getSystemAvatars loads the list on the
 * IO dispatcher and publishes it, and refreshAvatars marks the entry whose URL matches as
 * selected. editAvatar submits the user's choice and reports success. All loads run in a private
 * MainScope that onCleared cancels.
 */
package com.melnevel.globalapp.avatar

import com.melnevel.globalapp.core.SystemAvatar
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.core.repo.DataRepository
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AvatarLibraryViewModel : BaseViewModel() {

    private val dataRepository: DataRepository by lazy { DataRepository() }
    private val memberId: String by lazy { UserIdentity().userIdEncrypted }

    // 协程作用域
    private val coroutineScope = MainScope()

    // 头像列表状态
    private val _avatarList = MutableStateFlow<List<SystemAvatar>>(emptyList())
    val avatarList: StateFlow<List<SystemAvatar>> = _avatarList.asStateFlow()

    /**
     *获取头像列表
     */
    fun getSystemAvatars() {
        coroutineScope.launch {
            try {
                val res = withContext(Dispatchers.IO) {
                    dataRepository.getSystemAvatars()
                }
                // If the request fails, the list keeps its previous value. A StateFlow does not
                // emit a value equal to the current one.
                _avatarList.emit(res.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     *从头像库中选择头像
     */
    suspend fun editAvatar(avatarUrl: String?): Boolean {
        return try {
            // Runs in the caller's coroutine context. A null URL is sent as an empty string.
            val res = dataRepository.editAvatar(
                type = 1,
                avatarUrl = avatarUrl.orEmpty()
            )
            // A result code of 0 counts as success. Any other code, or any exception, returns
            // false.
            res.code == 0
        } catch (e: Exception) {
            false
        }
    }
    fun refreshAvatars(url: String) {
        // For a URL equal to the second of three entries, the flags become false, true, false. A
        // URL that matches nothing clears every flag.
        _avatarList.value = avatarList.value.map {
            it.copy(isSelected = it.systemAvatarUrl == url)
        }
    }

    override fun onCleared() {
        // Cancelling here stops a load that is still running from emitting after the ViewModel is
        // cleared.
        coroutineScope.cancel()
        super.onCleared()
    }
}
