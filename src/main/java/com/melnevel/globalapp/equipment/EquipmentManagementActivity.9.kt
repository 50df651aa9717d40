package com.melnevel.globalapp.equipment

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlin.math.floor

/**
 * Five 44dp rows are visible, and the row snapped to the centre is the picked one; onPicked
 * receives the value, not its index.
 */
@Composable
fun NumberPicker(range: Iterable<Int>, initValue: Int, onPicked: (Int) -> Unit) {
    val height = 44.dp
    Column(
        modifier = Modifier
            .height(height * 5)
            .background(color = Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val listState = rememberLazyListState()
        // Two rows of padding above and below let the first and last items reach the centre slot:
        // 220dp minus 2×88dp leaves one 44dp row.
        val contentPadding =
            PaddingValues(bottom = height * 2, top = height * 2)
        val layoutInfo =
            rememberLazyListSnapperLayoutInfo(
                lazyListState = listState,
                snapOffsetForItem = SnapOffsets.Center,
                endContentPadding = contentPadding.calculateBottomPadding()
            )

        // This falls back to index 0 until the snapper reports a current item.
        val currentIndex = remember {
            derivedStateOf {
                val current = layoutInfo.currentItem?.index ?: 0
                current
            }
        }

        // indexOf gives -1 when initValue is not in range; any exception from the scroll is
        // printed and the list keeps its position.
        LaunchedEffect(initValue) {
            try {
                listState.scrollToItem(range.toList().indexOf(initValue))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // This runs on first composition and on every change of the centred index, so onPicked may
        // first get the value at index 0, before the initial scroll lands.
        LaunchedEffect(currentIndex.value) {
            onPicked(range.toList().get(currentIndex.value))
        }

        val flingBehavior = rememberSnapperFlingBehavior(layoutInfo = layoutInfo)
        LazyColumn(
            modifier = Modifier.height(height * 5),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.Center,
            flingBehavior = flingBehavior,
            state = listState
        ) {
            val touchList = range.toList()
            items(touchList.size, itemContent = { index ->
                Column(
                    modifier = Modifier
                        .height(height)
                        .width(50.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The centred row is primary at 18sp, its two neighbours are black at 60% and
                    // 16sp, and the rest are black at 38% and 14sp.
                    val color = animateColorAsState(
                        when {
                            index == currentIndex.value -> MaterialTheme.colors.primary
                            index == currentIndex.value - 1 || index == currentIndex.value + 1 -> Color.Black.copy(
                                alpha = 0.6f
                            )
                            else -> Color.Black.copy(alpha = 0.38f)
                        }
                    )
                    val fontSize = animateFloatAsState(
                        when {
                            index == currentIndex.value -> 18f
                            index == currentIndex.value - 1 || index == currentIndex.value + 1 -> 16f
                            else -> 14f
                        }
                    )
                    Text(
                        text = touchList[index].toString(),
                        color = color.value,
                        fontSize = fontSize.value.sp,
                        textAlign = TextAlign.Center
                    )
                }
            })
        }
    }
}

/**
 * Whole numbers are shown only when the fractional part is at most 0.1: 3.5 gives "3.5", but 3.05
 * gives "3".
 */
fun Double.display(): String = if (this - floor(this) > 0.1) "$this" else "${this.toInt()}"

@Composable
fun BackPressHandler(
    enabled: Boolean = true,
    onBackPressed: () -> Unit
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // This is created once, so enabled and onBackPressed are taken from the first composition
    // only.
    val callback = remember {
        BackPressCallback(onBackPressed = onBackPressed, enabled)
    }

    // The callback is re-registered when the dispatcher changes and removed when this leaves
    // composition; with no dispatcher nothing is registered.
    DisposableEffect(backDispatcher) {
        backDispatcher?.addCallback(callback)
        onDispose {
            callback.remove()
        }
    }
}

/**
 * 0 becomes 1, and any other value becomes 0, for example 5 gives 0.
 */
fun Int.toggle(): Int = if (this == 0) 1 else 0
