/*
 * Shows a three-column grid of system avatars loaded through the view model, lets the user pick
 * one, and returns it to the caller. While the avatar list is null or empty, nine shimmer
 * placeholders fill the grid and the confirm button shimmers too. Tapping a tile passes its URL to
 * viewModel.refreshAvatars, and the collected avatarList then drives which tile shows the selected
 * badge. Confirm takes the first selected entry and calls editAvatar with its ossId while a
 * loading dialog is shown. On success it returns the URL under AVATAR_URL_ARG with RESULT_OK and
 * finishes; on failure it shows a network error toast.
 */
package com.melnevel.globalapp.avatar

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import coil.compose.rememberImagePainter
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.SystemAvatar
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.LoadingDialog
import com.yc.statusbar.bar.StateAppBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.melnevel.globalapp.R

class AvatarLibraryActivity : UIBaseActivity<AvatarLibraryViewModel>() {
    /**
     * ViewModelProvider scopes the view model to this activity, so the same instance and its list
     * survive configuration changes.
     */
    override fun initViewModel(): AvatarLibraryViewModel =
        ViewModelProvider(this)[AvatarLibraryViewModel::class.java]

    // 程序结果，成功
    companion object {
        /**
         * Extra key under which the chosen avatar's systemAvatarUrl is put into the result intent.
         */
        const val AVATAR_URL_ARG = "AvatarUrl"
        /**
         * Custom result code passed to setResult on success, so a caller checking the result has
         * to compare against this constant.
         */
        const val RESULT_OK = 200
    }

    /**
     * Tile side length in dp, computed once in onCreate and read by every AvatarItem. It is 0
     * until onCreate sets it.
     */
    private var avatarWidth = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts before composition, and the grid shows placeholders until avatarList
        // emits a non-empty list.
        viewModel.getSystemAvatars()
        //设置状态栏白色
        StateAppBar.setStatusBarLightMode(this, android.graphics.Color.WHITE)

        // Subtracts 60dp, which is the 16dp start and end padding plus two 14dp column gaps, then
        // splits the rest across three columns. For example, at 1080px wide and density 3: (1080 -
        // 180) / 3 = 300px, or 100dp per tile.
        avatarWidth = BaseTools.px2dp(
            this,
            (resources.displayMetrics.widthPixels - BaseTools.dp2px(this, 60f)) / 3f
        )
        LogUtils.e("Avatar size = $avatarWidth*$avatarWidth")
        setContent {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Collecting as state recomposes the grid and the button whenever the view model
                // emits a new list.
                val avatarList = viewModel.avatarList.collectAsState()
                // loading状态
                var isShowLoadingDialog by remember { mutableStateOf(false) }
                Column(modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .fillMaxHeight()) {
                    IGSTitleBar(title = getString(R.string.avatar_library), onBackClick = {
                        finish()
                    })
                    // weight(1f) gives this box all the height left after the title bar and the
                    // bottom spacer. The confirm button is overlaid at its bottom edge.
                    Box(modifier = Modifier
                        .weight(1f)) {
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(3),
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp,
                                bottom = 0.dp
                            ),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(14.dp)
                        ) {
                            // A null list and an empty list are treated the same, giving nine
                            // placeholder tiles, that is, three rows.
                            if (avatarList.value.isNullOrEmpty()) {
                                items(9) {
                                    AvatarItem()
                                }
                            } else {
                                items(avatarList.value) { avatar ->
                                    AvatarItem(avatar)
                                }
                            }
                        }
                        CommonRedButton(onClick = {
                            if (viewModel.avatarList.value.any { it.isSelected == true }) {
                                lifecycleScope.launch {
                                    isShowLoadingDialog = true
                                    // Both lookups use the same predicate, so they hit the same
                                    // entry. If several entries are selected, only the first is
                                    // used.
                                    val fullAvatar =
                                        viewModel.avatarList.value.first { it.isSelected == true }.systemAvatarUrl
                                    val ossId =
                                        viewModel.avatarList.value.first { it.isSelected == true }.ossId
                                    // The coroutine waits here for the boolean outcome before
                                    // hiding the dialog.
                                    val isSucceeded = viewModel.editAvatar(ossId)
                                    // The dialog is hidden whatever the outcome, before the branch
                                    // below.
                                    isShowLoadingDialog = false
                                    withContext(Dispatchers.Main) {
                                        if (isSucceeded) {
                                            val intent = Intent()
                                            intent.putExtra(
                                                AVATAR_URL_ARG,
                                                fullAvatar
                                            )
                                            // The returned value is the image URL, while the edit
                                            // request above used the entry's ossId.
                                            setResult(RESULT_OK, intent)
                                            finish()
                                        } else {
                                            toast(getString(R.string.netwo_err))
                                        }
                                    }
                                }
                            } else {
                                // Nothing is sent when no entry is selected.
                                toast(getString(R.string.pls_select_at_least_one))
                            }
                        },
                            text = stringResource(id = R.string.confirm),
                            textStyle = TextStyle(
                                color = Color(0xffffffff),
                                fontSize = 16.sp,
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(horizontal = 24.dp)
                                .placeholder(
                                    visible = avatarList.value.isNullOrEmpty(),
                                    highlight = PlaceholderHighlight.shimmer()
                                )
                                .align(Alignment.BottomStart)
                        )
                    }
                    Spacer(
                        modifier = Modifier.height(24.dp)
                    )
                }
                // Drawn inside the outer Box after the Column, so the dialog sits on top of the
                // whole screen. Its callback is a no-op.
                if (isShowLoadingDialog) {
                    LoadingDialog({})
                }
            }
        }
    }

    /**
     * Draws one square tile avatarWidth dp on a side. With a null avatar it shows only a shimmer
     * placeholder and ignores taps. Otherwise it shows the Coil-loaded image cropped to fill the
     * square, and tapping it forwards the URL so the view model can mark the selection.
     */
    @Composable
    fun AvatarItem(avatar: SystemAvatar? = null) {
        Box(
            Modifier
                .width(avatarWidth.dp)
                .height(avatarWidth.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) {
                    // Selection goes by URL, and the badge appears only once the view model emits
                    // a list with isSelected updated.
                    avatar?.let {
                        viewModel.refreshAvatars(it.systemAvatarUrl)
                    }
                }
                .placeholder(
                    visible = avatar == null,
                    highlight = PlaceholderHighlight.shimmer()
                )
        ) {
            if (avatar != null) {
                val painter = rememberImagePainter(avatar.systemAvatarUrl)
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    contentScale = ContentScale.Crop
                )
                // isSelected is nullable, and null counts as not selected. The 24dp badge sits in
                // the bottom-end corner, inset 4dp.
                if (avatar.isSelected == true) {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_selected),
                        contentDescription = "", modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.BottomEnd)
                            .padding(end = 4.dp, bottom = 4.dp)
                    )
                }
            }
        }
    }
}
