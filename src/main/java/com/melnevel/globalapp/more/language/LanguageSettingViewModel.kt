/*
 * Holds a language picker's state: the fixed display list from Constants, the language on entry,
 * and a selected name that Compose observes.
 */
package com.melnevel.globalapp.more.language

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class LanguageSettingViewModel : BaseViewModel() {

    /** 语言显示列表 */
    val languageList: Array<String> = Constants.LANG_DISPLAY_LIST

    /** 初始语言 */
    var initialLanguage: String = ""

    /** 当前选中的语言名称 */
    var selectedName by mutableStateOf("")
}
