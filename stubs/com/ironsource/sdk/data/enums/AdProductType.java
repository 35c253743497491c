// Stands in for com.ironsource.sdk.data.enums.AdProductType (ironSource SDK).
package com.ironsource.sdk.data.enums;

public enum AdProductType {
    RewardedVideo, Interstitial, Banner, OfferWall, OfferWallCredits
}
