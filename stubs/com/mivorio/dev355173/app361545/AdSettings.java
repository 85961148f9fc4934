package com.mivorio.dev355173.app361545;

/**
 * Stand-in for the ad service's settings. No ad is served, so it holds none.
 */
final class AdSettings {
}
