package com.mivorio.dev355173.app361545;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener
    implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider paramShareActionProvider) {
        this.provider = paramShareActionProvider;
    }

    /**
     * The menu item id selects the intent, and a null intent starts nothing. The click is reported
     * as handled either way.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem paramMenuItem) {
        Intent localIntent = ShareIntentFactory.get(this.provider.c, this.provider.d).createIntent(paramMenuItem.getItemId());
        if (localIntent != null)
            this.provider.c.startActivity(localIntent);
        return true;
    }
}
