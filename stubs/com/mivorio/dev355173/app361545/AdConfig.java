package com.mivorio.dev355173.app361545;

/**
 * Stand-in for the ad service's configuration: the settings AdManager reads.
 */
final class AdConfig {
    static AdSettings settings = new AdSettings();
}
