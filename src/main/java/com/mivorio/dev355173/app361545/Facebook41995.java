/*
 * Hosts a WebView that shows local asset pages or a configured URL inside an action-bar activity,
 * with ads and analytics hooked into the lifecycle. onCreate sets up the action bar, configures
 * the WebView's clients and settings, then picks what to show: a page named by an intent extra,
 * else saved history, else the default URL. Pause and resume go to the WebView through reflection
 * and start or stop cookie syncing. Back first walks the WebView history, and the refresh menu
 * item reloads the page. showProgress and hideProgress only work after onCreateOptionsMenu has
 * stored refreshItem.
 */
package com.mivorio.dev355173.app361545;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Facebook41995 extends SherlockActivity {
/**
 * Static, so every instance of this activity shares one policy; onCreate asks it, with the key
 * "list", whether the home button acts as up.
 */
private static HomeAsUpPolicy homeAsUpPolicy = new HomeAsUpPolicy();
    
/**
 * -1 means not yet resolved; onCreate fills it once from ActionBarHelper and onStart reapplies it
 * each time the activity becomes visible.
 */
int homeIcon = -1;
	@SuppressWarnings("unused")
	private int unusedIcon = -1;	
    boolean ready = false;
    /**
     * Read only in onCreateOptionsMenu; when true the refresh item starts out showing the progress
     * view instead of its icon.
     */
    boolean showProgressOnMenu = false;
    /**
     * Null until onCreateOptionsMenu runs, and stays null if neither menu has a refresh item; both
     * progress methods do nothing while it is null.
     */
    private MenuItem refreshItem;
    /**
     * Read once in onCreate before the settings are applied, so changing it later does not affect
     * the view already built.
     */
    boolean geolocationEnabled = false;
    WebView webView;
    /**
     * One switch drives four zoom and viewport settings in onCreate.
     */
    private boolean zoomEnabled = true;

    @SuppressWarnings("unchecked")
	private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                Class cls = WebView.class;
                Method m = cls.getMethod(name);
                m.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            }
        }
    }
    
    /**
     * Swaps the refresh item's view for the indeterminate progress layout.
     */
    protected final void showProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    /**
     * A null action view puts the refresh item's normal icon back.
     */
    protected final void hideProgress() {
       if (refreshItem != null)
           refreshItem.setActionView(null);
    }

	@Override
	public void onBackPressed() {
		// The ad manager sees the press before the default handling, which may finish the
		// activity.
		AdManager.onBackPressed(this);

		super.onBackPressed();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.facebook41995);

		if (homeIcon == -1) {
			homeIcon = ActionBarHelper.getHomeIcon(this);
			}

		final ActionBar ab = getSupportActionBar();
		// getSupportActionBar can return null, and then all action bar setup is skipped.
		if (ab != null) {
			ActionBarHelper.configureActionBar(ab, false, homeAsUpPolicy.shouldUseHomeAsUp(this, "list"));
			ActionBarHelper.setHomeIcon(ab, homeIcon);
		}
		
		// Must run before onResume and onPause, which call CookieSyncManager.getInstance() and
		// rely on this instance existing.
		CookieSyncManager.createInstance(this);
        // The layout must contain a WebView with id webView1; onKeyDown and onSaveInstanceState
        // use webView without a null check.
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Facebook41995ChromeClient(this));
        
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        
        webView.setWebViewClient(new Facebook41995WebClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name, so a package "a.b" gives
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        // setPluginState only exists from API level 8, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON); // plugins enabled
        }
        
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        webView.setDownloadListener(new Facebook41995DownloadListener(this));
        // getStringExtra returns null when the extra is absent, which is why the test below checks
        // for null as well as for the empty string.
        String pagePath = "";
		Intent intent = getIntent();
		if (intent != null) {
			pagePath = intent.getStringExtra("com.mivorio.dev355173.app361545.NAVIGATION_PAGE");
			}
        if (pagePath != null && !pagePath.equals("")) {
			String urlPath = "file:///android_asset/Facebook41995" + pagePath;
			webView.loadUrl(urlPath);
    		}
        else if (savedInstanceState != null)
        {
       		// Restores the history that onSaveInstanceState wrote into the same bundle.
       		webView.restoreState(savedInstanceState);
     		}
   	    else
   	    {
			// Fallback when there is no page extra and no saved state: the URL comes from a string
			// resource.
			webView.loadUrl(getString(R.string.Facebook41995_webview_content));	        	    
   	    }

        // The banner goes into contentLayout after the WebView is set up.
        AdManager.showBanner(this, (LinearLayout) findViewById(R.id.contentLayout), SlideDirection.NONE, false);
        
		Analytics.trackActivity(this);	

    }
	
    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
			// Id 0 is the only dialog built here; any other id goes to the superclass.
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
			}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater menuInflater = getSupportMenuInflater();
        // Both menus inflate into the same menu, and the refresh item is looked up across both.
        menuInflater.inflate(R.menu.webview_options_menu, menu);
        menuInflater.inflate(R.menu.default_options_menu, menu);

        refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu) showProgress();
		
		return super.onCreateOptionsMenu(menu);
   }
    
	@Override
	protected void onDestroy() {
		AdManager.onActivityPaused(this);

		super.onDestroy();
	}
	

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back with WebView history goes back one page and consumes the key; otherwise, and for
        // every other key, the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
        	webView.goBack(); // perform back operation on WebView
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True means handled. Refresh always reports true, even when webView is null; other items
        // return false only when both ActionBarHelper and the superclass decline them.
        boolean result = true;
        switch (item.getItemId())
        	{
        		case R.id.refresh:
        			if (webView != null)
        			{
        				webView.reload();
        			}
        			break;
        		default:
    				if (!ActionBarHelper.handleOptionsItem(this, item) && !super.onOptionsItemSelected(item))
    				{
    					result = false;
    				}
        	}
        return result;
    }

	@Override
	protected void onPause() {
		// Any interstitial is dismissed before the activity pauses.
		AdManager.dismissInterstitial();
		AdManager.onStart(this);

		super.onPause();
	    // The WebView is paused and cookie syncing stopped after the superclass pause; onResume
	    // reverses both.
	    invokeWebViewMethod("onPause");
	    CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
    
	@Override
	protected void onResume() {
		super.onResume();
        // Mirrors onPause: resumes the WebView and restarts cookie syncing.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

  AdManager.onResume(this);
  
	}
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView history that onCreate restores, but only when no page extra is given.
        webView.saveState(outState);
    }
    
    @Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including a return from the background, so an interstitial may show
		// each time.
		AdManager.showInterstitial(this);
  		
		ActionBarHelper.applyHomeIcon(getSupportActionBar(), homeIcon);
}
    
	@Override
	protected void onStop() {
		super.onStop();
		AdManager.onPause();
	}

}
