/*
 * Shows a full-screen page whose title and HTML body depend on an integer type carried in the
 * launching intent. Callers start it through the companion's jump, and onCreate reads that type
 * back and rejects zero. It then builds a Compose tree whose title comes from a fixed
 * type-to-string map. A coroutine fetches the body from NewApiService into a remembered state,
 * which HtmlText renders inside a scrolling list; until the fetch succeeds, the body stays empty.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelLazy
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography
import kotlinx.coroutines.launch

class DeviceScanMessageActivity : BaseActivity<BaseViewModel>() {
    /**
     * Holds the intent extra read in onCreate; zero means no type was supplied.
     */
    var type = 0


    companion object {
        /**
         * Stores the type under the key "type", the same key onCreate reads; passing 0 makes the
         * new activity throw in onCreate.
         */
        fun jump(context: Context, type: Int) {
            val intent = Intent(context, DeviceScanMessageActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }


    /**
     * ViewModelLazy is resolved at once against this activity's view model store and default
     * factory, so the returned instance is scoped to this activity.
     */
    override fun initViewModel(): BaseViewModel {
        return ViewModelLazy(
            BaseViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
        ).value

    }

    override fun isFinishOnBluetoothError(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // The default of 0 means a missing extra and an explicit 0 both reach the throw below.
        type = intent.getIntExtra("type", 0)
        if (type == 0) {
            throw Exception("need a type")
        }
        val composeView = ComposeView(this)
        // Only types 1, 2, 4 and 9 have titles, resolved once here before composition; any other
        // nonzero type, such as 3, passes the check above but gets an empty title through the ?:
        // "" fallback in the app bar.
        val titleMappings = mapOf(
            1 to getString(R.string.auto_setting),
            2 to getString(R.string.other_setting),
            4 to getString(R.string.map),
            9 to getString(R.string.common_problem_help)
        )

        composeView.setContent {

            val coroutine = rememberCoroutineScope()

            // remember keeps this state across recompositions, so writing its value from the
            // coroutine recomposes the list item with the new HTML.
            val content = remember {
                mutableStateOf("")
            }
            // Load the description for this type; failures leave the content unchanged
            coroutine.launch {
                runCatching {
                    NewApiService.getInstance().getNewSystemDescriptionsUrl(type).data
                }.onSuccess {
                    content.value = it
                }
            }
            QiWuTheme {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Top app bar
                    TopAppBar(
                        title = { Text(text = titleMappings[type] ?: "", style = typography.subtitle1) },
                        modifier = Modifier
                            .shadow(1.dp)
                            .zIndex(1f),
                        navigationIcon = {
                            IconButton(
                                onClick = { this@DeviceScanMessageActivity.onBackPressed() },
                                content = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.icon_back),
                                        contentDescription = null,
                                    )

                                }
                            )
                        },
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = Color.White,
                    )

                    // A LazyColumn with a single item lets long HTML text scroll vertically.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.White),
                    ) {
                        item {
                            HtmlText(content.value)
                        }
                    }
                }
            }
        }
        setContentView(composeView)

    }
}

/**
 * The TextView is created once by the factory, while update reruns whenever html changes and
 * reparses it in compact mode, where block elements are separated by single line breaks. An empty
 * string yields an empty TextView, and the 12dp padding is added on top of the caller's modifier.
 */
@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier.padding(12.dp),
        update = {
            val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            it.text = spanned
        }
    )
}
