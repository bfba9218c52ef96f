/*
 * Robolectric tests of the settings screen reached from the main activity. openSettings clicks the
 * settings button, checks that the started intent names PropertiesActivity, pauses main as a
 * switch to another screen would, and builds the settings activity from that same intent. The
 * tests then check the spinner's items and its starting choice, change the choice and resume main
 * to see the new decimal places, or click the more-apps tab and check the view intent it starts.
 */
package com.bridavik.kgtopoundconverter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PropertiesActivityTest {
    /**
     * It keeps the controller and not the activity, so the tests can pause and later resume main.
     */
    private val main = Start.launch()

    /** Presses the main screen's settings button and starts the activity that it asks for. */
    private fun openSettings(): PropertiesActivity {
        main.get().requireViewById<View>(R.id.settingsButton).performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(PropertiesActivity::class.java.name, intent.component!!.className)
        main.pause()
        return Robolectric.buildActivity(PropertiesActivity::class.java, intent).setup().get()
    }

    @Test
    fun settingsButtonOpensTheSpinnerOfOneToFiveAtTheSavedChoice() {
        // The saved value 2 is a zero-based position, and the spinner's item at position 2 is 3.
        main.get().getSharedPreferences("com.bridavik.kgtopoundconverter", Context.MODE_PRIVATE).edit().putInt("selection", 2).commit()
        val spinner = openSettings().requireViewById<Spinner>(R.id.decimalSpinner)
        assertEquals(listOf(1, 2, 3, 4, 5), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        assertEquals(3, spinner.selectedItem)
    }

    @Test
    fun decimalPlacesChosenInSettingsApplyOnReturn() {
        // Position 3 holds 4, so 10 converts to 22.05 and shows at four places as 22.0500.
        openSettings().requireViewById<Spinner>(R.id.decimalSpinner).setSelection(3)
        // Idling the main looper runs the spinner's posted selection callback before main resumes.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = (main.resume().get() as MainActivity).binding
        type(binding.cmEditText, "10")
        assertEquals("22.0500", binding.inchEditText.text.toString())
    }

    @Test
    fun moreAppsTabOpensTheStoresDeveloperPage() {
        val settings = openSettings()
        settings.requireViewById<View>(R.id.moreAppTab).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"), intent.data)
    }
}
