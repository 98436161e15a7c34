/*
 * Records timed internal steps, each with start and finish timestamps in milliseconds. Every step
 * except the consent one also records whether its request succeeded, and the ad request and
 * post-bid steps add the ad type.
 */
package com.appodeal.ads.analytics.models

sealed interface SdkInternalEvent : Event {
    class SdkInternalCmp(val timestampStartMs: Long, val timestampFinishMs: Long) : SdkInternalEvent
    class SdkInternalConfig(
        val timestampStartMs: Long,
        val timestampFinishMs: Long,
        val isRequestSuccessful: Boolean,
    ) : SdkInternalEvent
    class SdkInternalInit(
        val timestampStartMs: Long,
        val timestampFinishMs: Long,
        val isRequestSuccessful: Boolean,
    ) : SdkInternalEvent
    /**
     * The tests expect ad_type, timestamp_start, timestamp_finish, and the success flag as TRUE or
     * FALSE.
     */
    class SdkInternalGet(
        val adType: AdType,
        val timestampStartMs: Long,
        val timestampFinishMs: Long,
        val isRequestSuccessful: Boolean,
    ) : SdkInternalEvent
    class SdkInternalPostBid(
        val adType: AdType,
        val timestampStartMs: Long,
        val timestampFinishMs: Long,
        val isRequestSuccessful: Boolean,
    ) : SdkInternalEvent
}
