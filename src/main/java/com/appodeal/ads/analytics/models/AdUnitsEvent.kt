/*
 * Models the lifecycle of one ad unit inside a waterfall: start, expiry, finish with an
 * AdUnitResult, and revenue. Every event carries AdUnitParams, whose eight fields the tests expect
 * in the map of each event, with finish and revenue adding their own keys.
 */
package com.appodeal.ads.analytics.models

sealed class AdUnitsEvent(val adUnitParams: AdUnitParams) : Event {
    class AdUnitStart(adUnitParams: AdUnitParams) : AdUnitsEvent(adUnitParams)
    class AdUnitExpired(adUnitParams: AdUnitParams) : AdUnitsEvent(adUnitParams)
    class AdUnitFinish(adUnitParams: AdUnitParams, val result: AdUnitResult) : AdUnitsEvent(adUnitParams)
    /**
     * precision and demandSource may be null, and the tests expect both kept as null entries
     * rather than omitted.
     */
    class AdUnitRevenue(
        adUnitParams: AdUnitParams,
        val revenue: Double,
        val precision: RevenuePrecision?,
        val currency: String,
        val demandSource: String?,
    ) : AdUnitsEvent(adUnitParams)
}

data class AdUnitParams(
    val waterfallType: WaterfallType,
    val adType: AdType,
    val impressionId: String,
    val mainId: String,
    val adUnitId: String,
    val adUnitName: String?,
    val ecpm: Double,
    val adNetwork: String,
)

/**
 * code is the upper-case string the tests expect under the result key, for example NoFill gives
 * NO_FILL.
 */
enum class AdUnitResult(val code: String) {
    Loaded("LOADED"),
    NoFill("NO_FILL"),
    Timeout("TIMEOUT"),
    Error("ERROR"),
}

/**
 * Unlike the other enums in these models, these codes are lower case.
 */
enum class RevenuePrecision(val code: String) {
    Exact("exact"),
    PublisherDefined("publisher_defined"),
    Estimated("estimated"),
}
