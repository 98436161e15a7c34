package com.appodeal.ads.analytics.models

/**
 * Sealed: direct subtypes must stay in this package and module, so callers extend AppEvent
 * instead.
 */
sealed interface Event

/**
 * The app's own events, implemented by the library's caller; they are reported without parameters.
 */
interface AppEvent : Event

enum class AdType { Banner, Interstitial, RewardedVideo, Mrec, Native }
