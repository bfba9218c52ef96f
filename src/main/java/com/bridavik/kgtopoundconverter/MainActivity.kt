/*
 * Converts between kilograms and pounds as the user types in either of two text fields, and shows
 * a banner ad. Each field's TextWatcher parses its text, multiplies or divides by 2.205 and writes
 * the rounded result into the other field, but only while its own field has focus. The number of
 * decimals comes from the "selection" preference. That preference is an index into decimalPlaces,
 * which PropertiesActivity stores and onResume rereads.
 */
package com.bridavik.kgtopoundconverter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.bridavik.kgtopoundconverter.databinding.ActivityMainBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import java.util.Locale

const val interstitialAdUnit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

/**
 * Formats with Locale.ROOT, so the other field's watcher can read the ASCII digits back.
 * Example: 4.5351.roundDecimal(3) gives "4.535".
 */
fun Double.roundDecimal(digit: Int): String {
    return "%.${digit}f".format(Locale.ROOT, this)
}

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Index 0 to 4 into decimalPlaces, so 0 means one decimal and 4 means five.
     */
    var lastSelectSpinner = 0

    lateinit var sharedPreferences: SharedPreferences
    override fun onResume() {

        super.onResume()
        // Pans the window instead of resizing it when the keyboard opens, and drops focus from
        // whichever conversion field held it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        if (binding.cmEditText.hasFocus()) binding.cmEditText.clearFocus() else if (binding.inchEditText.hasFocus()) binding.inchEditText.clearFocus()


        sharedPreferences =
            getSharedPreferences("com.bridavik.kgtopoundconverter", Context.MODE_PRIVATE)
        // Rereads the index, since PropertiesActivity may have changed it while this activity was
        // paused; onCreate runs before this, so binding is already set.
        lastSelectSpinner = sharedPreferences.getInt("selection", 0)


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts the Mobile Ads SDK and loads one banner request into the layout's ad view; the
        // init callback does nothing.
        MobileAds.initialize(this) {}
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        val decimalPlaces = arrayOf(1, 2, 3, 4, 5)

        //shared preferences değişken tanımlaması
        sharedPreferences =
            getSharedPreferences("com.bridavik.kgtopoundconverter", Context.MODE_PRIVATE)
        // Same file and key that PropertiesActivity writes; the default 0 gives one decimal place.
        lastSelectSpinner = sharedPreferences.getInt("selection", 0)

        // Shared by both watchers; every call assigns both before reading them, so no value
        // carries over between calls.
        var number = 0.0
        var result = 0.0

        binding.cmEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s?.isEmpty() != true || s != "" || count != 0) {

                    // performs a calculation.
                    if (s!!.isEmpty())
                        number = 0.0 else if (s.length == 1 && s.contains("-")) number =
                        0.0 else if ((s.length == 2 && s.contains("-.")) || (s.length == 2 && s.contains(
                            ".-"
                        ))
                    )
                        number = 0.0 else if ((s.length == 1 && s.contains(".")) || (s.length == 2 && s.contains(
                            ".-"
                        ))
                    )
                        number = 0.0 else if (s.contains(",")) number =
                        s.toString().replace(',', '.').toDouble() else number =
                        s.toString().toDouble()

                    // kilograms to pounds
                    result = number * 2.205
                    // setText on inchEditText fires that field's watcher, but it lacks focus and
                    // so does not write back, which keeps the two watchers from looping. Example:
                    // typing 2 gives 4.41, shown as "4.410" with three decimals.
                    if (binding.cmEditText.hasFocus()) {
                        binding.inchEditText.setText(
                            result.roundDecimal(
                                decimalPlaces[lastSelectSpinner]
                            ).replace(',', '.')
                        )
                    }


                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        binding.inchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Same parsing as the kilogram field; dividing by the same factor keeps the two
                // fields inverse conversions.
                if (s?.isEmpty() != true || s != "" || count != 0) {
                    if (s!!.isEmpty())
                        number = 0.0 else if (s.length == 1 && s.contains("-")) number =
                        0.0 else if ((s.length == 2 && s.contains("-.")) || (s.length == 2 && s.contains(
                            ".-"
                        ))
                    )
                        number = 0.0 else if ((s.length == 1 && s.contains(".")) || (s.length == 2 && s.contains(
                            ".-"
                        ))
                    )
                        number = 0.0 else if (s.contains(",")) number =
                        s.toString().replace(',', '.').toDouble() else number =
                        s.toString().toDouble()


                    // pounds to kilograms
                    result = number / 2.205
                    // Mirror of the focus check above: only typing in the pound field writes
                    // kilograms.
                    if (binding.inchEditText.hasFocus()) {
                        binding.cmEditText.setText(
                            result.roundDecimal(
                                decimalPlaces[lastSelectSpinner]
                            ).replace(',', '.')
                        )
                    }


                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


    }


    /**
     * Opens the settings screen; the View parameter lets it act as a click handler and is not
     * read.
     */
    fun propertiesActivity(view: View) {
        val intent = Intent(applicationContext, PropertiesActivity::class.java)
        startActivity(intent)

    }


}
