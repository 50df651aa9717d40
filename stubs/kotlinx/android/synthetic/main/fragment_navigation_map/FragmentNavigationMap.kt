// Stand-in for the view accessors that the removed Kotlin Android Extensions plugin generated
// for layout fragment_navigation_map as NavigationMapFragment.kt uses them: findViewById on its ids.
package kotlinx.android.synthetic.main.fragment_navigation_map

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R

val Fragment.ivAutomaticRotationSelectStatus: ImageView
    get() = requireView().findViewById(R.id.ivAutomaticRotationSelectStatus)

val Fragment.ivNorthFacingUpSelectStatus: ImageView
    get() = requireView().findViewById(R.id.ivNorthFacingUpSelectStatus)
