package com.mivorio.dev355173.app361545;

/**
 * Enumeration of the available slide in direction values.
 */
public enum SlideDirection {
    /**
     * No slide in direction.
     */
    NONE,
    /**
     * Indicates the panel should be oriented in such a way that it appears to be sliding down from
     * a position above. This can be thought the same as 'falling'.
     */
    DOWN,
    /**
     * Indicates the panel should be oriented in such a way that it appears to be sliding up from
     * a position below. This can be thought the same as 'rising'.
     */
    UP
}
