/*
 * Builds reusable Compose dialogs on top of Material's AlertDialog and Dialog. BaseConfirmDialog
 * supplies a titled frame with a gradient confirm button and a gray cancel button, and
 * ConfirmDialog, LimitLengthTextConfirmDialog and LinearProgressDialog differ only in the body
 * they pass into its Row slot. LoadingDialog and CompactLinearProgressDialog build their own
 * windows and have no buttons. No function keeps its own state. Callers own visibility, text and
 * progress, and the dialogs send user actions back through callbacks.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melnevel.globalapp.main.fragment.LinearRoundedProgressIndicator

/**
 * 基本确认弹窗
 * @param modifier      弹窗修饰
 * @param title         弹窗标题
 * @param titleContent  自定义标题
 * @param confirmText   确认按钮文本
 * @param cancelText    取消按钮文本
 * @param onDismiss     关闭回调
 * @param onCancel      取消按钮回调，取消弹窗安排在后面，所以不用调用dismiss
 * @param onConfirm     确认回调
 * @param isConfirmEnable     确认按钮是否可用
 * @param isPaddingHorizontal 是否设置左右边距
 * @param textContent   自定义布局
 */
@Composable
fun BaseConfirmDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleContent: @Composable (() -> Unit)? = null,
    confirmText: String,
    cancelText: String,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)? = null,
    onConfirm: () -> Unit,
    isConfirmEnable: Boolean = true,
    isPaddingHorizontal: Boolean = true,
    textContent: @Composable (RowScope.() -> Unit),
) {
    // usePlatformDefaultWidth is false, so the dialog's width comes from the modifier below, minus
    // 24dp on each side when isPaddingHorizontal is set. The top padding is applied before the
    // horizontal padding, and both are added to whatever the caller's modifier already holds.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        backgroundColor = Color.White,
        confirmButton = {
            Button(
                onClick = { onConfirm() },
                enabled = isConfirmEnable,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.0.dp,
                    pressedElevation = 0.0.dp,
                    disabledElevation = 0.0.dp,
                    hoveredElevation = 0.0.dp,
                    focusedElevation = 0.0.dp,
                ),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    disabledBackgroundColor = Color.White
                )
            ) {
                // The Button itself is painted white with no elevation, so only this Text's
                // rounded gradient is seen as the button. When disabled, both gradient stops drop
                // to 60% alpha instead of changing hue. The gradient offsets are pixels, running
                // from (0,0) to (268,34), and are not scaled to the text's measured size.
                Text(
                    text = confirmText,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .height(34.dp)
                        .weight(1.0f)
                        .background(
                            brush = Brush.linearGradient(
                                colorStops = *(if (isConfirmEnable) arrayOf(
                                    Pair(0.0f, Color(0XFFFF9866)),
                                    Pair(1.0f, Color(0xFFFF6726))
                                ) else arrayOf(
                                    Pair(0.0f, Color(0XFFFF9866).copy(0.6f)),
                                    Pair(1.0f, Color(0xFFFF6726).copy(0.6f))
                                )),
                                start = Offset(0F, 0F),
                                end = Offset(268F, 34F)
                            ), shape = RoundedCornerShape(6.dp)
                        )
                        .wrapContentHeight(align = Alignment.CenterVertically)
                )
            }
        },
        dismissButton = {
            Button(
                onClick = { onCancel?.let { it() } ?: onDismiss() },
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.0.dp,
                    pressedElevation = 0.0.dp,
                    disabledElevation = 0.0.dp,
                    hoveredElevation = 0.0.dp,
                    focusedElevation = 0.0.dp,
                ),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White
                )
            ) {
                // Like the confirm label, this flat rounded tile is the visible button. The
                // surrounding Button has no disabledBackgroundColor because it has no enabled flag
                // and is always clickable.
                Text(
                    text = cancelText,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    color = Color.Gray,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .height(34.dp)
                        .weight(1.0f)
                        .background(Color(0xFFFCF2F2), RoundedCornerShape(6.dp))
                        .wrapContentHeight(align = Alignment.CenterVertically)
                )
            }
        },
        title = title?.let {
            {
                // A non-null title wins over titleContent, and titleContent is used only when
                // title is null. If both are null, AlertDialog gets no title slot at all.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(it, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                }
            }
        } ?: titleContent,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
        // 在Dialog中通过Modifier设置距离左右边的边距
        modifier = modifier
            // 这个是与content的间距
            .padding(top = 20.dp)
            // 左右边距
            .padding(horizontal = if (isPaddingHorizontal) 24.dp else 0.dp),
        text = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // The body is run inside a full-width Row with top alignment, which is why
                // textContent has a RowScope receiver. Callers can use weight or align on their
                // children.
                textContent()
            }
        }
    )
}

/**
 * 普通的确认弹窗
 * @param title         弹窗标题
 * @param text          弹窗文本
 * @param confirmText   确认按钮文本
 * @param cancelText    取消按钮文本
 * @param onDismiss     关闭回调
 * @param onCancel      取消回调
 * @param onConfirm     确认回调
 */
@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    confirmText: String,
    cancelText: String,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)? = null,
    onConfirm: () -> Unit,
) {
    // The plain string becomes the body. isConfirmEnable keeps its default of true, so the confirm
    // button is always active here.
    BaseConfirmDialog(
        title = title,
        confirmText = confirmText,
        cancelText = cancelText,
        onDismiss = onDismiss,
        onCancel = onCancel,
        onConfirm = onConfirm) {
        Text(text = text, fontSize = 14.sp)
    }
}

/**
 * 限制输入长度的文本确认弹窗
 * @param title         弹窗标题
 * @param text          输入框文本
 * @param limitLength   文本最大长度
 * @param confirmText   确认按钮文本
 * @param cancelText    取消按钮文本
 * @param keyboardOptions 键盘选项
 * @param onDismiss     关闭回调
 * @param onCancel      取消回调
 * @param onTextChange  文本变化回调
 * @param onConfirm     确认回调
 */
@Composable
fun LimitLengthTextConfirmDialog(
    title: String,
    text: String?,
    limitLength: Int,
    confirmText: String,
    cancelText: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onDismiss: () -> Unit,
    onCancel: (() -> Unit)? = null,
    onTextChange: (String) -> Unit,
    onConfirm: () -> Unit
) {
    // Elvis binds tighter than >, so this reads (text?.length ?: 0) > 0. Confirm is enabled only
    // for a non-null, non-empty text. For example, null and "" both give 0 and disable it.
    BaseConfirmDialog(
        title = title,
        confirmText = confirmText,
        cancelText = cancelText,
        isConfirmEnable = text?.length?:0 > 0,
        onDismiss = onDismiss,
        onCancel = onCancel,
        onConfirm = onConfirm
    ) {
        // The shown value is cut to limitLength even if the caller passes something longer. For
        // example, "abcdef" with limitLength 4 shows "abcd". take throws IllegalArgumentException
        // if limitLength is negative.
        val subStringRes = text?.take(limitLength)?:""
        // The field is controlled. It always shows the caller's text, so typing has no visible
        // effect unless onTextChange leads the caller to pass the new value back.
        BasicTextField(
            value = subStringRes,
            onValueChange = { input ->
                if (input.length <= limitLength) {
                    // An edit that would exceed the limit is dropped whole, not truncated. With
                    // limit 4 and "abcd" shown, typing "e" or pasting a long string leaves the
                    // value unchanged.
                    onTextChange(input)
                }
            },
            modifier = Modifier
                .height(32.dp)
                .fillMaxWidth()
                .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp)),
            textStyle = TextStyle(color = Color(0xFF242328), fontSize = 12.sp),
            singleLine = true,
            keyboardOptions = keyboardOptions,
            decorationBox = { innerTextField ->
                Row(
                    Modifier.padding(start = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Box holds a 6dp spacer and then the editable text, so the text starts
                    // 12dp from the field's edge once the Row's 6dp start padding is added.
                    Box(
                        modifier = Modifier
                            .background(Color.Transparent),
                    ) {
                        Spacer(
                            modifier = Modifier
                                .width(6.dp)
                        )
                        innerTextField()
                    }
                    // The counter is based on the truncated value, so it never reads above the
                    // limit. For example, "abcd" with limit 4 shows "4/4".
                    Text(
                        text = "${subStringRes.length}/$limitLength",
                        style = TextStyle(fontSize = 12.sp),
                        modifier = Modifier
                            .padding(horizontal = 6.dp)
                            .background(Color.Transparent),
                    )
                }

            }
        )
    }
}

/**
 * @Description 线性进度条弹窗
 * @param progress 进度
 * @param title 弹窗标题
 * @param text 弹窗文字
 * @param confirmText 确定按钮文字
 * @param cancelText 取消按钮文字
 * @param onDismiss 点击阴影，返回键时的处理
 * @param onConfirm 响应确定按钮的回调
 */
@Composable
fun LinearProgressDialog(
    progress: Float,
    title: String,
    text: String,
    confirmText: String,
    cancelText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // No onCancel is passed, so the cancel button falls back to onDismiss, the same callback used
    // for outside taps and back presses.
    BaseConfirmDialog(
        title = title,
        confirmText = confirmText,
        cancelText = cancelText,
        onDismiss = onDismiss,
        onConfirm = onConfirm
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = text, fontSize = 14.sp)
            // This fixed 18dp gap separates the message from the 12dp progress strip below.
            Spacer(modifier = Modifier.height(18.dp))

            // The indicator fills this 12dp box, and the percentage label is centered on top of it
            // in the same Box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Only the bar is animated toward the new progress. The animation settles once it
                // is within 0.001 of the target. The label below reads the raw progress, so the
                // number can jump ahead of the bar.
                val animatedProgress = animateFloatAsState(
                    targetValue = progress,
                    // Defines when the animation stops
                    visibilityThreshold = 0.001f
                )
                LinearRoundedProgressIndicator(
                    progress = animatedProgress.value,
                    progressBarColor = Color(0xFFFF3C1F),
                    backgroundColor = Color(0xFFF2F2F2),
                    modifier = Modifier.fillMaxSize()
                )
                // toInt truncates toward zero. For example, progress 0.756 gives 75.6 and shows
                // "75%". The label turns white only when progress is strictly above 0.5, so
                // exactly 0.5 stays black.
                Text(
                    text = "${(progress * 100).toInt()}%",
                    color = if (progress > 0.5f) Color.White else Color.Black,
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 9.sp
                )
            }
        }
    }
}

/**
 * 加载弹窗
 */
@Composable
fun LoadingDialog(
    onDismissRequest: (() -> Unit)? = null
){
    // Back presses and outside taps only call onDismissRequest, if given; they do not close it. It stays
    // until the caller stops composing it. The box is a fixed 100dp square holding only the
    // spinner.
    AlertDialog(onDismissRequest = { onDismissRequest?.invoke() },
        modifier = Modifier
            .width(100.dp)
            .height(100.dp),
        backgroundColor = Color(0XFFFFFFFF),
        shape = RoundedCornerShape(14.dp),
        buttons = {
            CircularProgressIndicator()
    })
}

/**
 * 加载弹窗
 */
@Composable
fun CompactLinearProgressDialog(
    title: String? = null,
    progress: Float
){
    // The dismiss callback is empty, so back presses and outside taps do nothing. The dialog
    // leaves the screen only when the caller stops composing it.
    Dialog(
        onDismissRequest = { /* Do nothing */ },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The card's height is fixed at 108dp whether or not a title is present. With the platform
        // width turned off, the 30dp horizontal padding is the only inset from the window edges.
        Card(
            modifier = Modifier
                .padding(horizontal = 30.dp) // 设置内容与边缘的间距
                .height(108.dp)
                .background(Color(0XFFFFFFFF)),
            shape = RoundedCornerShape(4.dp)
        ) {
            Column(
                modifier = Modifier.padding(20.dp)
            ) {
                // When title is null no Text is emitted, but the 18dp spacer below is still added,
                // so the bar sits lower than the card's top padding alone would place it.
                title?.let { Text(text = it, fontSize = 14.sp) }
                Spacer(modifier = Modifier.height(18.dp))
                // The progress is passed straight through with no animation, unlike in
                // LinearProgressDialog, so each new value is drawn immediately.
                LinearRoundedProgressIndicator(
                    progress = progress,
                    progressBarColor = Color(0xFFFF3C1F),
                    backgroundColor = Color(0xFFF2F2F2),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(12.dp)
                )
            }
        }
    }
}
