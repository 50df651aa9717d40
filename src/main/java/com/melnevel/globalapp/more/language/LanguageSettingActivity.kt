/*
 * Lets the user pick the app language from a list and applies it when they leave the screen.
 * onCreate turns the app's stored language value into a display name and seeds the ViewModel with
 * it. Tapping a row updates the ViewModel selection and the app's language value at once. The
 * locale itself is applied only in resetLanguage, which both the title-bar back button and the
 * hardware back key call.
 */
package com.melnevel.globalapp.more.language

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.blankj.utilcode.util.LanguageUtils
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar

class LanguageSettingActivity : UIBaseActivity<LanguageSettingViewModel>() {

    /**
     * Set in onCreate before any UI exists. The row click handler writes it and resetLanguage
     * reads it, so it carries the chosen value between them.
     */
    private var melnevelApp: MelnevelApp? = null


    override fun initViewModel(): LanguageSettingViewModel {
        val model: LanguageSettingViewModel by viewModels()
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        melnevelApp = application as MelnevelApp
        // LANG_VALUE_LIST and LANG_DISPLAY_LIST are read as parallel lists. If langValue equals
        // LANG_VALUE_LIST[2], the current name is LANG_DISPLAY_LIST[2].
        val curLang: String =
            Constants.LANG_DISPLAY_LIST[Constants.LANG_VALUE_LIST.indexOf(melnevelApp!!.langValue)]
        // initialLanguage stays fixed while selectedName follows taps, so resetLanguage can tell
        // whether anything changed.
        viewModel.initialLanguage = curLang
        viewModel.selectedName = curLang
        setContent {
            QiWuTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title-bar back button takes the same exit path as the hardware back key.
                    IGSTitleBar(title = stringResource(R.string.language), onBackClick = {
                        resetLanguage()
                    })

                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Each name is its own key, so the list entries must be distinct, because
                        // LazyColumn rejects duplicate keys.
                        items(
                            viewModel.languageList,
                            key = { item -> item }) { item ->
                            LanguageItem(item)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun LanguageItem(name: String) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(colorResource(R.color.white))
            .padding(start = 16.dp)
            .clickable(interactionSource = MutableInteractionSource(), indication = null, onClick = {
                viewModel.selectedName = name
                //标记当前应用的语言
                melnevelApp?.apply {
                    // A name missing from LANG_DISPLAY_MAP stores 1 as the language value.
                    langValue = Constants.LANG_DISPLAY_MAP[name] ?:1
                }
            })) {
            Text(
                text = name,
                modifier = Modifier.align(Alignment.CenterStart),
                color = colorResource(R.color.color_494A4E),
                fontSize = 14.sp
            )
            // Only the row whose name matches the current selection shows the check icon.
            if (name == viewModel.selectedName) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_selected_file),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp, 24.dp)
                    )
                }
            }
            // The divider is aligned to the bottom edge of the 44dp row, so it separates this row
            // from the next.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.2.dp)
                    .background(colorResource(R.color.black_alpha_6))
                    .align(Alignment.BottomStart)
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A repeatCount of 0 means only the first event of a held key reaches resetLanguage. The
        // event is then consumed, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            resetLanguage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    private fun resetLanguage() {
        // If the selection is back at the starting language, the screen just closes and no locale
        // is applied.
        if (viewModel.initialLanguage == viewModel.selectedName) {
            finish()
            return
        }
        // If langValue matches nothing in LANG_VALUE_LIST, the index stays 0, so LANG_LIST[0] is
        // applied.
        var value = 0
        for (i in 0..Constants.LANG_VALUE_LIST.size - 1) {
            if (melnevelApp!!.langValue == Constants.LANG_VALUE_LIST[i]) {
                value = i
                break
            }
        }
        // LANG_LIST is indexed in parallel with LANG_VALUE_LIST. A value at index 2 applies
        // LANG_LIST[2].
        LanguageUtils.applyLanguage(
            Constants.LANG_LIST[value],
            true
        )
    }
}
