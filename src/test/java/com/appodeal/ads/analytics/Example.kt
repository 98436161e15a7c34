/*
 * Prints one event from each of four families, with its class name and its toMap result, as a
 * runnable illustration of the parameter maps.
 */
package com.appodeal.ads.analytics

import com.appodeal.ads.analytics.impl.toMap
import com.appodeal.ads.analytics.models.AdType
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.ShowResult
import com.appodeal.ads.analytics.models.WaterfallResult

fun main() {
    // SdkApiInitialized is an object, so it is listed without a constructor call; the init event
    // spans 1,000 to 1,250 ms.
    val events = listOf(
        PublicApiEvent.SdkApiInitialized,
        PublicApiEvent.SdkApiShow(AdType.Interstitial, ShowResult.Success),
        MediationEvent.WaterfallFinish(AdType.Banner, "imp-1", "main-1", WaterfallResult.Loaded(2.5)),
        SdkInternalEvent.SdkInternalInit(1_000, 1_250, true),
    )
    for (event in events) {
        println("${event::class.simpleName}: ${event.toMap()}")
    }
}
