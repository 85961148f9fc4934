/*
 * Lists three app stores with integer codes and picks the default as the first store whose code is
 * 0.
 */
package com.mivorio.dev355173.app361545;

public enum AppStore {
    GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2);

    private final int code;

    private AppStore(int code) {
        this.code = code;
    }

    /**
     * Checks the codes in declaration order; with the codes shown, GOOGLE_PLAY has code 0 and is
     * returned by the first test.
     */
    public static AppStore getDefault() {
        if (GOOGLE_PLAY.code == 0) return GOOGLE_PLAY;
        if (AMAZON_APP_STORE.code == 0) return AMAZON_APP_STORE;
        if (SAMSUNG_APP_STORE.code == 0 ) return SAMSUNG_APP_STORE;
        return AppStore.GOOGLE_PLAY;
    }
}
