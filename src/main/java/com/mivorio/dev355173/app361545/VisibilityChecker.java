/*
 * Callback that ShareIntentFactory.createIntent consults before it builds an intent.
 */
package com.mivorio.dev355173.app361545;

/**
 * Tells ShareIntentFactory whether the share choice has already been handled.
 */
public interface VisibilityChecker {
    boolean isVisible();
}
