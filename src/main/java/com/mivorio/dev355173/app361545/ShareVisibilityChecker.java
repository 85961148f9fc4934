package com.mivorio.dev355173.app361545;

final class ShareVisibilityChecker
    implements VisibilityChecker {
    final ShareActionProvider provider;

    ShareVisibilityChecker(ShareActionProvider paramShareActionProvider) {
        this.provider = paramShareActionProvider;
    }

    /**
     * Returns false while the provider has no ShareProviderCheck attached; otherwise returns that
     * check's isActive result.
     */
    @Override
    public final boolean isVisible() {
        if (this.provider.e != null) {
            ShareProviderCheck localShareProviderCheck = this.provider.e;
            ShareActionProvider localShareActionProvider = this.provider;
            return localShareProviderCheck.isActive();
        }
        return false;
    }
}
