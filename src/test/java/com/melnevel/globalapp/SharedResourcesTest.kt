/*
 * Checks under Robolectric that shared resources load and fit together: the loading dialog's
 * spinner art, animation and label, and the common title bar's binding, formatted string, number
 * font and icons. Each test works on a plain ComponentActivity that has already been through
 * setup.
 */
package com.melnevel.globalapp

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.melnevel.globalapp.databinding.CommonTitleBarBindingImpl
import com.melnevel.globalapp.util.FontUtil
import com.melnevel.globalapp.util.LoadingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedResourcesTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun loadingDialogShowsItsSpinningArtAndText() {
        val loading = LoadingUtil(activity)
        loading.showLoading()
        // showLoading is what fills loadingDialog, so reading it before that call would make the
        // `!!` throw.
        val dialog = loading.loadingDialog!!
        assertTrue(dialog.isShowing)
        val progress = dialog.findViewById<ImageView>(R.id.ivProgress)
        // An attached animation is what makes the progress image spin; a decoded bitmap wider than
        // 0 shows its art loaded.
        assertNotNull(progress.animation)
        assertTrue((progress.drawable as BitmapDrawable).bitmap.width > 0)
        // The label is taken as the second child of the spinner's parent, so this breaks if that
        // layout's child order changes.
        val texts = (progress.parent as android.view.ViewGroup).getChildAt(1) as TextView
        assertEquals(activity.getString(R.string.loading), texts.text.toString())
    }

    @Test
    fun titleBarBindingFindsItsViewsWithStringsArtAndFont() {
        val root = LayoutInflater.from(activity).inflate(R.layout.common_title_bar, null, false)
        // The binding is built straight on the inflated root with no binding component, so its
        // views come from the layout alone.
        val binding = CommonTitleBarBindingImpl(null, root)
        assertEquals(root, binding.rlTitleBar)
        binding.tvTitle.text = activity.getString(R.string.route_mileage, "12.5 km")
        // The format fills its one argument, so "12.5 km" gives "Route mileage: 12.5 km" in the
        // locale the tests run in.
        assertEquals("Route mileage: 12.5 km", binding.tvTitle.text.toString())
        binding.tvTitle.typeface = FontUtil.getNumberTypeface(activity)
        assertNotNull(binding.ivBack.drawable)
        val on = activity.getDrawable(R.mipmap.icon_password_visible) as BitmapDrawable
        val off = activity.getDrawable(R.mipmap.icon_password_invisible) as BitmapDrawable
        // The shown and hidden password icons must decode to different bitmaps, or the toggle
        // would look the same in both states.
        assertTrue(!on.bitmap.sameAs(off.bitmap))
        assertEquals(binding.llBack, root.findViewById(R.id.ll_back))
    }
}
