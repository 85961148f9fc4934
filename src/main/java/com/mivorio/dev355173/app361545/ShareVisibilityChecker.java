/*
 * Visible only when the provider has a shareProviderCheck and that check is active; with no check
 * it stays hidden.
 */
package com.mivorio.dev355173.app361545;

final class ShareVisibilityChecker
    implements VisibilityChecker {
    final ShareActionProvider provider;

    ShareVisibilityChecker(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean isVisible() {
        if (this.provider.shareProviderCheck != null) {
            return this.provider.shareProviderCheck.isActive();
        }
        return false;
    }
}
