/*
 * Turns feed date strings into Dates and Dates into display text. parse tries each known feed form
 * in turn. formatForDisplay picks a plural resource for recent dates and otherwise uses the
 * locale's medium date plus its short time.
 */
package com.mivorio.dev236075.app240534;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class DateHelper {
    /**
     * RFC 822 dates of RSS, with or without the day name (a zone as name or offset), and ISO 8601.
     */
    private static final String[] FEED_DATE_FORMATS = {"EEE, d MMM yyyy HH:mm:ss z", "d MMM yyyy HH:mm:ss z",
            "yyyy-MM-dd'T'HH:mm:ssXXX"};

    /** Null when the date has none of the feed forms. */
    static Date parse(String date) {
        // The forms are tried in order and the first one that parses wins; a ParseException only
        // moves on to the next form.
        for (int i = 0; i < FEED_DATE_FORMATS.length; i++) {
            try {
                // A new formatter on each attempt shares no state between calls. Locale.US lets
                // English day and month names parse under any device locale, and trim drops
                // whitespace around the element text. A null date throws here.
                return new SimpleDateFormat(FEED_DATE_FORMATS[i], Locale.US).parse(date.trim());
            } catch (ParseException e) {
            }
        }
        return null;
    }

    /**
     * now is the moment the age is measured from. Example: a pubDate 45 seconds before now gives
     * seconds_ago with 45; one 2 days 5 hours old gives days_ago with 2, then pubDate's short
     * time.
     */
    static String formatForDisplay(Context context, Date pubDate, Date now) {
        String prettyDate = null;
        if (context != null) {
            // A negative difference, a date in the future, skips the relative form and
            // gets the absolute date below.
            long timeDiff = now.getTime() - pubDate.getTime();
            if (timeDiff >= 0L) {
                // Relative buckets: under 1 minute in seconds, under 1 hour in
                // minutes, under 1 day in hours, under 3 days in days plus time; e.g.
                // 90 minutes gives 1 hour.
                if (timeDiff < DateUtils.MINUTE_IN_MILLIS) {
                    long seconds = timeDiff / DateUtils.SECOND_IN_MILLIS;
                    // Division truncates, and the count both picks the plural form and fills the
                    // format argument.
                    prettyDate = context.getResources().getQuantityString(R.plurals.seconds_ago,
                            (int) seconds, new Object[]{Long.valueOf(seconds)});
                } else if (timeDiff < DateUtils.HOUR_IN_MILLIS) {
                    long minutes = timeDiff / DateUtils.MINUTE_IN_MILLIS;
                    if (minutes >= 0L) {
                        prettyDate = context.getResources().getQuantityString(R.plurals.minutes_ago,
                                (int) minutes, new Object[]{Long.valueOf(minutes)});
                    }
                } else if (timeDiff < DateUtils.DAY_IN_MILLIS) {
                    long hours = timeDiff / DateUtils.HOUR_IN_MILLIS;
                    if (hours >= 0L) {
                        prettyDate = context.getResources().getQuantityString(R.plurals.hours_ago,
                                (int) hours, new Object[]{Long.valueOf(hours)});
                    }
                } else if (timeDiff < 3 * DateUtils.DAY_IN_MILLIS) {
                    long days = timeDiff / DateUtils.DAY_IN_MILLIS;
                    if (days >= 0L) {
                        prettyDate = context.getResources().getQuantityString(R.plurals.days_ago,
                                (int) days, new Object[]{Long.valueOf(days)})
                                + " - " + DateFormat.getTimeInstance(DateFormat.SHORT).format(pubDate);
                    }
                }
            }
        }
        // Dates 3 days old or more, future dates, or no context: medium date plus
        // short time.
        if (prettyDate == null) {
            // Both formats use the device's default locale and time zone.
            prettyDate = DateFormat.getDateInstance(DateFormat.MEDIUM).format(pubDate) + " - "
                    + DateFormat.getTimeInstance(DateFormat.SHORT).format(pubDate);
        }
        return prettyDate;
    }
}
