package com.melnevel.globalapp

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melnevel.stubs.server.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README "Start"), not a test: `mvn -B test -Dtest=StartRun`. The pom keeps it
 * out of the CI run. It points the app at the server stand-in, lets Robolectric create the
 * manifest's application, launches the manifest's launcher activity, then writes the screen (with
 * any dialog it shows) to target/start-screen.png and prints the texts on it. With -Dstart.signedIn=true
 * a rider is signed in first, so the splash goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    @Test
    fun start() {
        val server = StandInServer.start().applyHostSettings()
        try {
            val app = RuntimeEnvironment.getApplication()
            println("application: ${app.javaClass.name}")
            // Android creates the device service the application binds (BIND_AUTO_CREATE); under
            // Robolectric the host does it, before the posted connection reaches the application.
            @Suppress("UNCHECKED_CAST")
            val service = Class.forName("com.melnevel.globalapp.devicemodule.service.IGPDeviceService") as Class<out Service>
            Robolectric.buildService(service).create().bind()
            if (System.getProperty("start.signedIn") == "true") {
                println("signed in: ${SignedInRider.signIn(server).memberId}")
            }
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
            var activity: Activity = Robolectric.buildActivity(launcher, Intent(launch)).setup().get()
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
            // the screen the launcher went on to, if it started one
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.let { next ->
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
                ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
            }
            println("screen: ${activity.javaClass.name}")

            val windows = listOf(activity.window.decorView) +
                ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
            val width = 720
            val height = 1280
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            windows.forEach { root ->
                root.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
                )
                root.layout(0, 0, width, height)
                canvas.save()
                // a dialog's window sits at the bottom of the screen
                if (root !== activity.window.decorView) canvas.translate(0f, (height - root.measuredHeight).toFloat())
                root.draw(canvas)
                canvas.restore()
                printTexts(root)
            }
            val png = File(System.getProperty("basedir"), "target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("text: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
