/*
 * Robolectric tests of the feed list and DateHelper. Each test writes a feed with TestUtil, opens
 * RSSClassicActivity and reads the rows. The tests cover titles, descriptions and dates, thumbnail
 * caching and the tag check, keeping the top row in place when a refresh adds entries, ignoring a
 * broken feed, tapping a row, and the date forms that DateHelper accepts.
 */
package com.mivorio.dev236075.app240534;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * A fixed past date, used wherever a test needs the absolute date and time form rather than
     * relative text.
     */
    static final String OLD_DATE = "Tue, 10 Jun 2003 04:00:00 GMT";

    static String rfc822(Date date) {
        // The US locale keeps English day and month names whatever the default locale is.
        return new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US).format(date);
    }

    private RSSClassicActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        TestUtil.runTasksAtOnce();
    }

    private void open() {
        activity = Robolectric.buildActivity(RSSClassicActivity.class).setup().get();
        // Idling the main looper runs the posted results of the load that onCreate started.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.pullToRefreshView.getRefreshableView();
    }

    private String text(int row, int viewId) {
        TextView view = (TextView) list.getChildAt(row).findViewById(viewId);
        // Returns null for a hidden view, so a test can assert that a field is not shown.
        return (view.getVisibility() == View.VISIBLE) ? view.getText().toString() : null;
    }

    @Test
    public void listsFeedItemsWithTheirDates() throws Exception {
        // The escaped title must render without markup, the summary's leading spaces must be
        // trimmed, and an entry from five minutes ago must show relative text.
        TestUtil.writeFeed(
                TestUtil.item("First &lt;b&gt;entry&lt;/b&gt;", "http://localhost/1", "  Summary one", null,
                        rfc822(new Date(System.currentTimeMillis() - 5 * 60000L)), null),
                TestUtil.item("Second", "http://localhost/2", "Second", null, OLD_DATE, null));
        open();
        assertEquals(2, list.getCount());
        assertEquals("First entry", text(0, R.id.entry_title));
        assertEquals("Summary one", text(0, R.id.entry_description));
        assertEquals("5 minutes ago", text(0, R.id.entry_date));
        // The second item's summary repeats its title, and its row shows no description.
        assertNull(text(1, R.id.entry_description));
        Date old = DateHelper.parse(OLD_DATE);
        // An older entry shows the medium date, " - ", then the short time, in the default locale.
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(old) + " - "
                + DateFormat.getTimeInstance(DateFormat.SHORT).format(old), text(1, R.id.entry_date));
    }

    @Test
    public void thumbnailIsCachedAndSetOnlyWhileViewBelongsToLoader() throws Exception {
        // A 4 by 4 PNG on disk gives the item a file URI as its thumbnail URL.
        File image = new File("target/thumb.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", image);
        TestUtil.writeFeed(TestUtil.item("Pictured", "http://localhost/p", "", null, OLD_DATE,
                image.toURI().toString()));
        open();
        long id = list.getItemIdAtPosition(0);
        String key = ContentUris.withAppendedId(EntryContract.CONTENT_URI, id).toString();
        assertTrue(EntryListAdapter.thumbnailCache.containsKey(key));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.thumbnail)).getDrawable());

        // This view was never tagged with the new loader, so the loaded bitmap must not be set on
        // it.
        ImageView other = new ImageView(activity);
        new ThumbnailLoader((EntryListAdapter) list.getAdapter(), other)
                .execute(ContentUris.withAppendedId(EntryContract.CONTENT_URI, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(other.getDrawable());
    }

    @Test
    public void refreshWithChangedFeedKeepsTopRowInPlace() throws Exception {
        String[] items = new String[14];
        for (int i = 0; i < items.length; i++) {
            items[i] = TestUtil.item("Item " + i, "http://localhost/" + i, "", null, OLD_DATE, null);
        }
        // The first feed holds Items 2 to 13, twelve rows; selecting position 3 puts Item 5 at the
        // top of the list.
        TestUtil.writeFeed(java.util.Arrays.copyOfRange(items, 2, 14));
        open();
        list.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Item 5", text(0, R.id.entry_title));

        // The full feed adds Items 0 and 1 above the others, and the top row must still show Item
        // 5, not whatever now sits at the old index.
        TestUtil.writeFeed(items);
        activity.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(14, list.getCount());
        assertEquals("Item 5", text(0, R.id.entry_title));
    }

    @Test
    public void brokenFeedLeavesListAsItWas() throws Exception {
        TestUtil.writeFeed(TestUtil.item("Kept", "http://localhost/k", "", null, OLD_DATE, null));
        open();
        // A cut-off document fails to parse, so the earlier row must remain.
        TestUtil.write(TestUtil.FEED, "<rss><channel><item><title>Cut".getBytes("UTF-8"));
        activity.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getCount());
        assertEquals("Kept", text(0, R.id.entry_title));
    }

    @Test
    public void tapOpensContentScreenAtThatEntry() throws Exception {
        TestUtil.writeFeed(TestUtil.item("A", "http://localhost/a", "", null, OLD_DATE, null),
                TestUtil.item("B", "http://localhost/b", "", null, OLD_DATE, null));
        open();
        // The tapped position travels to the content screen as the "position" extra.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RSSClassicContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void parsesFeedDateFormsAndNothingElse() {
        // All three forms name the same instant: 04:00 in GMT, 06:00 at +0200, and 04:00 with a Z
        // suffix; free text such as "yesterday" yields null.
        long expected = 1055217600000L;
        assertEquals(expected, DateHelper.parse("Tue, 10 Jun 2003 04:00:00 GMT").getTime());
        assertEquals(expected, DateHelper.parse("10 Jun 2003 06:00:00 +0200").getTime());
        assertEquals(expected, DateHelper.parse("2003-06-10T04:00:00Z").getTime());
        assertNull(DateHelper.parse("yesterday"));
    }
}
