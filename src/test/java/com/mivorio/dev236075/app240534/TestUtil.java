/*
 * Shared helpers for the Robolectric tests. writeFeed builds an RSS 2.0 file at the fixed path
 * FEED and overwrites it on every call, so a test can change what the next load sees. The other
 * helpers make AsyncTasks synchronous, pump the main looper until a condition holds, and find a
 * shown view by type.
 */
package com.mivorio.dev236075.app240534;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

final class TestUtil {
    /** Where feed_url points. */
    static final String FEED = "/tmp/app240534-feed.xml";

    static String item(String title, String link, String summary, String content, String pubDate, String thumb) {
        // Values are spliced in as is, without escaping. A null content or thumb leaves out its
        // element, but a null summary or pubDate is written as the text "null".
        return "<item><title>" + title + "</title><link>" + link + "</link><description>" + summary
                + "</description>" + ((content != null) ? "<content:encoded><![CDATA[" + content + "]]></content:encoded>" : "")
                + "<pubDate>" + pubDate + "</pubDate>"
                + ((thumb != null) ? "<media:thumbnail url=\"" + thumb + "\"/>" : "") + "</item>";
    }

    static void writeFeed(String... items) throws IOException {
        StringBuilder feed = new StringBuilder("<?xml version=\"1.0\"?><rss version=\"2.0\""
                + " xmlns:content=\"http://purl.org/rss/1.0/modules/content/\""
                + " xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>Test</title>");
        for (String item : items) {
            feed.append(item);
        }
        write(FEED, feed.append("</channel></rss>").toString().getBytes("UTF-8"));
    }

    static void write(String path, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
        }
    }

    /** AsyncTasks then run at once on the calling thread. */
    static void runTasksAtOnce() {
        // Because the task runs on the calling thread, execute() returns only once its background
        // part has finished.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    /**
     * Runs the main looper, its clock and real time on until the condition holds, for work that
     * other threads or timed steps hand to it.
     */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        // At most 300 rounds, each advancing the looper clock 10 ms and sleeping 10 ms, so about 3
        // s of real time. On timeout it returns without failing, and callers must assert
        // themselves.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, with the parent before its children. A match that is not shown is skipped,
        // but its children are still searched; the result is null if nothing matches.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
