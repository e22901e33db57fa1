/*
 * Starts URL views and other intents from any Context. openLink and startActivity let
 * ActivityNotFoundException through; the OrToast variants catch it and show a short Toast instead.
 */
package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class LinkOpener {
    /**
     * Shows the link in the app that handles it; throws ActivityNotFoundException when there is
     * none, which each caller handles its own way.
     */
    static void openLink(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** As openLink, but a missing app only gets a Toast. */
    static void openLinkOrToast(Context context, String url) {
        startActivityOrToast(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** As startActivity, but a missing app only gets a Toast. */
    static void startActivityOrToast(Context context, Intent intent) {
        try {
            startActivity(context, intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is caught; any other exception from startActivity propagates.
            Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT).show();
        }
    }

    static void startActivity(Context context, Intent intent) {
        // Only an Activity may start another activity within its own task.
        if (!(context instanceof Activity)) {
            // Without the flag, starting from a non-Activity context fails with an
            // AndroidRuntimeException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
