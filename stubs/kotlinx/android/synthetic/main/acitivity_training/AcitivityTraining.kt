// Stand-in for the view accessors that the removed Kotlin Android Extensions plugin generated
// for layout acitivity_training as WorkoutActivity.kt uses them: findViewById on its ids.
package kotlinx.android.synthetic.main.acitivity_training

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melnevel.globalapp.R

val Activity.tv_title: TextView
    get() = findViewById(R.id.tv_title)

val Activity.ivRightImg: ImageView
    get() = findViewById(R.id.ivRightImg)

val Activity.viewPager: ViewPager2
    get() = findViewById(R.id.viewPager)

val Activity.tabLayout: TabLayout
    get() = findViewById(R.id.tabLayout)

val Activity.rl_function: RelativeLayout
    get() = findViewById(R.id.rl_function)

val Activity.ll_back: LinearLayout
    get() = findViewById(R.id.ll_back)
