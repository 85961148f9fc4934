package com.mivorio.dev355173.app361545;

/**
 * Stand-in for the ad service's panel host, which a SlideInPanel may be attached to. Nothing
 * attaches one.
 */
final class PanelHost {
}
