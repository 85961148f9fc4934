/*
 * Robolectric tests that build the web-section activities and drive them through their WebView's
 * shadow, faking client callbacks to check the first URL loaded, the progress and ready flags, the
 * error dialog and the download intent. The Section subclass captures the ActionBarSherlock menu
 * so the refresh item, back key and home item can be checked, including progress reported before
 * the menu exists.
 */
package com.mivorio.dev355173.app361545;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebSectionTest {

    /** Keeps the ActionBarSherlock menu that the section builds. */
    public static class Section extends Facebook41994 {
        Menu menu;

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            // Kept before delegating, and super's result is returned unchanged, so the section's
            // own menu handling still runs.
            this.menu = menu;
            return super.onCreateOptionsMenu(menu);
        }
    }

    static Section open() {
        // setup() runs the whole lifecycle through visible, so by return the page is loaded and
        // the tests expect menu to be filled.
        return Robolectric.buildActivity(Section.class).setup().get();
    }

    @Test
    public void eachSectionLoadsItsPageTracksProgressAndReportsErrors() throws Exception {
        // The raw Class array is paired by index with pages, so both arrays must keep the same
        // length and order.
        Class[] sections = { Facebook41994.class, Facebook41995.class, Facebook41997.class };
        int[] pages = { R.string.Facebook41994_webview_content, R.string.Facebook41995_webview_content,
                R.string.Facebook41997_webview_content };
        for (int i = 0; i < sections.length; i++) {
            Activity activity = (Activity) Robolectric.buildActivity(sections[i]).setup().get();
            WebView webView = (WebView) activity.findViewById(R.id.webView1);
            ShadowWebView shadow = shadowOf(webView);
            assertEquals(activity.getString(pages[i]), shadow.getLastLoadedUrl());

            shadow.getWebChromeClient().onProgressChanged(webView, 40);
            // getDeclaredField finds only fields declared on the class itself, so each section
            // must declare showProgressOnMenu and ready; renaming either fails here at run time,
            // not at compile time.
            assertTrue(sections[i].getDeclaredField("showProgressOnMenu").getBoolean(activity));
            shadow.getWebChromeClient().onProgressChanged(webView, 100);
            assertFalse(sections[i].getDeclaredField("showProgressOnMenu").getBoolean(activity));
            shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
            assertTrue(sections[i].getDeclaredField("ready").getBoolean(activity));

            // -2 is WebViewClient.ERROR_HOST_LOOKUP; any received error must raise an alert
            // dialog, which is dismissed before the next section is checked.
            shadow.getWebViewClient().onReceivedError(webView, -2, "host lookup", "https://example.invalid/");
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ShadowAlertDialog.getLatestAlertDialog().dismiss();

            // A download must be handed to another app as an ACTION_VIEW intent carrying its URL
            // rather than loaded in the WebView.
            shadow.getDownloadListener().onDownloadStart("https://example.invalid/f.pdf", "agent", "", "application/pdf", 10);
            Intent viewer = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("https://example.invalid/f.pdf", viewer.getDataString());
        }
    }

    @Test
    public void menuRefreshesShowsProgressGoesBackAndHome() {
        Section activity = open();
        ShadowWebView shadow = shadowOf(activity.webView);
        MenuItem refresh = activity.menu.findItem(R.id.refresh);

        // Progress below 100 must put an action view on the refresh item, and 100 must remove it.
        shadow.getWebChromeClient().onProgressChanged(activity.webView, 10);
        assertNotNull(refresh.getActionView());
        shadow.getWebChromeClient().onProgressChanged(activity.webView, 100);
        assertNull(refresh.getActionView());

        assertTrue(activity.onOptionsItemSelected(refresh));
        assertEquals(1, shadow.getReloadInvocations());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history available, back is consumed by going back in the WebView instead of
        // finishing the activity.
        shadow.setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // An unknown id is not handled, while android.R.id.home is handled and finishes the
        // activity.
        assertFalse(activity.onOptionsItemSelected(activity.menu.add(0, 12345, 0, "other")));
        assertTrue(activity.onOptionsItemSelected(activity.menu.add(0, android.R.id.home, 0, "home")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressAskedBeforeTheMenuExistsShowsOnceItDoes() {
        ActivityController<Section> controller = Robolectric.buildActivity(Section.class).create();
        Section activity = controller.get();
        // Only create has run, so the options menu does not exist yet when progress 30 arrives.
        assertNull(activity.menu);
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 30);
        controller.start().resume().visible();
        // Idling the main looper runs any posted menu work, after which the refresh item must show
        // the progress asked for earlier.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.menu.findItem(R.id.refresh).getActionView());
    }

    @Test
    public void pageExtraLoadsTheBundledAsset() {
        Intent intent = new Intent().putExtra("com.mivorio.dev355173.app361545.NAVIGATION_PAGE", "/index.html");
        Section activity = Robolectric.buildActivity(Section.class, intent).setup().get();
        assertEquals("file:///android_asset/Facebook41994/index.html", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
