/*
 * Holds a device's theme state and reads and writes it through the BLE manager behind
 * currBleManagerHandler, wrapping each call in runCatching so failures are only logged.
 * Construction launches the dark-mode read and the theme-list read in viewModelScope. The Compose
 * state fields and the colorList StateFlow are filled in as those reads complete. useTheme and
 * setThemeColor change local state only when the device call returns true.
 */
package com.melnevel.globalapp.devicemodule.theme.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnevel.blelib.bean.Theme
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ThemeViewModel : BaseViewModel() {
    var mDarkMode by mutableStateOf<Theme.enum_theme_dark_mode?>(null)

    /**
     * Stays -1 until the theme-list read finds a theme with USED status.
     */
    var currentThemeIndex by mutableStateOf(-1)  //当前使用的theme

    val themeImageResIdList = listOf<Int>(
        R.mipmap.icon_630_theme1,
        R.mipmap.icon_630_theme2,
        R.mipmap.icon_630_theme3
    )

    /**
     * Colors are 24-bit RGB ints with no alpha byte. This default is the first entry of the
     * palette emitted into colorList.
     */
    var currentThemeColor by mutableStateOf(0xFF3C1F)

    private val _colorList = MutableStateFlow<List<Int>>(emptyList())
    val colorList: StateFlow<List<Int>> = _colorList.asStateFlow()

    var isPlaceHolder by mutableStateOf(true)

    init {
        readDarkThemes()
        readCurrentTheme()
        // Cleared at once, before either launched read has completed, because launch does not wait
        // for its coroutine.
        isPlaceHolder = false
    }

    private fun readDarkThemes() {
        viewModelScope.launch {
            runCatching {
                // If the handler or manager is null, the chain yields null and onSuccess still
                // sets mDarkMode to null.
                currBleManagerHandler?.manager?.readDarkThemes()?.await()
            }.onSuccess {
                //亮暗主题
                mDarkMode = it
            }.onFailure {
                LogUtils.e("readDarkThemes exception = ${it}")
            }
        }
    }

    fun setDarkTheme(mode: Theme.enum_theme_dark_mode) {
        viewModelScope.launch {
            runCatching {
                currBleManagerHandler?.manager?.setDarkTheme(mode)?.await()
            }.onSuccess {
                LogUtils.e("setDarkTheme result = ${it}")
            }.onFailure {
                LogUtils.e("setDarkTheme exception = ${it}")
            }
        }
    }

    private fun readCurrentTheme() {
        viewModelScope.launch {
            runCatching {
                currBleManagerHandler?.manager?.readAllTheme()?.await()
            }.onSuccess {
                LogUtils.e("ThemeList = ${it}")
                it?.let {
                    // Only the first theme marked USED is taken. If none is marked, the index and
                    // color keep their previous values.
                    it.firstOrNull { it.themeStatus == Theme.enum_theme_status.THEME_STATUS_USED }?.let {   //当前使用的theme
                        currentThemeIndex = it.themeIndex
                        currentThemeColor = it.themeColor
                    }
                }
                // The fixed palette is emitted whenever the read succeeds, even when the returned
                // list is null. A failed read leaves colorList empty.
                _colorList.emit(
                    listOf(
                        0xFF3C1F,
                        0xD76C1E,
                        0xE3B614,
                        0x3BCA23,
                        0x24A6DE,
                        0x2A57CC,
                        0x7B2ABA,
                        0xCB26DA,
                        0xE13693,
                        0x235B9D,
                        0x592093,
                        0xAF1B62,
                        0x1DBFC9,
                        0xE3C455,
                        0x85C940,
                        0x40DEAF,
                        0x553FDD,
                        0xAD082F,
                        0x0FC8F0,
                        0xF76512,
                        0xFB9906,
                        0x9D24A8,
                        0xF51372,
                        0xF31DC4,
                    )
                )
            }.onFailure {
                LogUtils.e("readCurrentTheme exception = ${it}")
            }
        }
    }

    fun useTheme(themeIndex: Int, onFinish: () -> Unit) {
        viewModelScope.launch {
            runCatching {
                currBleManagerHandler?.manager?.useTheme(themeIndex)?.await()
            }.onSuccess {
                // A null or false reply leaves currentThemeIndex unchanged.
                if (it == true) {
                    currentThemeIndex = themeIndex
                }
            }.onFailure {
                LogUtils.e("useTheme exception = ${it}")
            }
            // Called after success and failure alike, so the caller can end its waiting state
            // either way.
            onFinish()

        }
    }

    /**
     * Suspends until the device replies. An exception or a null handler or manager becomes false.
     */
    suspend fun setThemeColor(themeIndex: Int, color: Int): Boolean {
        val result = runCatching {
            currBleManagerHandler?.manager?.setThemeColor(themeIndex, color)?.await()
        }.getOrNull() ?: false

        // Only currentThemeColor is updated here, whatever themeIndex was passed, and
        // currentThemeIndex is left as it is.
        if (result) {  // 只有成功时才会真正执行
            currentThemeColor = color
        }
        return result
    }
}
