/*
 * Settings screen where the user picks how many decimals the converter shows and can open the
 * developer's store page. The spinner offers 1 to 5. Its selected position, not the shown value,
 * is saved under "selection" in the preferences file MainActivity reads, and MainActivity maps the
 * position back through its own 1-to-5 array.
 */
package com.bridavik.kgtopoundconverter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.bridavik.kgtopoundconverter.databinding.ActivityPropertiesBinding

class PropertiesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPropertiesBinding
    private var TAG = "PropertiesActivity"
    private var isLoad : Boolean = false
    var lastSelectSpinner = 0

    lateinit var sharedPreferences : SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityPropertiesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences("com.bridavik.kgtopoundconverter",
            Context.MODE_PRIVATE)

        val arrayDecimal = arrayOf(1,2,3,4,5)
        // Position 0 shows 1, matching decimalPlaces[0] in MainActivity, so both arrays must keep
        // the same order.
        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayDecimal)
            binding.decimalSpinner.adapter = arrayAdapter
        binding.decimalSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so MainActivity's onResume sees the new value.
                sharedPreferences.edit().putInt("selection", position).apply()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Falls back to index 0, one decimal place.
                sharedPreferences.edit().putInt("selection", 0).apply()
            }
        }

        lastSelectSpinner = sharedPreferences.getInt("selection", 0)


        // Restores the stored choice; the listener saves whatever position the spinner reports, so
        // this keeps the saved value from being replaced by the first item.
        binding.decimalSpinner.setSelection(lastSelectSpinner)


        binding.moreAppTab.setOnClickListener{
            try {
                // Opens the store page in any app that handles the link; if none is found, it
                // tries again through a system chooser.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")))
            }catch (e: ActivityNotFoundException){
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")), null))
            }
        }

    }




}
