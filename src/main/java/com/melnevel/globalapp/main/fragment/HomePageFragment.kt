/*
 * Hosts the home page's Compose content and shows how far downloads of the view model's activities
 * have progressed. The date fields are fixed when the fragment is constructed. initListener
 * installs content whose callback asks the view model to refresh for that year and month, in the
 * activity's language. SynchronizeProgressView turns the activities list into a debounced
 * percentage and animates each new whole-number value. The circular-indicator helpers draw a
 * progress fraction as an arc that starts at the top.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.asFlow
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.main.MainPageViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

class HomePageFragment : Fragment() {

    /**
     * Resolved lazily and then cached, so initViewModel runs once per fragment instance. The first
     * access must happen while the fragment is attached to a MainActivity, because the cast throws
     * otherwise.
     */
    internal val mainPageViewModel: MainPageViewModel by lazy { (activity as MainActivity).initViewModel() }

    /**
     * Read once at construction, so year and month do not change for the life of this instance.
     */
    private var currentDate = DateUtils.getCurrentDate()
    internal val year = DateUtils.getDateYear(currentDate)
    internal val month = DateUtils.getDateMoth(currentDate) + 1

    /**
     * Each call of the content callback builds the date from the fixed year and month and reads
     * languageId at that moment.
     */
    private fun initListener(composeView: ComposeView) {
        composeView.setContent {
            HomePageComposeView {
                mainPageViewModel.refreshData(
                    DateUtils.getDateOfYearMonth(year, month),
                    (activity as MainActivity).languageId
                )
            }
        }
    }

    /**
     * Progress is a fraction where 1 means a full turn. For example, 0.25 becomes a 90 degree
     * sweep.
     */
    @Composable
    private fun RoundedCircularProgressIndicator(
        progress: Float,
        modifier: Modifier,
        color: Color,
        stroke: Stroke
    ) {
        Canvas(modifier) {
            // Start at the top of the circle and sweep clockwise
            drawDeterminateCircularIndicator(270f, progress * 360f, color, stroke)
        }
    }

    private fun DrawScope.drawDeterminateCircularIndicator(
        startAngle: Float,
        sweep: Float,
        color: Color,
        stroke: Stroke
    ) {
        // Half the stroke width is inset, and the full width is taken off the diameter, so the
        // stroke stays inside the canvas. On a 100x80 canvas with an 8 px stroke, the arc box
        // spans 4 to 76 and the stroke's outer edge reaches 80.
        val inset = stroke.width / 2
        val diameter = size.minDimension - stroke.width
        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = Offset(inset, inset),
            size = Size(diameter, diameter),
            style = stroke
        )
    }

    @OptIn(ExperimentalAnimationApi::class, FlowPreview::class)
    @Composable
    private fun SynchronizeProgressView(viewModel: MainPageViewModel, fontFamily: FontFamily) {
        // Holds the ratio shown as a percentage, from 0.0 up to at most 0.99.
        var progress by remember { mutableStateOf(0.0) }

        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once per entry into composition; the flow waits for
            // activities to receive a value, and progress stays 0 until then.
            if (viewModel.activities == null) {
                // Ends the effect, leaving the display at 0%.
                return@LaunchedEffect
            }
            // The total counts only entries marked isCurrentQueue, while the downloaded amount
            // counts every entry, with a null treated as 0. Queued sizes of 200 and 300 with 250
            // downloaded give 0.5, which shows as 50. A zero total gives NaN or Infinity, and both
            // become 0.0. The debounce passes a value on only after it has been unchanged for 100
            // ms.
            viewModel.activities.asFlow()
                .map { activities ->
                    val total = activities.filter { it.isCurrentQueue }.sumOf { it.size }
                    val downloaded = activities.sumOf { it.downloadedSize ?: 0 }
                    val ratio = downloaded.toDouble() / total
                    // Nothing queued or nearly finished: show no progress
                    if (ratio.toString() == "NaN" || ratio > 0.99) 0.0 else ratio
                }
                .debounce(100L)
                .collect { progress = it }
        }

        Row {
            // The percentage is truncated, so 0.456 shows as 45. The animation runs only when this
            // string changes: the new number slides down from above while the old one slides down
            // and fades out.
            AnimatedContent(
                targetState = (progress * 100).toInt().toString(),
                transitionSpec = {
                    slideInVertically { -it } + fadeIn() with
                            slideOutVertically { it } + fadeOut() using
                            SizeTransform(clip = false)
                }
            ) { targetCount ->
                Text(
                    targetCount,
                    modifier = Modifier.alignByBaseline(),
                    color = Color(0xFFFFFFFF),
                    fontSize = 14.sp,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.Start
                )
            }
            // The target never changes, so the transition never runs. The sign stays
            // baseline-aligned beside the number.
            AnimatedContent(
                targetState = "%",
                transitionSpec = {
                    slideInVertically { -it } + fadeIn() with
                            slideOutVertically { it } + fadeOut() using
                            SizeTransform(clip = false)
                }
            ) { targetCount ->
                Text(
                    targetCount,
                    modifier = Modifier.alignByBaseline(),
                    color = Color(0xFFFFFFFF),
                    fontSize = 14.sp,
                    fontFamily = fontFamily,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
