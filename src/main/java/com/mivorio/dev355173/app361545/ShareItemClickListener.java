/*
 * On a menu click, asks ShareIntentFactory, for the provider's context and history file, for an
 * intent tied to the item id and starts it if it is not null; always returns true.
 */
package com.mivorio.dev355173.app361545;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener
    implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareItemClickListener(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent = ShareIntentFactory.get(this.provider.context, this.provider.historyFileName).createIntent(item.getItemId());
        if (intent != null)
            this.provider.context.startActivity(intent);
        return true;
    }
}
