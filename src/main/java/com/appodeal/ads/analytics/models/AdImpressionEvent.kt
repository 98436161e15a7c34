/*
 * Models the events of an ad after it is shown: shown, rendered, clicked, rewarded, closed or
 * failed to show. Every subclass carries the same AdImpressionParams, and only AdShowFailed adds
 * fields of its own.
 */
package com.appodeal.ads.analytics.models

sealed class AdImpressionEvent(val adImpressionParams: AdImpressionParams) : Event {
    class AdShown(adImpressionParams: AdImpressionParams) : AdImpressionEvent(adImpressionParams)
    class AdViewRender(adImpressionParams: AdImpressionParams) : AdImpressionEvent(adImpressionParams)
    class AdClicked(adImpressionParams: AdImpressionParams) : AdImpressionEvent(adImpressionParams)
    class AdRewarded(adImpressionParams: AdImpressionParams) : AdImpressionEvent(adImpressionParams)
    class AdClosed(adImpressionParams: AdImpressionParams) : AdImpressionEvent(adImpressionParams)
    /**
     * Either error string may be null, and the tests expect a null to stay in the map as a key
     * with a null value, not to be dropped.
     */
    class AdShowFailed(
        adImpressionParams: AdImpressionParams,
        val networkError: String?,
        val appodealSdkError: String?,
    ) : AdImpressionEvent(adImpressionParams)
}

/**
 * Shared by every impression event; adUnitName is its only nullable field, and the tests expect
 * ecpm to be reported as a Double.
 */
data class AdImpressionParams(
    val adType: AdType,
    val impressionId: String,
    val mainId: String,
    val placementId: String,
    val adNetwork: String,
    val adUnitId: String,
    val adUnitName: String?,
    val ecpm: Double,
)
