// Stand-in for the view accessors that the removed Kotlin Android Extensions plugin generated
// for layout activity_weather_test as WeatherTestActivity.kt uses them: findViewById on its ids.
package kotlinx.android.synthetic.main.activity_weather_test

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnevel.globalapp.R

val Activity.swipeRefreshLayout: SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefreshLayout)

val Activity.iv_back: ImageView
    get() = findViewById(R.id.iv_back)

val Activity.sendToDeviceButton: Button
    get() = findViewById(R.id.sendToDeviceButton)

val Activity.currentTimeAndRainProperTextView: TextView
    get() = findViewById(R.id.currentTimeAndRainProperTextView)

val Activity.currentTempTextView: TextView
    get() = findViewById(R.id.currentTempTextView)

val Activity.latLngTextView: TextView
    get() = findViewById(R.id.latLngTextView)

val Activity.weatherListView: ListView
    get() = findViewById(R.id.weatherListView)
