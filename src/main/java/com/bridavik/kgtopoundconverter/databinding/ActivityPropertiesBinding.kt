/*
 * Inflates activity_properties without a parent and returns its root with the decimal spinner and
 * the more-apps tab found by id, where a missing id throws from inflate.
 */
package com.bridavik.kgtopoundconverter.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Spinner
import com.bridavik.kgtopoundconverter.R

/** What view binding would generate for activity_properties.xml, with the views used. */
class ActivityPropertiesBinding private constructor(
    val root: View,
    val decimalSpinner: Spinner,
    val moreAppTab: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityPropertiesBinding {
            // With a null parent, inflate applies no layout params to the root.
            val root = inflater.inflate(R.layout.activity_properties, null)
            return ActivityPropertiesBinding(
                root,
                root.findViewById(R.id.decimalSpinner)!!,
                root.findViewById(R.id.moreAppTab)!!
            )
        }
    }
}
