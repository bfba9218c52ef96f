/*
 * Inflates activity_main without a parent and returns its root together with the two edit fields
 * and the banner view, each looked up once by id.
 */
package com.bridavik.kgtopoundconverter.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.bridavik.kgtopoundconverter.R
import com.google.android.gms.ads.AdView

/** What view binding would generate for activity_main.xml, with the views used. */
class ActivityMainBinding private constructor(
    val root: View,
    val cmEditText: EditText,
    val inchEditText: EditText,
    val adView: AdView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null)
            // Each !! throws at inflate time if the layout lacks that id, so a renamed view fails
            // here and not at first use.
            return ActivityMainBinding(
                root,
                root.findViewById(R.id.cmEditText)!!,
                root.findViewById(R.id.inchEditText)!!,
                root.findViewById(R.id.adView)!!
            )
        }
    }
}
