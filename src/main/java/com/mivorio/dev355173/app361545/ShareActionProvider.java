/*
 * Supplies the Share menu item as a submenu of the apps that accept a plain-text share. The share
 * intent and its target list live in the ShareIntentFactory named by historyFileName, so every
 * provider using that name sees the intent set last. onPrepareSubMenu rebuilds the items from the
 * factory's targets each time it runs.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * The Share item's provider: its submenu lists the apps that take the share text.
 */
public final class ShareActionProvider extends ActionProvider {
    static final String DEFAULT_SHARE_HISTORY_FILE_NAME = "share_history.xml";

    final Context context;
    final String historyFileName = DEFAULT_SHARE_HISTORY_FILE_NAME;
    ShareProviderCheck shareProviderCheck;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_text));
        // The default intent carries the share_text string; setShareIntent can replace it later.
        setShareIntent(intent);
    }

    public void setShareIntent(Intent intent) {
        ShareIntentFactory factory = ShareIntentFactory.get(context, historyFileName);
        factory.setIntent(intent);
        // Each call also installs a new visibility checker tied to this provider, replacing any
        // earlier provider's checker.
        factory.setVisibilityChecker(new ShareVisibilityChecker(this));
    }

    @Override
    public View onCreateActionView() {
        // With no action view, the item opens its submenu.
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first so that preparing again does not add the apps twice.
        subMenu.clear();
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> targets = ShareIntentFactory.get(context, historyFileName).getTargets();
        ShareItemClickListener listener = new ShareItemClickListener(this);
        for (int i = 0; i < targets.size(); i++) {
            ResolveInfo target = targets.get(i);
            // Each item's id and order are its index in the target list; one click listener serves
            // them all.
            subMenu.add(0, i, i, target.loadLabel(packageManager))
                    .setIcon(target.loadIcon(packageManager))
                    .setOnMenuItemClickListener(listener);
        }
    }
}
