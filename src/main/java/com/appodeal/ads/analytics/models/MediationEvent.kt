/*
 * Models the progress of a waterfall for one impression. A waterfall starts and then either
 * finishes or is cancelled, and within it rounds of type MAIN or POSTBID start and finish. Each
 * event is identified by its adType, impressionId and mainId, and only the round events also carry
 * a waterfallType.
 */
package com.appodeal.ads.analytics.models

sealed interface MediationEvent : Event {
    class WaterfallStart(val adType: AdType, val impressionId: String, val mainId: String) : MediationEvent
    class WaterfallFinish(
        val adType: AdType,
        val impressionId: String,
        val mainId: String,
        val result: WaterfallResult,
    ) : MediationEvent
    class WaterfallCancel(
        val adType: AdType,
        val impressionId: String,
        val mainId: String,
        val result: WaterfallResult,
    ) : MediationEvent
    class WaterfallRoundStart(
        val waterfallType: WaterfallType,
        val adType: AdType,
        val impressionId: String,
        val mainId: String,
    ) : MediationEvent
    class WaterfallRoundFinish(
        val waterfallType: WaterfallType,
        val adType: AdType,
        val impressionId: String,
        val mainId: String,
        val result: WaterfallResult,
    ) : MediationEvent
}

/**
 * A finished waterfall is either Loaded with its eCPM or NoFill. The tests expect Loaded(1.5) to
 * give result TRUE plus ecpm 1.5, and NoFill to give only result FALSE.
 */
sealed interface WaterfallResult {
    class Loaded(val ecpm: Double) : WaterfallResult
    object NoFill : WaterfallResult
}

/**
 * code is the string the tests expect under waterfall_type.
 */
enum class WaterfallType(val code: String) {
    Main("MAIN"),
    PostBid("POSTBID"),
}
