/*
 * Robolectric tests of the launcher's activity: each test starts MainActivity through
 * Start.launch, types into one field with type, then reads what the other field shows.
 */
package com.bridavik.kgtopoundconverter

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** Types into a field as a user does: the field gets focus, then its text changes. */
fun type(field: EditText, text: String) {
    field.requestFocus()
    field.setText(text)
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit builds a new test instance per test, so every test gets its own activity.
     */
    private val main = Start.launch().get() as MainActivity

    @Test
    fun launcherStartsMainActivityWithTheAppNameInItsActionBar() {
        assertEquals("Kilograms and Pounds", main.supportActionBar!!.title)
    }

    @Test
    fun typingInOneFieldConvertsIntoTheOther() {
        type(main.binding.cmEditText, "10")
        // The expected texts carry one decimal place, so 10 typed into cmEditText shows as 22.1,
        // and 10 typed back shows as 4.5.
        assertEquals("22.1", main.binding.inchEditText.text.toString())
        type(main.binding.inchEditText, "10")
        assertEquals("4.5", main.binding.cmEditText.text.toString())
    }

    @Test
    fun aLocaleWithOtherDigitsConverts() {
        // The default locale is set before typing, and the expected text still has ASCII digits
        // and a point.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        type(main.binding.cmEditText, "10")
        assertEquals("22.1", main.binding.inchEditText.text.toString())
    }

    @Test
    fun signOrPointAloneReadsAsZeroAndACommaAsAPoint() {
        // 2,5 reads as 2.5, and at one place that gives 5.5.
        for ((typed, shown) in listOf("-" to "0.0", "." to "0.0", "-." to "0.0", "2,5" to "5.5")) {
            type(main.binding.cmEditText, typed)
            // The typed text is the failure message, so a failing pair names its input.
            assertEquals(typed, shown, main.binding.inchEditText.text.toString())
        }
    }
}
