/*
 * Shows the manual languages for the product id given in the launching intent, and opens a chosen
 * language's file URL through the system. Callers start it with jump, which stores the id as an
 * intent extra. onCreate reads the id back and asks ProductManualViewModel for the list. The
 * screen then shows one of three states: an error view with a reload button, a centered spinner
 * while isLoading is true, or the list collected from manualLanguageList. Each row's download icon
 * passes that language's fileUrl to openBrowserToDownload.
 */
package com.melnevel.globalapp.more.aftersales

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ManualLanguage
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.lineplan.ErrorWithButtonItem
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.IGSTitleBar

class ManualLanguageSelectActivity : UIBaseActivity<ProductManualViewModel>() {

    /**
     * Product id read from the intent in onCreate and reused by the reload button, so both
     * requests ask for the same product.
     */
    private var id: Int = 0
    override fun initViewModel(): ProductManualViewModel {
        return viewModels<ProductManualViewModel>().value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getIntExtra falls back to 0 when the extra is absent, so the list request then goes out
        // with id 0.
        id = intent.getIntExtra(ID, 0)
        setContent {
            // This call sits inside the composable content rather than before setContent, so it
            // runs on each composition of this lambda, not only once per activity creation.
            viewModel.getManualLanguageList(id)
            QiWuTheme {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.white)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    IGSTitleBar(
                        title = stringResource(id = R.string.language),
                        onBackClick = {
                            finish()
                        },
                    )
                    val isLoading by viewModel.isLoading.collectAsState()
                    // The error flag is checked before isLoading, so the error view takes
                    // precedence even if a load is still reported as running.
                    if (viewModel.manualLanguageListError) {
                        ErrorWithButtonItem(
                            getString(R.string.reload_content),
                            R.mipmap.ic_no_network
                        ) {
                            // Reload repeats the same request with the stored id; the view model
                            // decides how the error and loading states change afterwards.
                            viewModel.getManualLanguageList(id)
                        }
                    } else if (isLoading) {
                        Box(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center),
                                color = colorResource(id = R.color.colorPrimary),
                            )
                        }
                    } else {
                        // Reached only when there is no error and loading has finished.
                        LanguageList()
                    }
                }
            }
        }
    }

    @Composable
    fun LanguageList() {
        val languageList by viewModel.manualLanguageList.collectAsState()
        // A null list and an empty list both render nothing, leaving only the title bar on a white
        // background.
        languageList?.let { list ->
            if (list.isEmpty()) {
                return@let
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // LazyColumn requires keys to be unique within the list, so two languages with the
                // same name would break composition; keying by name also lets rows keep their
                // state when the list changes.
                items(
                    items = languageList!!,
                    key = { item ->
                        item.name
                    }
                ) { item ->
                    LanguageItem(item)
                }
            }
        }
    }

    @Composable
    fun LanguageItem(manualLanguage: ManualLanguage) {
        // Fixed 56dp row in a Box: the flag and name sit at the start, the download button at the
        // end, and the divider along the bottom edge, all layered over one another.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(color = colorResource(R.color.white))
                .padding(start = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Coil loads languagePicture asynchronously, and the image is cropped to a 40dp
                // square so flags of different sizes line up.
                Image(
                    painter = rememberImagePainter(
                        data = manualLanguage.languagePicture
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = manualLanguage.name,
                    color = colorResource(R.color.color_7c7c7e),
                    fontSize = 15.sp
                )
            }
            // Only this end region is clickable, not the whole row, and indication = null means a
            // tap shows no ripple.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd)
                    .padding(start = 16.dp, end = 16.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {
                            openBrowserToDownload(manualLanguage.fileUrl)
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_download_map),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp, 20.dp)
                )
            }
            // The divider is aligned to the bottom of the Box, so it overlays the row's lower edge
            // instead of adding height.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.2.dp)
                    .background(color = colorResource(R.color.black_alpha_6))
                    .align(Alignment.BottomStart)
            )
        }
    }

    /**
     * The URL is not checked here; the VIEW intent goes to whichever app handles its scheme,
     * usually a browser, which then performs the download.
     */
    private fun openBrowserToDownload(url: String) {
        val viewDownload = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, viewDownload))
    }

    companion object {
        /**
         * Extra key shared by jump, which writes the id, and onCreate, which reads it.
         */
        private const val ID = "id"

        /**
         * Entry point for other screens; it builds an explicit intent carrying the product id and
         * starts this activity from the given context.
         */
        @JvmStatic
        fun jump(packageContext: Context, id: Int) {
            val intent = Intent(packageContext, ManualLanguageSelectActivity::class.java)
            intent.putExtra(ID, id)
            packageContext.startActivity(intent)
        }
    }
}
