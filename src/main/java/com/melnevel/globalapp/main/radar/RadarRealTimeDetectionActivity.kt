/*
 * Shows a live radar screen built with Compose and adds sound and vibration alerts whose on/off
 * switches live in the view model. onCreate builds the SoundPool and loads both alert clips, then
 * sets the content, so soundPool and both sound IDs are set before any composable or
 * playSoundAndVibrate can use them. WarningSnackBar draws a coloured status strip for a
 * WarningSnackState. VehicleView draws two lane lines and places each RadarVehicle lower on screen
 * the larger its distance. Pressing back first asks the BLE manager to turn the radar off, then
 * finishes the normal back handling.
 */
package com.melnevel.globalapp.main.radar

import android.media.SoundPool
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.blelib.ktx.turnOnOrOffTheRadar
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import kotlinx.coroutines.launch

class RadarRealTimeDetectionActivity : BaseActivity<RadarRealTimeDetectionViewModel>() {

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so the same instance is
     * returned again after a configuration change.
     */
    override fun initViewModel(): RadarRealTimeDetectionViewModel {
        return ViewModelProvider(this).get(RadarRealTimeDetectionViewModel::class.java)
    }

    override fun isFinishOnBluetoothError() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The light status bar flag below makes the status bar icons dark, so they stay visible on
        // a light background.
        window.statusBarColor = 0xFFFFFF

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // The pool is created in onCreate and released in onDestroy, so playSoundAndVibrate is
        // only usable between the two.
        soundPool = SoundPool.Builder().setMaxStreams(100).build()
        // load returns an ID at once, while the clip decodes in the background, and play needs
        // that ID.
        slowIncomingSound = soundPool.load(this, R.raw.sound2, 1)
        fastIncomingSound = soundPool.load(this, R.raw.sound3, 1)

        setContentView(ComposeView(this).apply {
            setContent {
                QiWuTheme {
                    RadarRealTimeDetectionScreen(this@RadarRealTimeDetectionActivity)
                }
            }
        })
    }

    /**
     * Each call vibrates and plays a sound only when the matching view model flag is set. Mode 1
     * picks the slow clip, and any other value, such as 2, picks the fast clip.
     */
    fun playSoundAndVibrate(mode: Int) {
        // Gives one 500 ms pulse at amplitude 254 on the platform's 1 to 255 scale.
        if (viewModel.isVibrationActivated) {
            (getSystemService(VIBRATOR_SERVICE) as Vibrator).let { vibrator ->
                vibrator.vibrate(VibrationEffect.createOneShot(500, 254))
            }
        }
        if (viewModel.isSoundActivated) {
            if (mode == 1) {
                // Plays at full left and right volume with priority 1, loop 0 (played once, no
                // repeats) and normal rate 1.
                soundPool.play(slowIncomingSound, 1f, 1f, 1, 0, 1f)
            } else {
                soundPool.play(fastIncomingSound, 1f, 1f, 1, 0, 1f)
            }
        }
    }
    /**
     * The radar shutdown runs in a coroutine, so super.onBackPressed is called only after the
     * await ends, or after an error.
     */
    override fun onBackPressed() {
        lifecycleScope.launch{
            // runCatching swallows any exception from the shutdown, so a failed or missing BLE
            // link never blocks leaving the screen.
            runCatching {
                // If there is no handler or manager, nothing is sent and the screen closes at
                // once.
                viewModel.currBleManagerHandler?.manager?.let { manager ->
                    manager.turnOnOrOffTheRadar(false)?.await()
                }
            }
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        soundPool.release()
        super.onDestroy()
    }

    /**
     * lateinit because the pool can only be built once onCreate runs; using it earlier throws.
     */
    private lateinit var soundPool: SoundPool

    /**
     * Sound IDs from soundPool.load; they stay 0 until onCreate sets them.
     */
    var slowIncomingSound = 0
    var fastIncomingSound = 0

    /**
     * The total height is 50 dp: a 48 dp coloured row plus a 2 dp grey divider, which is only
     * added when the state is not None.
     */
    @Composable
    fun WarningSnackBar(
        state: WarningSnackState,
        onDismissClick: () -> Unit,
        onReconnectClick: (() -> Unit)
    ) {
        // The colour lives in remembered state and is written by the when branch during
        // composition; the Row's background modifier reads it.
        val backgroundColor = remember { mutableStateOf(Color.Transparent) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .background(backgroundColor.value)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each branch sets the strip colour first. None and Safe add no content, so Safe
                // shows a plain green bar and None shows an empty, transparent one.
                when (state) {
                    WarningSnackState.None -> {
                        backgroundColor.value = Color.Transparent
                    }

                    // Only this state and Disconnected are clickable. Here the whole width calls
                    // onDismissClick, with the text on the left and the close icon pushed to the
                    // right.
                    WarningSnackState.LowPower -> {
                        backgroundColor.value = Color(0xFFFF3C1F)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    onDismissClick()
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = stringResource(R.string.low_battery_reminder),
                                color = Color.White,
                                fontSize = 16.sp
                            )
                            Image(
                                painter = painterResource(R.mipmap.icon_close_white),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    }

                    // The click area covers only the icon and text, because this Row has no
                    // fillMaxWidth.
                    WarningSnackState.Disconnected -> {
                        backgroundColor.value = Color(0xFFFF3C1F)
                        Row(
                            modifier = Modifier.clickable {
                                onReconnectClick()
                            },
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.radar_discon),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp)
                            )
                            Text(
                                text = stringResource(R.string.reconnection_reminder),
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        }
                    }

                    // Slow approach uses amber; fast approach uses the same red as the low battery
                    // and disconnected states.
                    WarningSnackState.SlowIncoming -> {
                        backgroundColor.value = Color(0xFFFAC335)
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.radar_slow),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp)
                            )
                            Text(
                                text = stringResource(R.string.vehicle_approach_warning),
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        }
                    }

                    WarningSnackState.FastIncoming -> {
                        backgroundColor.value = Color(0xFFFF3C1F)
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.radar_fast),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp)
                            )
                            Text(
                                text = stringResource(R.string.vehicle_fast_approaching_warning),
                                color = Color.White,
                                fontSize = 16.sp
                            )
                        }
                    }

                    WarningSnackState.Safe -> {
                        backgroundColor.value = Color(0xFF18B937)
                    }

                    else -> {
                    }
                }


            }
            // The divider is left out for None, so an idle strip shows no grey line.
            if (state != WarningSnackState.None) {
                Spacer(
                    Modifier
                        .height(2.dp)
                        .fillMaxWidth()
                        .background(Color(0xFFE5E5E5))
                )
            }
        }

    }

    /**
     * The first layer draws the two lane lines. The second layer, pushed down 50 dp (the snack
     * bar's height), stacks one full-width row per vehicle at a y offset scaled from its distance.
     */
    @Composable
    fun VehicleView(vehicles: List<RadarVehicle>) {
        val density = LocalDensity.current
        // Starts at 0 dp, so every vehicle sits at the top until the first layout pass reports the
        // real height.
        val vehicleViewOffset = remember { mutableStateOf(0.dp) }
        Box(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The two lines are centred and 54.29 dp apart. The bottom padding stops them
                // 23.22 dp above the bottom edge.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(bottom = 23.22f.dp),
                    horizontalArrangement = Arrangement.spacedBy(54.29f.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each line is a solid black bar over the full height, with a 100 dp
                    // black-to-grey gradient bar laid on its bottom end to fade it out.
                    Box(modifier = Modifier.fillMaxHeight()) {
                        Spacer(
                            Modifier
                                .width(2.86f.dp)
                                .fillMaxHeight()
                                .background(Color.Black)
                                .padding(bottom = 100.dp)
                        )

                        Spacer(
                            Modifier
                                .width(2.86f.dp)
                                .height(100.dp)
                                .align(Alignment.BottomCenter)
                                .background(
                                    Brush.verticalGradient(
                                        colors = listOf(
                                            Color.Black,
                                            Color(0xFFE5E5E5)
                                        )
                                    )
                                )
                        )
                    }

                    Box(modifier = Modifier.fillMaxHeight()) {
                        Spacer(
                            Modifier
                                .width(2.86f.dp)
                                .fillMaxHeight()
                                .background(Color.Black)
                                .padding(bottom = 100.dp)
                        )

                        Spacer(
                            Modifier
                                .width(2.86f.dp)
                                .height(100.dp)
                                .align(Alignment.BottomCenter)
                                .background(
                                    Brush.verticalGradient(
                                        colors = listOf(
                                            Color.Black,
                                            Color(0xFFE5E5E5)
                                        )
                                    )
                                )
                        )
                    }
                }
            }
            // The measured height minus 20.75 dp (the taller barrier height) gives the largest
            // offset. This keeps a vehicle at the far end of the range from spilling past the
            // bottom.
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(top = 50.dp)
                .onGloballyPositioned { coordinate ->
                    val height = with(density) { coordinate.size.height.toDp() }
                    vehicleViewOffset.value = height - 20.75f.dp
                }) {
                // Example: a measured height of 520.75 dp gives an offset of 500 dp, so a distance
                // of 6800 maps to y = 6800 / 13600 * 500 = 250 dp and a distance of 13600 maps to
                // 500 dp.
                vehicles.forEach { vehicle ->
                    Row(
                        modifier = Modifier
                            .width(1500.dp)
                            .align(Alignment.TopCenter)
                            // Vertical position scales the vehicle's distance to the measured track height
                            .offset(y = (vehicle.distance / 13600f * vehicleViewOffset.value.value).dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // dangerousLevel 1 picks the slow barrier image at 8 dp high; any other
                        // value picks the fast image at 20.75 dp.
                        val craftRes = if (vehicle.dangerousLevel == 1) {
                            R.mipmap.barrier_slow
                        } else {
                            R.mipmap.barrier_fast
                        }
                        val craftHeight = if (vehicle.dangerousLevel == 1) {
                            8.dp
                        } else {
                            20.75f.dp
                        }
                        // ContentScale.Crop fills the wide, short box without stretching, cutting
                        // the image instead.
                        Image(
                            painter = painterResource(id = craftRes),
                            contentDescription = "",
                            modifier = Modifier
                                .height(craftHeight)
                                .weight(1f),
                            contentScale = ContentScale.Crop
                        )

                        Spacer(modifier = Modifier.width(24.43f.dp))

                        // The car icon sits between the two barrier halves, with a 24.43 dp gap on
                        // each side.
                        Image(
                            painter = painterResource(id = R.mipmap.icon_car),
                            contentDescription = "car",
                            modifier = Modifier.size(40.dp)
                        )

                        Spacer(modifier = Modifier.width(24.43f.dp))

                        Image(
                            painter = painterResource(id = craftRes),
                            contentDescription = "",
                            modifier = Modifier
                                .height(craftHeight)
                                .weight(1f),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
        }
    }
}
