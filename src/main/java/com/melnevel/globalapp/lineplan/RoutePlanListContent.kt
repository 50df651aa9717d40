/*
 * Builds the route list screen in Compose: a title, a body card and a tabbed actions card on a
 * light grey background, all read from the activity and its view model. When the view model holds
 * a picked file URI, the file is checked for size and extension, and a confirm dialog lets the
 * user edit its name. Confirming reads the file, parses route points from its first bytes to get
 * bounding coordinates, and passes a RouteFileInfo to the view model for upload. A loading dialog
 * is drawn over everything while the view model reports loading.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.documentfile.provider.DocumentFile
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog
import com.melnevel.globalapp.uic.compose.LoadingDialog
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own; each composition reads the activity's view model, flags, route-type
 * list and string resources afresh.
 */
internal class RoutePlanListContent(private val activity: RoutePlanListActivity) {

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun invoke() {

                // Starts on page 0 and is handed to RoutePlanListActions together with the tab
                // labels and the scope, so that section and the pager share one position.
                val pagerState = rememberPagerState(initialPage = 0)

                // The upload coroutine started by the confirm button runs in this scope, which is
                // cancelled when this composition leaves.
                val scope = rememberCoroutineScope { EmptyCoroutineContext }

                // Rebuilt from string resources on each recomposition, in a fixed order: index 0
                // is my_line and index 1 is my_collect.
                val tabList: ArrayList<String> = arrayListOf(
                    activity.getString(R.string.my_line),
                    activity.getString(R.string.my_collect)
                )
                Box(
                    modifier = Modifier.background(Color(0xFFF2F2F2))
                ){

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                    ){
                        activity.Title(activity.isShowCreateRoute)

                        // Only the bottom corners are rounded here and only the top corners of the
                        // card below, so with the 8 dp spacer between them they read as two
                        // stacked panels.
                        Surface(
                            modifier = Modifier.clip(
                                shape = RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomStart = 8.dp,
                                    bottomEnd = 8.dp
                                )
                            ),

                        ) {
                            RoutePlanListBody(activity).invoke()
                        }


                        Spacer(modifier = Modifier.height(8.dp))


                        Surface(
                            elevation = 1.dp,
                            modifier = Modifier
                                .clip(shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))

                                ,

                        ) {
                            RoutePlanListActions(
                                pagerState,
                                tabList,
                                scope,
                            ).invoke()
                        }
                    }


                    // Everything below runs only while a URI is held. An early return from let
                    // shows a toast and skips the dialog.
                    activity.viewModel.gpxFileUri?.let {
                        val fileName = DocumentFile.fromSingleUri(activity, it)?.name
                        // 文件大小上限 25MB
                        val isOverSize =
                            (DocumentFile.fromSingleUri(activity, it)?.length() ?: 0L) >= 25 * 1024 * 1024

                        // The limit is 25 × 1024 × 1024 = 26,214,400 bytes and the test is >=, so
                        // a file of exactly that size is refused. An unknown length counts as 0
                        // and passes.
                        if (isOverSize){
                            with(activity) { activity.getString(R.string.exceeded_limit).toast() }
                            return@let
                        }


                        // Compares the last four characters, so "trail.gpx" gives ".gpx", which
                        // must be in the activity's accepted list. A null name looks up null.
                        if (!activity.availableRouteTypeList.contains(fileName?.takeLast(4))) {
                            with(activity) { activity.getString(R.string.not_support_non_gpx).toast() }
                            return@let
                        }


                        // 去掉扩展名后的文件名
                        val fileNameState = remember {
                            // Drops the same four characters, so "trail.gpx" starts the field as
                            // "trail". remember keeps the user's edits across recompositions.
                            mutableStateOf(fileName?.dropLast(4))
                        }
                        val inputPath =
                            remember {
                                mutableStateOf(
                                    ""
                                )
                            }

                        // Cancelling closes the whole activity. Confirming fills one RouteFileInfo
                        // from two coroutines, one for the name and one for the file contents.
                        BaseConfirmDialog(
                            modifier = Modifier.fillMaxWidth(),
                            null,
                            messageText = {
                                val titleLabel =
                                    activity.getString(R.string.file_upload) + ":" + fileName
                                Text(
                                    text = titleLabel,
                                    fontSize = 16.sp,
                                    color = Color(0xFF050505)
                                )
                            },
                            confirmText = stringResource(R.string.sure),
                            dismissText = stringResource(R.string.cancel),
                            onDismiss = {
                                activity.finish()
                            },
                            confirmAction = {
                                val routeFileInfo = RouteFileInfo()
                                var name = fileNameState.value
                                activity.launch {
                                    // Checked against the view model's existing route names: if
                                    // "trail" is already there, the name becomes "trailcopy" and
                                    // the file name becomes "trailcopy.gpx".
                                    activity.viewModel.allRouteName.enums1
                                        .contains(name)
                                        .also {
                                            if (it)
                                                name += "copy"
                                        }
                                    routeFileInfo.fileName = name.plus(".gpx")
                                }


                                scope.launch {
                                    // Only indices 0..40960 inclusive are kept, i.e. at most 40,961
                                    // bytes go to the parser.
                                    val fileBytes = activity.contentResolver.openInputStream(it)
                                        ?.use { stream -> FileIOUtils.getBytesFromInputStream(stream) }
                                    // A 500-byte file gives the range 0..499, so the whole file is
                                    // parsed. A 100,000-byte file is cut to its first bytes before
                                    // parsing.
                                    val fileBuffer =
                                        fileBytes!!.slice(
                                            IntRange(0, minOf(40960, fileBytes.lastIndex))
                                        )
                                    // The parsed route points supply the bounding box. If parsing
                                    // yields null, the safe calls set all four bounds to null.
                                    val gpxFile = GpxParser(fileBuffer.toByteArray().inputStream())
                                        .parseRte()
                                    // Mapping: top latitude goes to upDLat, bottom latitude to
                                    // upALat, right longitude to upDLng and left longitude to
                                    // upALng, each passed through roundTo(6).
                                    routeFileInfo.upDLat =
                                        gpxFile?.rtepts?.topLatlng()?.lat?.roundTo(6)
                                    routeFileInfo.upALat =
                                        gpxFile?.rtepts?.bottomLatlng()?.lat?.roundTo(6)
                                    routeFileInfo.upDLng =
                                        gpxFile?.rtepts?.rightLatlng()?.lng?.roundTo(6)
                                    routeFileInfo.upALng =
                                        gpxFile?.rtepts?.leftLatlng()?.lng?.roundTo(6)
                                    // The size is read again from the document's length and
                                    // converted to Int, then Float. Under the 25 MB cap the length
                                    // fits in an Int.
                                    routeFileInfo.fileSize =
                                        DocumentFile.fromSingleUri(activity, it)
                                            ?.length()!!.toInt().toFloat()
                                    // The full file, decoded as UTF-8 text, is sent here, not the
                                    // shortened prefix used for the bounds.
                                    routeFileInfo.inputStream =
                                        fileBytes.decodeToString()
                                    // Handed to the view model only after this coroutine has
                                    // filled the bounds, size and contents.
                                    activity.viewModel.uploadRouteInfo(routeFileInfo)
                                }
                            }
                        ) {
                            RuneTextField(
                                value = fileNameState.value,
                                onValueChange = {
                                    fileNameState.value = it
                                },

                                fontStyle = FontStyle.Normal,
                                modifier = Modifier.fillMaxWidth()
                            )
                            RuneTextField(
                                value = inputPath.value,
                                onValueChange = {
                                    inputPath.value = (it)

                                },
                                placeholderStr = stringResource(R.string.input_folder_path),
                                fontStyle = FontStyle.Normal,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                    // Placed last inside the Box, so it draws above the list and the upload
                    // dialog. The empty lambda gives it no content of its own.
                    if (activity.viewModel.isShowLoadingDialog()) {
                        LoadingDialog {
                        }
                    }

                }

    }
}
