// Stand-in for the view accessors that the removed Kotlin Android Extensions plugin generated
// for layout item_main_workout as MainWorkoutAdapter.kt uses them: findViewById on its ids.
package kotlinx.android.synthetic.main.item_main_workout.view

import android.view.View
import android.widget.TextView
import com.melnevel.globalapp.R

val View.tv_title: TextView
    get() = findViewById(R.id.tv_title)

val View.tvCreateTime: TextView
    get() = findViewById(R.id.tvCreateTime)
