/*
 * Registers an activity that accepts ACTION_SEND for text/plain with Robolectric's package manager
 * and opens a web section through WebSectionTest.open. It then checks that ShareActionProvider
 * lists that activity in the share submenu and starts it with the share text. Two further cases
 * start nothing: an item id with no matching target, and a choice made while an attached
 * ShareProviderCheck reports active.
 */
package com.mivorio.dev355173.app361545;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareListsTheTextTargetAndStartsTheChosenOne() throws Exception {
        ComponentName target = new ComponentName("org.example.notes", "org.example.notes.NoteActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        // Implicit intents resolve only to activities whose filter has the DEFAULT category, so
        // without it the submenu would be empty.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        ShadowPackageManager packageManager = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(target);
        packageManager.addIntentFilterForActivity(target, filter);

        WebSectionTest.Section activity = WebSectionTest.open();
        MenuItem share = activity.menu.findItem(R.id.share);
        ShareActionProvider provider = (ShareActionProvider) share.getActionProvider();
        SubMenu subMenu = share.getSubMenu();
        // Preparing the submenu resolves the send intent against the package manager, and the
        // single registered target gives one item.
        provider.onPrepareSubMenu(subMenu);
        assertEquals(1, subMenu.size());

        // Item id 0 is the first resolved target.
        assertTrue(subMenu.performIdentifierAction(0, 0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals(target, started.getComponent());
        assertEquals(activity.getString(R.string.share_text), started.getStringExtra(Intent.EXTRA_TEXT));

        ShareItemClickListener listener = new ShareItemClickListener(provider);
        // An id with no target is still reported as handled but starts nothing.
        assertTrue(listener.onMenuItemClick(activity.menu.add(0, 1, 0, "no target")));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // An attached check that reports the choice as handled stops the share.
        provider.shareProviderCheck = new ShareProviderCheck() {
            @Override
            public boolean isActive() {
                return true;
            }
        };
        // With isActive returning true, choosing the listed target starts no activity.
        listener.onMenuItemClick(subMenu.getItem(0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
