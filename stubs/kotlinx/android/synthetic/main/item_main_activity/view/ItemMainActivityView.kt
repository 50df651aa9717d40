// Stand-in for the view accessors that the removed Kotlin Android Extensions plugin generated
// for layout item_main_activity as MainActivityAdapter.kt uses them: findViewById on its ids.
package kotlinx.android.synthetic.main.item_main_activity.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevel.globalapp.R

val View.iv_ride_map: ImageView
    get() = findViewById(R.id.iv_ride_map)

val View.tv_title: TextView
    get() = findViewById(R.id.tv_title)

val View.tv_start_time: TextView
    get() = findViewById(R.id.tv_start_time)

val View.tv_ride_distance: TextView
    get() = findViewById(R.id.tv_ride_distance)

val View.tv_distance_unit: TextView
    get() = findViewById(R.id.tv_distance_unit)

val View.tv_riding_time: TextView
    get() = findViewById(R.id.tv_riding_time)

val View.tv_speed: TextView
    get() = findViewById(R.id.tv_speed)

val View.tv_speed_unit: TextView
    get() = findViewById(R.id.tv_speed_unit)

val View.attentionImage: ImageView
    get() = findViewById(R.id.attentionImage)
