/*
 * Activity that shows a web page in a WebView. onCreate sets up action bar navigation and a
 * WebView with JavaScript, DOM storage, plugins and zoom, then loads the page URL from a string
 * resource or restores the saved WebView state. The back key steps through the WebView history
 * first. Pause and resume switch the WebView, cookie syncing and SessionTracker together. The menu
 * adds refresh to the default items, and onCreateDialog builds the About dialog for id 0.
 */
package com.mivorio.dev236075.app240534;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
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

public class Website117928 extends SherlockActivity {
   WebView webView;
   /**
    * -1 means not yet resolved; onCreate fills it through ActivityUtils, and onStart uses it to
    * select this activity's navigation item.
    */
   int activityIndex = -1;

   private int pendingActivityIndex = -1;
   
   boolean progressShown = false;
   /**
    * When true at the time the menu is built, the refresh item shows the progress view at once.
    */
   boolean refreshPending = false;
   private MenuItem refreshItem;

   // Calls a no-argument WebView method by name, ignoring it where it is unavailable
   private void invokeWebViewMethod(String methodName) {
      if (webView != null) {
         try {
            // getMethod finds only public no-argument methods. WebView.onPause and onResume became
            // public in API 11, so on older platforms the lookup fails and the call is silently
            // skipped.
            Method method = WebView.class.getMethod(methodName);
            method.invoke(webView);
         }
         catch (NoSuchMethodException e) {}
         catch (IllegalAccessException e) {}
         catch (InvocationTargetException e) {}
      }
   }

   protected final void showProgress() {
      if (refreshItem != null) {
         // Replaces the refresh icon with an indeterminate progress layout; hideProgress clears
         // the action view to bring the icon back. Both do nothing until onCreateOptionsMenu has
         // set refreshItem.
         refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
      }
   }
   
   protected final void hideProgress() {
      if (refreshItem != null) {
         refreshItem.setActionView(null);
      }
   }
   
	@Override
	public void onBackPressed() {
   	// SessionTracker is told before super, because super.onBackPressed may finish the activity.
   	SessionTracker.onActivityBackPressed(this);
		super.onBackPressed();
	}

   /** Called when the activity is first created. */
	@Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.website117928);

      if (activityIndex == -1) {
         activityIndex = ActivityUtils.getActivityIndex(this);
      }
      
      final ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
	      ActivityUtils.configureDisplay(actionBar, false);
	      ActivityUtils.setupNavigationDropdown(actionBar, activityIndex);
      }      
      
      // CookieSyncManager must be created before onResume and onPause call getInstance, so it is
      // set up here first.
      CookieSyncManager.createInstance(this);
      webView = (WebView) findViewById(R.id.webView1);
      webView.setWebChromeClient(new WebChromeClient());

      webView.setWebViewClient(new WebClient(this, (byte) 0));
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
      webView.getSettings().setLightTouchEnabled(true);
      webView.getSettings().setDomStorageEnabled(true);
      // Plugins are switched on with setPluginsEnabled on API 7 and below, and with PluginState on
      // API 8 and above.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
	      webView.getSettings().setPluginsEnabled(true);
      }
      else {
      	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
      }
      webView.getSettings().setBuiltInZoomControls(true);
      webView.getSettings().setSupportZoom(true);
      webView.getSettings().setLoadWithOverviewMode(true);
      webView.getSettings().setUseWideViewPort(true);
      webView.setDownloadListener(new DownloadHandler(this));
      
      // A fresh start loads the configured URL; a recreation restores the history saved in
      // onSaveInstanceState instead of loading the page again.
      if (savedInstanceState == null) {
         webView.loadUrl(getResources().getString(R.string.Website117928_webview_content));
      }
      else {
         webView.restoreState(savedInstanceState);
      }
      SessionTracker.onActivityCreated(this, (LinearLayout) findViewById(R.id.contentLayout));
      AnalyticsHelper.trackActivity(this);
   }
   
   @Override
	protected Dialog onCreateDialog(int id) {
   	Dialog dialog;
      
      // Only id 0 is built here; any other id goes to the default handling.
      switch (id) {
         case 0:
         	dialog = AboutDialogs.createAboutDialog(this);
         	break;
         default:
         	dialog = super.onCreateDialog(id);
         	break;
      }
      
      return dialog;
	}

   /** Build the options menu. */
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
   	final MenuInflater mi = getSupportMenuInflater();
   	
      // The WebView items are inflated before the default items, so they come first in the menu.
      mi.inflate(R.menu.webview_options_menu, menu);
      mi.inflate(R.menu.default_options_menu, menu);
      
      refreshItem = menu.findItem(R.id.refresh);
      // If a refresh was flagged before the menu existed, progress appears as soon as the item is
      // known.
      if (refreshPending) {
         showProgress();
      }
      
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      boolean handled;
      
      // Back moves through the web history while there is any; after that, the key falls through
      // to normal handling, which may leave the activity.
      if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
         webView.goBack();
         handled = true;
      }
      else {
         handled = super.onKeyDown(keyCode, event);
      }
      
      return handled;
   }

   @Override
	public boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      
      switch (item.getItemId()) {
      	case R.id.refresh:
            if (webView != null) {
               webView.reload();
            }
         	handled = true;
         	break;
         default:
         	// Items other than refresh go first to the home handling in ActivityUtils and only
         	// then to the superclass.
         	handled = ActivityUtils.handleHomeSelection(this, item);
      		if (!handled) {
      		  handled = super.onOptionsItemSelected(item);
      		}
      		break;
      }
      
      return handled;
	}

   @Override
   protected void onPause() {
      super.onPause();
      
      // The WebView is paused and cookie syncing stopped before SessionTracker is told, matching
      // the reverse steps in onResume.
      invokeWebViewMethod("onPause");
      CookieSyncManager.getInstance().stopSync();
   	SessionTracker.pauseAll();
   	SessionTracker.onActivityPaused();
   }

   @Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
   }
   
   @Override
   protected void onResume() {
      super.onResume();
      
      invokeWebViewMethod("onResume");
      CookieSyncManager.getInstance().startSync();
   	SessionTracker.onActivityResumed(this);
   }
   
   @Override
   protected void onSaveInstanceState(Bundle outState) {
      // Writes the WebView history into the bundle that onCreate later passes to restoreState.
      webView.saveState(outState);
      super.onSaveInstanceState(outState);
	}
   
   @Override
   protected void onStart() {
      super.onStart();
      
   	SessionTracker.onActivityStarted(this);
      // Runs on every start, so the navigation dropdown shows this activity again after returning
      // from another one.
      ActivityUtils.selectNavigationItem(getSupportActionBar(), activityIndex);
   }
   
   @Override
   protected void onStop() {
      super.onStop();

      SessionTracker.onActivityStopped();
   }
}
