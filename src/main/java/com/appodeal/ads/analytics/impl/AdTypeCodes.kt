/*
 * Maps each AdType to a lowercase snake_case string code; the exhaustive when must be extended
 * when a type is added.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.AdType

object AdTypeCodes {
    fun code(adType: AdType): String = when (adType) {
        AdType.Banner -> "banner"
        AdType.Interstitial -> "interstitial"
        AdType.RewardedVideo -> "rewarded_video"
        AdType.Mrec -> "mrec"
        AdType.Native -> "native"
    }
}
