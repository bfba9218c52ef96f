// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// MainActivity and its layout call. It shows no ads and makes no network request.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

object MobileAds {
    fun initialize(context: Context, listener: () -> Unit) = listener()
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/** The banner's slot: a plain view that the layout sizes and colours. */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
}
