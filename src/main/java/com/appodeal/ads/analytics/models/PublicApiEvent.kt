/*
 * Records calls to the public ad API, each with its ad type and, for show checks, the outcome.
 */
package com.appodeal.ads.analytics.models

sealed interface PublicApiEvent : Event {
    object SdkApiInitialized : PublicApiEvent
    class SdkApiCache(val adType: AdType) : PublicApiEvent
    class SdkApiCanShow(val adType: AdType, val result: ShowResult) : PublicApiEvent
    class SdkApiHide(val adType: AdType) : PublicApiEvent
    class SdkApiShow(val adType: AdType, val result: ShowResult) : PublicApiEvent
    class SdkApiIsLoaded(val adType: AdType, val isLoaded: Boolean) : PublicApiEvent
}

/**
 * code is the upper-case string reported as result, for example NOT_LOADED.
 */
enum class ShowResult(val code: String) {
    Success("SUCCESS"),
    NotLoaded("NOT_LOADED"),
    Capped("CAPPED"),
}
