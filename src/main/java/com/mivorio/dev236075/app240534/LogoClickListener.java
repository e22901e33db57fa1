package com.mivorio.dev236075.app240534;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the maker's site from the About dialog's logo and banner.
 */
final class LogoClickListener implements View.OnClickListener {
    final Context context;

    LogoClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        try {
            LinkOpener.openLink(context, "http://www.appmaker.example");
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT).show();
        }
    }
}
