/*
 * One pager page showing a single entry. newInstance packs the title, link, content, date and
 * style sheet into the arguments bundle, so a recreated fragment can rebuild the page from them.
 * onCreateView shows the title with its HTML rendered, shows the date, and loads the content into
 * a WebView inside a generated page whose style element holds contentSettings.
 * ContentWebViewClient calls onLoadStarted and onLoadFinished, which switch the host activity's
 * indeterminate spinner on and off.
 */
package com.mivorio.dev236075.app240534;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * One entry: its title, date and content, the content in a WebView.
 */
public final class RSSContentFragment extends Fragment {
    /** True while the WebView loads the page, as ContentWebViewClient reports. */
    boolean loading = false;

    static RSSContentFragment newInstance(String title, String link, String content, String date,
            String contentSettings) {
        // Values travel in the arguments rather than in fields, because the framework keeps the
        // arguments when it recreates a fragment.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("link", link);
        args.putString("content", content);
        args.putString("date", date);
        args.putString("contentSettings", contentSettings);
        RSSContentFragment fragment = new RSSContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.rss_content_fragment, container, false);
        // A null title shows as empty text; otherwise tags and entities are rendered, so a title
        // such as "First &lt;b&gt;entry&lt;/b&gt;" appears with the markup applied.
        String title = args.getString("title");
        ((TextView) view.findViewById(R.id.content_title)).setText((title != null) ? Html.fromHtml(title) : "");
        ((TextView) view.findViewById(R.id.content_date)).setText(args.getString("date"));

        String content = args.getString("content");
        WebView webView = (WebView) view.findViewById(R.id.content_webview);
        webView.setWebViewClient(new ContentWebViewClient(this, (byte) 0));
        // The entry's link serves as base URL, so relative image and link paths resolve against
        // the entry; null content yields an empty body rather than the text "null".
        webView.loadDataWithBaseURL(args.getString("link"), "<html><head><style>" + args.getString("contentSettings")
                + "</style></head><body>" + ((content != null) ? content : "") + "</body></html>", "text/html", "utf-8", null);
        return view;
    }

    void onLoadStarted() {
        showProgress(true);
    }

    void onLoadFinished() {
        showProgress(false);
    }

    private void showProgress(boolean shown) {
        // getActivity is null once the fragment is detached, for example when a load finishes
        // after its page has left the pager, and the spinner is then left alone.
        SherlockFragmentActivity activity = (SherlockFragmentActivity) getActivity();
        if (activity != null) {
            activity.setSupportProgressBarIndeterminateVisibility(shown);
        }
    }
}
