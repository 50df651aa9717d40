// Stand-in for the view accessors that the removed Kotlin Android Extensions plugin generated
// for layout custom_tab_layout_text as WorkoutActivity.kt uses them: findViewById on its ids.
package kotlinx.android.synthetic.main.custom_tab_layout_text.view

import android.view.View
import android.widget.TextView
import com.melnevel.globalapp.R

val View.tv_text: TextView
    get() = findViewById(R.id.tv_text)
