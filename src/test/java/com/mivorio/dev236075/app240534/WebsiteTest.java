/*
 * Exercises the Website117928 WebView screen through Robolectric shadows: the page and settings it
 * loads, restoring state, refreshing with progress, the back key, the navigation dropdown, the
 * home and about items, and how special links and downloads become intents. The shadow WebView
 * records loads, reloads and history instead of fetching anything, so the assertions read those
 * records. start() runs setup() and then idles the main looper so posted work is done before
 * checking.
 */
package com.mivorio.dev236075.app240534;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {
    private static final String PAGE = "http://localhost:8080/";

    private Website117928 start() {
        Website117928 activity = Robolectric.buildActivity(Website117928.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loadsConfiguredPageWithItsSettings() {
        WebView webView = start().webView;
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getBuiltInZoomControls());
        assertTrue(settings.getUseWideViewPort());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof WebClient);
    }

    @Test
    public void recreationRestoresSavedPageInsteadOfReloading() {
        ActivityController<Website117928> controller = Robolectric.buildActivity(Website117928.class).setup();
        // Two history entries mean a restore must bring back the second page and still allow going
        // back.
        shadowOf(controller.get().webView).pushEntryToHistory(PAGE);
        shadowOf(controller.get().webView).pushEntryToHistory(PAGE + "second");
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        assertTrue(state.containsKey("android:viewHierarchyState"));
        Website117928 restored = Robolectric.buildActivity(Website117928.class).setup(state).get();
        // A fresh load would show PAGE, so finding the second entry shows that the state was
        // restored rather than reloaded.
        assertEquals(PAGE + "second", shadowOf(restored.webView).getLastLoadedUrl());
        assertTrue(restored.webView.canGoBack());
    }

    @Test
    public void refreshReloadsAndShowsProgressWhileLoading() {
        Website117928 activity = start();
        WebClient client = (WebClient) shadowOf(activity.webView).getWebViewClient();
        // Acts as though the refresh item had been chosen from the options menu.
        activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.refresh, 0);
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());

        client.onPageStarted(activity.webView, PAGE, null);
        assertNotNull(TestUtil.find(activity.getWindow().getDecorView(), ProgressBar.class));
        client.onPageFinished(activity.webView, PAGE);
        // find only returns shown views, so null here means the progress bar was hidden once
        // loading finished.
        assertNull(TestUtil.find(activity.getWindow().getDecorView(), ProgressBar.class));
    }

    @Test
    public void progressOfLoadStartedBeforeMenuShowsOnceMenuExists() {
        // Only create() has run, so the menu does not exist yet when the page starts. The progress
        // must still appear after the later lifecycle steps build it.
        ActivityController<Website117928> controller = Robolectric.buildActivity(Website117928.class).create();
        Website117928 activity = controller.get();
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, PAGE, null);
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(TestUtil.find(activity.getWindow().getDecorView(), ProgressBar.class));
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() {
        Website117928 activity = start();
        shadowOf(activity.webView).pushEntryToHistory(PAGE);
        shadowOf(activity.webView).pushEntryToHistory(PAGE + "second");
        // true means the key was used to go back in history, so the activity stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(PAGE, activity.webView.getUrl());
        assertFalse(activity.isFinishing());

        // History is now at its first entry, so a full down and up pair reaches the default back
        // handling, which finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dropdownListsScreensAndOpensTheChosenOne() {
        Website117928 activity = start();
        com.actionbarsherlock.app.ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(2, actionBar.getNavigationItemCount());
        actionBar.setSelectedNavigationItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RSSClassicActivity.class.getName(), next.getComponent().getClassName());
        // After index 1 opens RSSClassicActivity, the selection is set back to 0 (this screen).
        assertEquals(0, actionBar.getSelectedNavigationIndex());
    }

    @Test
    public void homeOpensLauncher() {
        Website117928 activity = start();
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP must be set so the launcher activity comes back instead of being stacked anew.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aboutShowsVersionAndLinksAndLogoOpensMakerSite() {
        Website117928 activity = start();
        activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.about, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("About App 240534", shadowOf(dialog).getTitle().toString());
        assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());
        assertEquals("Developed by Mivorio", ((TextView) dialog.findViewById(R.id.app_developer)).getText().toString());
        dialog.findViewById(R.id.mivorio_logo).performClick();
        assertEquals("http://www.appmaker.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void phoneMailAndDownloadLinksBecomeIntentsAndMissingAppGivesToast() {
        Website117928 activity = start();
        WebView webView = activity.webView;
        // true means the app handles the link itself with an intent; an ordinary page URL gives
        // false, leaving the WebView to load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:a@b.example"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PAGE + "page"));
        shadowOf(webView).getDownloadListener().onDownloadStart(PAGE + "file.zip", "", "", "application/zip", 10);
        assertEquals(PAGE + "file.zip", shadowOf(activity).getNextStartedActivity().getDataString());

        // From here, starting an activity that nothing resolves throws: tel: then gives the error
        // toast, while a download starts nothing and shows no check here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123");
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());
        shadowOf(webView).getDownloadListener().onDownloadStart(PAGE + "other.zip", "", "", "application/zip", 10);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
