package com.mivorio.dev236075.app240534;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class LinkOpener {
    /**
     * Shows the link in the app that handles it; throws ActivityNotFoundException when there is
     * none, which each caller handles its own way.
     */
    static void openLink(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    static void startActivity(Context context, Intent intent) {
        // Only an Activity may start another activity within its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
