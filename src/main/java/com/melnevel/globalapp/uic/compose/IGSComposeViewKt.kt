/*
 * Provides reusable Compose pieces for the app's screens: press-aware buttons, a 56 dp title bar
 * with back and function slots, two search bars, an avatar with a gender badge, and full-area
 * error views. The three buttons work the same way. A remembered MutableInteractionSource is
 * passed to Button and also observed with collectIsPressedAsState, so each press or release
 * recomposes the function and picks a new background color. The two IGSSearchBar overloads draw
 * the same field but differ in who owns the text: one keeps it in remembered state, the other
 * takes it from the caller and reports edits through onTextChange. The My-prefixed functions call
 * the shared pieces with fixed sample arguments.
 */
package com.melnevel.globalapp.uic.compose

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.QiWuTheme

/**
 * Filled button whose background swaps between two color resources while pressed. elevation = null
 * draws no shadow, and the caller's modifier alone decides size and placement.
 */
@Composable
fun CommonRedButton(
    onClick: () -> Unit,
    text: String,
    textStyle: TextStyle,
    modifier: Modifier
) {
    // This one source must be both observed here and handed to Button. A separately created
    // instance would never see the button's presses, so isPressed would stay false.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val isPressed by mutableInteractionSource.collectIsPressedAsState()
    val bgColor = if (isPressed) {
        colorResource(id = R.color.color_primary_button_pressed)
    } else {
        colorResource(id = R.color.colorPrimary)
    }
    val shape = RoundedCornerShape(4.dp)
    // Only the background is overridden, so the content color and disabled colors keep the
    // Material defaults.
    val colors = ButtonDefaults.buttonColors(backgroundColor = bgColor)

    Button(
        onClick = onClick,
        modifier = modifier,
        interactionSource = mutableInteractionSource,
        elevation = null,
        shape = shape,
        colors = colors
    ) {
        Text(text = text, style = textStyle)
    }
}

/**
 * Same press handling as CommonRedButton, but with a 0.5 dp border in the primary color drawn
 * around a fill that swaps between two other color resources.
 */
@Composable
fun CommonLightRedButton(
    onClick: () -> Unit,
    text: String,
    textStyle: TextStyle,
    modifier: Modifier
) {
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val isPressed by mutableInteractionSource.collectIsPressedAsState()
    val bgColor = if (isPressed) {
        colorResource(id = R.color.colorPrimary_alpha_24)
    } else {
        colorResource(id = R.color.colorPrimary_alpha_6)
    }
    val shape = RoundedCornerShape(4.dp)
    val border = BorderStroke(0.5.dp, colorResource(id = R.color.colorPrimary))
    val colors = ButtonDefaults.buttonColors(backgroundColor = bgColor)

    Button(
        onClick = onClick,
        modifier = modifier,
        interactionSource = mutableInteractionSource,
        elevation = null,
        shape = shape,
        border = border,
        colors = colors
    ) {
        Text(text = text, style = textStyle)
    }
}

/**
 * Takes raw Ints instead of a Modifier. height becomes dp and textSize becomes sp, and the button
 * always fills the available width. For example, height = 44 and textSize = 15 give a full-width,
 * 44 dp tall button with 15 sp text.
 */
@Composable
fun CommonWhiteButtonWithStroke(onClick: () -> Unit, text: String, textSize: Int, height: Int) {
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val isPressed by mutableInteractionSource.collectIsPressedAsState()
    val bgColor = if (isPressed) {
        Color(0xFFF9F9F9)
    } else {
        Color(0xFFFFFFFF)
    }
    val shape = RoundedCornerShape(4.dp)
    val colors = ButtonDefaults.buttonColors(backgroundColor = bgColor)
    // This is the same thin border the search bars use, so changing it here does not change
    // theirs.
    val border = BorderStroke(0.5.dp, Color(0x1F000000))
    val modifier = Modifier
        .fillMaxWidth()
        .height(height = height.dp)
    Button(
        onClick = onClick,
        modifier = modifier,
        interactionSource = mutableInteractionSource,
        elevation = null,
        shape = shape,
        border = border,
        colors = colors
    ) {
        Text(text = text, color = Color(0xFF7C7C7E), fontSize = textSize.sp)
    }
}

/**
 * Sample usage with a fixed title and function icon. Back only writes a log line, and since no
 * onFunctionClick is passed, tapping the icon does nothing.
 */
@Composable
fun MyTitleBar() {
    IGSTitleBar(
        title = "melneVel",
        onBackClick = {
            Log.i("MY_LOG", "back clicked")
        },
        funcImgResID = R.mipmap.icon_save_page
    )
}

/**
 * Stacks three overlapping parts in one 56 dp tall Box: a 56 dp back area at the start, the title
 * padded 72 dp from the start, and an optional function slot aligned to the end. isCorporateMode
 * picks the background, the default back icon and the text colors together: the primary background
 * with white text when true, a white background with dark text when false. One interactionSource
 * is shared by the back and function areas, and both turn off the ripple.
 */
@Composable
fun IGSTitleBar(
    leftImgResId: Int? = null,
    title: String? = null,
    funcImgResID: Int? = null,
    funcName: String? = null,
    isCorporateMode: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onBackClick: () -> Unit,
    onFunctionClick: (() -> Unit)? = null
) {
    // Children of a Box overlap. Only the title's 72 dp start padding keeps it clear of the 56 dp
    // back area, so a long title can run under the function slot.
    Box(
        modifier = Modifier
            .background(colorResource(id = if (isCorporateMode) R.color.colorPrimary else R.color.white))
            .fillMaxWidth()
            .height(56.dp)
    ) {
        Box(
            modifier = Modifier
                .width(56.dp)
                .fillMaxHeight()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onBackClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(
                    id = leftImgResId
                        ?: if (isCorporateMode) {
                            R.mipmap.icon_back_common
                        } else {
                            R.mipmap.icon_back_black_common
                        }
                ),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
        // A null title draws nothing in the middle, while an empty string still adds the Row.
        if (null != title) {
            Row(
                modifier = Modifier.fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 72.dp),
                    color = colorResource(id = if (isCorporateMode) R.color.white else R.color.color_242328),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // The slot appears when either an icon or a name is given. If both are given, the icon
        // branch is taken and funcName is never shown.
        if (funcImgResID != null || funcName != null) {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                if (funcImgResID == null) {
                    // Text variant with 16 dp side padding. When onFunctionClick is null, the tap
                    // is consumed and nothing happens.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    onFunctionClick?.invoke()
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = funcName ?: "",
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            color = colorResource(id = if (isCorporateMode) R.color.white else R.color.color_242328),
                            fontSize = 15.sp
                        )
                    }
                } else {
                    // Icon variant: a fixed 56 dp wide tap area, matching the back area on the
                    // other side.
                    Box(
                        modifier = Modifier
                            .width(56.dp)
                            .fillMaxHeight()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    onFunctionClick?.invoke()
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = funcImgResID),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sample usage of the self-managed search bar, with an empty search action.
 */
@Composable
fun MySearchBar() {
    IGSSearchBar(hint = "搜索好友ID或昵称", onSearch = {})
}

// Search bar that keeps its own text state
@Composable
fun IGSSearchBar(
    hint: String,
    onSearch: (String) -> Unit,
    onClear: (() -> Unit)? = null
) {

    // Remembered per call site, so typed text survives recomposition, but the caller can neither
    // read nor set it. The text leaves only through onSearch, and it is lost once the bar leaves
    // composition.
    val text = remember { mutableStateOf("") }

    val textStyle = TextStyle(color = Color.Black, fontSize = 14.sp)
    // The background and the border share the same 8 dp rounded shape, so the outline follows the
    // filled area at the fixed 40 dp height.
    val modifier = Modifier
        .background(Color.White, RoundedCornerShape(8.dp))
        .height(40.dp)
        .fillMaxWidth()
        .border(BorderStroke(0.5.dp, Color(0x1F000000)), RoundedCornerShape(8.dp))
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
    // Runs on the keyboard's search key, which imeAction = Search requests. It passes the current
    // text even when it is empty, so onSearch can receive "".
    val keyboardActions = KeyboardActions(onSearch = { onSearch(text.value) })
    val singleLine = true

    BasicTextField(
        modifier = modifier,
        value = text.value,
        onValueChange = { text.value = it },
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.mipmap.icon_search),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )

                Spacer(Modifier.width(8.dp))

                // weight(1f) gives the text area all the width left after the icon, the spacers
                // and the clear button. The hint is drawn over the field in the same Box and
                // disappears with the first typed character.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    innerTextField()

                    if (text.value.isEmpty()) {
                        Text(
                            text = hint,
                            color = colorResource(id = R.color.color_909198),
                            fontSize = 14.sp
                        )
                    }
                }

                Spacer(Modifier.width(8.dp))

                if (text.value.isNotEmpty()) {
                    // The local text is always reset. If onClear is given, it runs after that.
                    IconButton(
                        onClick = {
                            text.value = ""
                            onClear?.invoke()
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.mipmap.icon_search_clear),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }

            }
        }
    )
}

// Search bar whose text is held by the caller
@Composable
fun IGSSearchBar(
    text: String = "",
    onTextChange: (String) -> Unit,
    hint: String,
    onSearch: (String) -> Unit,
    onClear: (() -> Unit)? = null
) {

    // Styling and layout repeat the self-managed overload line for line, so a visual change has to
    // be made in both functions to keep them alike.
    val textStyle = TextStyle(color = Color.Black, fontSize = 14.sp)
    val modifier = Modifier
        .background(Color.White, RoundedCornerShape(8.dp))
        .height(40.dp)
        .fillMaxWidth()
        .border(BorderStroke(0.5.dp, Color(0x1F000000)), RoundedCornerShape(8.dp))
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
    // The lambda is rebuilt on every recomposition, so a search sends the text value from the
    // caller's latest recomposition, not what was typed.
    val keyboardActions = KeyboardActions(onSearch = { onSearch(text) })
    val singleLine = true

    BasicTextField(
        modifier = modifier,
        value = text,
        onValueChange = onTextChange,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.padding(start = 16.dp, end = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.mipmap.icon_search),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )

                Spacer(Modifier.width(8.dp))

                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    innerTextField()

                    // The hint and the clear button both follow the caller's text, so an initial
                    // non-empty text shows the clear button at once and hides the hint.
                    if (text.isEmpty()) {
                        Text(
                            text = hint,
                            color = colorResource(id = R.color.color_909198),
                            fontSize = 14.sp
                        )
                    }
                }

                Spacer(Modifier.width(8.dp))

                if (text.isNotEmpty()) {
                    // The clear button sends "" through onTextChange, then runs onClear if given.
                    // The text only empties once the caller feeds that value back as text.
                    IconButton(
                        onClick = {
                            onTextChange.invoke("")
                            onClear?.invoke()
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.mipmap.icon_search_clear),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }

            }
        }
    )
}

/**
 * Sample with a fixed remote image at 50 by 50 dp and gender 1, which selects the male badge.
 */
@Composable
fun MyAvatar() {
    IGSAvatarFrame(
        avatarUrl = "https://images.example/avatar/sample.png?x-oss-process=image/resize,m_fill,h_100,w_100",
        gender = 1,
        width = 50,
        height = 50
    )
}

/**
 * Sizes a box from raw Int width and height in dp. While avatarUrl is null it shows a shimmer
 * placeholder; otherwise it draws the remote image cropped into a circle, with a gender badge at
 * the bottom-end corner. The whole box is clickable without a ripple, and a null onClick turns a
 * tap into no action.
 */
@Composable
fun IGSAvatarFrame(
    avatarUrl: String? = null,
    gender: Int? = null,
    width: Int,
    height: Int,
    onClick: (() -> Unit)? = null
) {
    val mutableInteractionSource = MutableInteractionSource()
    val modifier = Modifier
        .width(width = width.dp)
        .height(height = height.dp)
        .clickable(
            interactionSource = mutableInteractionSource,
            indication = null,
            onClick = { onClick?.invoke() }
        )
        .placeholder(
            visible = avatarUrl == null,
            highlight = PlaceholderHighlight.shimmer()
        )

    Box(
        modifier = modifier,
    ) {

        // With a null URL the box holds nothing but the placeholder, so the gender badge also
        // appears only once a URL is given.
        if (avatarUrl != null) {
            // Surface clips its content to CircleShape, which turns the cropped square image into
            // a circle inside the thin border.
            Surface(
                shape = CircleShape,
                border = BorderStroke(0.5.dp, colorResource(id = R.color.white_alpha_38))
            ) {
                // The painter loads through the ImageLoader from LocalImageLoader, so a loader
                // provided higher in the tree is used. The empty builder adds no request options.
                val painter = rememberImagePainter(
                    data = avatarUrl,
                    imageLoader = LocalImageLoader.current,
                    builder = {}
                )
                // ContentScale.Crop fills the whole frame and keeps the aspect ratio, cutting off
                // whatever overflows. A wide photo loses its sides.
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentScale = ContentScale.Crop
                )
            }
            Image(
                painter = painterResource(
                    id = if (null == gender || gender != 1)
                        R.mipmap.icon_female
                    else
                        R.mipmap.icon_male
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}

/**
 * Centers an image above a message on a white background. The caller's modifier is applied to both
 * the outer Box and the inner Column, so a size or padding set in it acts on each level.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
@Composable
fun ErrorItem(
    errorMessage: String,
    errorImageResourceID: Int,
    modifier: Modifier
) {
    Box(
        modifier = modifier.background(Color(0xFFFFFFFF)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = modifier.background(Color(0xFFFFFFFF)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The image stays at 240 dp whatever the modifier says, so a container narrower than
            // that clips it.
            Image(
                painter = painterResource(id = errorImageResourceID),
                contentDescription = "",
                modifier = Modifier.size(240.dp)
            )

            // The message spans the full width with 24 dp side padding, and TextAlign.Center
            // centers each wrapped line.
            Text(
                text = errorMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 8.dp),
                color = Color(0xFF7C7C7E),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Full-screen error state wrapped in QiWuTheme, so the button's background comes from that theme's
 * MaterialTheme primary color rather than a color resource. The message is optional: a null
 * message drops the Text but keeps the 30 dp gap above the button.
 */
@Suppress("COMPOSE_APPLIER_CALL_MISMATCH")
@Composable
fun ErrorWithButtonItem(
    errorMessage: String? = null,
    buttonMessage: String,
    errorImageResourceID: Int,
    onClick: () -> Unit
) {
    QiWuTheme {
        Box(
            modifier = Modifier
                .background(Color(0xFFFFFFFF))
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The transparent Column lets the outer white Box show through. Only the outer Box
            // fills the screen; the Column wraps its content and is centered.
            Column(
                modifier = Modifier.background(Color.Transparent),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Image(
                    painter = painterResource(id = errorImageResourceID),
                    contentDescription = "",
                    modifier = Modifier.size(240.dp)
                )

                if (errorMessage != null) {
                    Text(
                        text = errorMessage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp),
                        color = Color(0xFF7C7C7E),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(30.dp))

                val shape = RoundedCornerShape(4.dp)
                val colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)
                val modifier = Modifier.height(36.dp)

                // Unlike the buttons at the top, this one keeps Material's default elevation and
                // ripple.
                Button(
                    onClick = onClick,
                    modifier = modifier,
                    shape = shape,
                    colors = colors
                ) {
                    Text(text = buttonMessage)
                }

                // Because the Box centers the whole Column, this 100 dp bottom spacer moves the
                // visible image, message and button 50 dp above the screen's vertical center.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }
}
