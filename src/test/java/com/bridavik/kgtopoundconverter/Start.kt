package com.bridavik.kgtopoundconverter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import java.io.FileOutputStream

/**
 * The host's part, as a launcher does it: resolves the activity that the manifest names for the
 * launcher, starts it in Robolectric and saves what the screen shows as target/screen.png. Run by
 * the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val screen = launch().get().window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun launch(): ActivityController<Activity> {
            val application = RuntimeEnvironment.getApplication()
            val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
            val activity = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(activity, intent).setup()
        }
    }
}
