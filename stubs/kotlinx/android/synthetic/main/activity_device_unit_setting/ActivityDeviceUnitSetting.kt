// Stand-in for the view accessors that the removed Kotlin Android Extensions plugin generated
// for layout activity_device_unit_setting as DeviceUnitSettingActivity.kt uses them: findViewById on its ids.
package kotlinx.android.synthetic.main.activity_device_unit_setting

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.melnevel.globalapp.R

/**
 * Each accessor here calls findViewById on every read, while the plugin's generated accessors kept
 * each view in a per-activity cache after the first lookup.
 */
val Activity.include: View
    get() = findViewById(R.id.include)

val Activity.rl_container: RelativeLayout
    get() = findViewById(R.id.rl_container)

val Activity.rl_metric: TextView
    get() = findViewById(R.id.rl_metric)

val Activity.rl_imperial: TextView
    get() = findViewById(R.id.rl_imperial)

val Activity.rl_customize: TextView
    get() = findViewById(R.id.rl_customize)

val Activity.ll_customize_controller: LinearLayout
    get() = findViewById(R.id.ll_customize_controller)

val Activity.rl_distance_unit: RelativeLayout
    get() = findViewById(R.id.rl_distance_unit)

val Activity.tv_distance_unit: TextView
    get() = findViewById(R.id.tv_distance_unit)

val Activity.tv_distance_display: TextView
    get() = findViewById(R.id.tv_distance_display)

val Activity.rl_altitude_unit: RelativeLayout
    get() = findViewById(R.id.rl_altitude_unit)

val Activity.tv_altitude_unit: TextView
    get() = findViewById(R.id.tv_altitude_unit)

val Activity.tv_altitude_display: TextView
    get() = findViewById(R.id.tv_altitude_display)

val Activity.rl_weight_unit: RelativeLayout
    get() = findViewById(R.id.rl_weight_unit)

val Activity.tv_weight_unit: TextView
    get() = findViewById(R.id.tv_weight_unit)

val Activity.tv_weight_display: TextView
    get() = findViewById(R.id.tv_weight_display)

val Activity.rl_temperature_unit: RelativeLayout
    get() = findViewById(R.id.rl_temperature_unit)

val Activity.tv_temperature_unit: TextView
    get() = findViewById(R.id.tv_temperature_unit)

val Activity.tv_temperature_display: TextView
    get() = findViewById(R.id.tv_temperature_display)
