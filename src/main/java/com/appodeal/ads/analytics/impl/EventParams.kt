/*
 * Flattens each analytics event into the string-keyed parameter map that goes with it, choosing
 * keys by the event's concrete subtype. Branches for events that carry nothing evaluate to null,
 * and the trailing elvis turns that null into an empty map, so callers never get null. Ad-unit and
 * ad-impression events share a block of keys taken from their params object, and a per-subtype map
 * is appended with plus, whose right side would win on any repeated key. Booleans are written as
 * the strings "TRUE" and "FALSE", and ad types always go through AdTypeCodes.code.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult

/**
 * Converts an analytics event into its parameter map; events without parameters yield an empty map.
 */
@Suppress("CyclomaticComplexMethod")
fun Event.toMap(): Map<String, Any?> {
    // The when is used as an expression, so it must cover every Event subtype, and adding a
    // subtype without a branch here stops compilation. Its result is nullable only because of the
    // null branches.
    return when (this) {
        // This case is matched by equality rather than with is because it is a single object. It
        // carries no parameters and ends up as an empty map through the elvis below.
        PublicApiEvent.SdkApiInitialized -> null
        is PublicApiEvent.SdkApiCache -> buildMap<String, Any?> {
            put("ad_type", AdTypeCodes.code(adType))
        }
        is PublicApiEvent.SdkApiCanShow -> buildMap<String, Any?> {
            put("ad_type", AdTypeCodes.code(adType))
            // The outcome is written through its code property, so the emitted value depends on
            // how that type defines code.
            put("result", result.code)
        }
        is PublicApiEvent.SdkApiHide -> buildMap<String, Any?> {
            put("ad_type", AdTypeCodes.code(adType))
        }
        is PublicApiEvent.SdkApiShow -> buildMap<String, Any?> {
            put("ad_type", AdTypeCodes.code(adType))
            put("result", result.code)
        }
        is PublicApiEvent.SdkApiIsLoaded -> buildMap<String, Any?> {
            put("ad_type", AdTypeCodes.code(adType))
            // For example, isLoaded = true gives result "TRUE" and false gives "FALSE", the same
            // string encoding used for every boolean in this function.
            put("result", if (isLoaded) "TRUE" else "FALSE")
        }
        is AppEvent -> null

        is MediationEvent.WaterfallStart -> buildMap<String, Any?> {
            put("ad_type", AdTypeCodes.code(adType))
            // Identifiers are copied without any check. If one is null, the key is still present
            // with a null value rather than left out.
            put("impid", impressionId)
            put("main_id", mainId)
        }

        is MediationEvent.WaterfallFinish -> buildMap<String, Any?> {
            put("ad_type", AdTypeCodes.code(adType))
            put("impid", impressionId)
            put("main_id", mainId)
            // This when is a statement inside the builder, and only Loaded adds ecpm. For example,
            // Loaded with ecpm 1.5 yields ad_type, impid, main_id, result "TRUE" and ecpm 1.5.
            // NoFill yields the same first three keys plus result "FALSE", with no ecpm key at
            // all.
            when (result) {
                is WaterfallResult.Loaded -> {
                    put("result", "TRUE")
                    put("ecpm", result.ecpm)
                }
                WaterfallResult.NoFill -> {
                    put("result", "FALSE")
                }
            }
        }
        is MediationEvent.WaterfallCancel -> buildMap<String, Any?> {
            put("ad_type", AdTypeCodes.code(adType))
            put("impid", impressionId)
            put("main_id", mainId)
            // The result is encoded the same way as for the finish event, so a cancelled waterfall
            // that had already loaded still reports "TRUE" with its ecpm.
            when (result) {
                is WaterfallResult.Loaded -> {
                    put("result", "TRUE")
                    put("ecpm", result.ecpm)
                }
                WaterfallResult.NoFill -> {
                    put("result", "FALSE")
                }
            }
        }

        is MediationEvent.WaterfallRoundStart -> buildMap<String, Any?> {
            // Round events put waterfall_type ahead of the keys they share with whole-waterfall
            // events. buildMap keeps insertion order, so it comes first when the map is iterated.
            put("waterfall_type", waterfallType.code)
            put("ad_type", AdTypeCodes.code(adType))
            put("impid", impressionId)
            put("main_id", mainId)
        }
        is MediationEvent.WaterfallRoundFinish -> buildMap<String, Any?> {
            put("waterfall_type", waterfallType.code)
            put("ad_type", AdTypeCodes.code(adType))
            put("impid", impressionId)
            put("main_id", mainId)
            // Rounds report their result the same way as a waterfall finish, with ecpm present
            // only for Loaded.
            when (result) {
                is WaterfallResult.Loaded -> {
                    put("result", "TRUE")
                    put("ecpm", result.ecpm)
                }
                WaterfallResult.NoFill -> {
                    put("result", "FALSE")
                }
            }
        }

        is AdUnitsEvent -> mapOf(
            "waterfall_type" to adUnitParams.waterfallType.code,
            "ad_type" to AdTypeCodes.code(adUnitParams.adType),
            "impid" to adUnitParams.impressionId,
            "main_id" to adUnitParams.mainId,
            "adunit_id" to adUnitParams.adUnitId,
            "adunit_name" to adUnitParams.adUnitName,
            "ecpm" to adUnitParams.ecpm,
            "network" to adUnitParams.adNetwork,
        ) + when (this) {
            is AdUnitsEvent.AdUnitStart,
            is AdUnitsEvent.AdUnitExpired -> emptyMap<String, Any?>()
            is AdUnitsEvent.AdUnitFinish -> mapOf("result" to result.code)
            is AdUnitsEvent.AdUnitRevenue -> mapOf(
                "revenue" to revenue,
                "precision" to precision?.code,
                "currency" to currency,
                "demand_source" to demandSource
            )
        }

        is AdImpressionEvent -> mapOf(
            "ad_type" to AdTypeCodes.code(adImpressionParams.adType),
            "impid" to adImpressionParams.impressionId,
            "main_id" to adImpressionParams.mainId,
            "placement_id" to adImpressionParams.placementId,
            "network" to adImpressionParams.adNetwork,
            "adunit_id" to adImpressionParams.adUnitId,
            "adunit_name" to adImpressionParams.adUnitName,
            "ecpm" to adImpressionParams.ecpm,
        ) + when (this) {
            is AdImpressionEvent.AdClosed,
            is AdImpressionEvent.AdRewarded,
            is AdImpressionEvent.AdShown,
            is AdImpressionEvent.AdViewRender,
            is AdImpressionEvent.AdClicked -> emptyMap<String, Any?>()
            is AdImpressionEvent.AdShowFailed -> mapOf(
                "network_error" to networkError,
                "appodeal_sdk_error" to appodealSdkError,
            )
        }

        is SdkInternalEvent.SdkInternalCmp -> mapOf(
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
        )

        is SdkInternalEvent.SdkInternalConfig -> mapOf(
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
            "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
        )

        is SdkInternalEvent.SdkInternalInit -> mapOf(
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
            "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
        )

        is SdkInternalEvent.SdkInternalGet -> mapOf(
            "ad_type" to AdTypeCodes.code(adType),
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
            "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
        )

        is SdkInternalEvent.SdkInternalPostBid -> mapOf(
            "ad_type" to AdTypeCodes.code(adType),
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
            "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
        )
    } ?: emptyMap()
}
