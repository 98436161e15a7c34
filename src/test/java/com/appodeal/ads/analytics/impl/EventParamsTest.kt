/*
 * Checks the parameter map that toMap builds for each event family by comparing it with a literal
 * map through assertEquals. Enums appear as their code strings, booleans as TRUE or FALSE, numbers
 * keep their own types, and null fields stay as keys with null values. Map equality compares
 * entries only, so key order is not checked.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdImpressionParams
import com.appodeal.ads.analytics.models.AdType
import com.appodeal.ads.analytics.models.AdUnitParams
import com.appodeal.ads.analytics.models.AdUnitResult
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.ShowResult
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.analytics.models.WaterfallType
import kotlin.test.Test
import kotlin.test.assertEquals

class EventParamsTest {

    @Test
    fun publicApiEvents() {
        assertEquals(
            mapOf("ad_type" to "rewarded_video", "result" to "NOT_LOADED"),
            PublicApiEvent.SdkApiCanShow(AdType.RewardedVideo, ShowResult.NotLoaded).toMap(),
        )
        // A Boolean result is expected as the string TRUE, not as a Boolean.
        assertEquals(
            mapOf("ad_type" to "banner", "result" to "TRUE"),
            PublicApiEvent.SdkApiIsLoaded(AdType.Banner, true).toMap(),
        )
        assertEquals(
            mapOf("ad_type" to "mrec", "result" to "FALSE"),
            PublicApiEvent.SdkApiIsLoaded(AdType.Mrec, false).toMap(),
        )
        // Events without fields, including any app-defined AppEvent, should give an empty map.
        assertEquals(emptyMap(), PublicApiEvent.SdkApiInitialized.toMap())
        assertEquals(emptyMap(), object : AppEvent {}.toMap())
    }

    @Test
    fun waterfallEvents() {
        // ids is joined with + so each expectation can reuse the two id entries; on a duplicate
        // key the later map would win, which none here has.
        val ids = mapOf("impid" to "imp", "main_id" to "main")
        // Loaded(1.5) should give result TRUE and add ecpm as the Double 1.5.
        assertEquals(
            mapOf("ad_type" to "interstitial") + ids + mapOf("result" to "TRUE", "ecpm" to 1.5),
            MediationEvent.WaterfallFinish(AdType.Interstitial, "imp", "main", WaterfallResult.Loaded(1.5)).toMap(),
        )
        // NoFill gives result FALSE with no ecpm key, and round events add waterfall_type.
        assertEquals(
            mapOf("waterfall_type" to "POSTBID", "ad_type" to "native") + ids + mapOf("result" to "FALSE"),
            MediationEvent.WaterfallRoundFinish(
                WaterfallType.PostBid,
                AdType.Native,
                "imp",
                "main",
                WaterfallResult.NoFill,
            ).toMap(),
        )
    }

    @Test
    fun adUnitEvents() {
        // adUnitName is null here to check that a null field is still kept as a key.
        val params = AdUnitParams(WaterfallType.Main, AdType.Banner, "imp", "main", "unit", null, 2.0, "net")
        val common = mapOf(
            "waterfall_type" to "MAIN",
            "ad_type" to "banner",
            "impid" to "imp",
            "main_id" to "main",
            "adunit_id" to "unit",
            "adunit_name" to null,
            "ecpm" to 2.0,
            "network" to "net",
        )
        assertEquals(common, AdUnitsEvent.AdUnitStart(params).toMap())
        // AdUnitFinish adds only result, taken from AdUnitResult.code.
        assertEquals(common + ("result" to "NO_FILL"), AdUnitsEvent.AdUnitFinish(params, AdUnitResult.NoFill).toMap())
        // Revenue adds four keys; precision and demand source are passed as null and expected as
        // null entries.
        assertEquals(
            common + mapOf("revenue" to 0.01, "precision" to null, "currency" to "USD", "demand_source" to null),
            AdUnitsEvent.AdUnitRevenue(params, 0.01, null, "USD", null).toMap(),
        )
    }

    @Test
    fun adImpressionEvents() {
        val params = AdImpressionParams(AdType.Interstitial, "imp", "main", "placement", "net", "unit", "name", 3.0)
        val common = mapOf(
            "ad_type" to "interstitial",
            "impid" to "imp",
            "main_id" to "main",
            "placement_id" to "placement",
            "network" to "net",
            "adunit_id" to "unit",
            "adunit_name" to "name",
            "ecpm" to 3.0,
        )
        assertEquals(common, AdImpressionEvent.AdShown(params).toMap())
        assertEquals(
            common + mapOf("network_error" to "timeout", "appodeal_sdk_error" to null),
            AdImpressionEvent.AdShowFailed(params, "timeout", null).toMap(),
        )
    }

    @Test
    fun sdkInternalEvents() {
        // Timestamps are expected as Long values, and a boxed Int 10 would not equal a Long 10, so
        // the literals must be written as 10L and 20L.
        assertEquals(
            mapOf("ad_type" to "banner", "timestamp_start" to 10L, "timestamp_finish" to 20L, "result" to "TRUE"),
            SdkInternalEvent.SdkInternalGet(AdType.Banner, 10, 20, true).toMap(),
        )
        // Config has no ad type, so its map has no ad_type key.
        assertEquals(
            mapOf("timestamp_start" to 10L, "timestamp_finish" to 20L, "result" to "FALSE"),
            SdkInternalEvent.SdkInternalConfig(10, 20, false).toMap(),
        )
    }
}
