/*
 * Date conversions built on SimpleDateFormat instances taken from DateFormatCache. formatDate
 * rewrites feed dates into STORED_FORMAT, parseDate reads that form back, and formatRelativeTime
 * turns the gap between two dates into short English text. All parsing goes through parse, which
 * makes the cached format strict and turns a failure into null.
 */
package com.mivorio.dev355173.app361545;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Converts feed dates to the stored form (yyyy-MM-dd HH:mm:ss, UTC) and back, and tells how long
 * ago a date was.
 */
final class DateFormatter {
    static final String STORED_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String RFC_822 = "dd MMM yyyy HH:mm:ss Z";
    private static final String RFC_822_ZONE_NAME = "dd MMM yyyy HH:mm:ss z";
    private static final String RFC_3339 = "yyyy-MM-dd'T'HH:mm:ssZ";

    static String getCurrentDate() {
        return DateFormatCache.getFormat(STORED_FORMAT, false).format(new Date());
    }

    /**
     * Reads an RSS (RFC 822) or Atom (RFC 3339) date into the stored form; text that is neither
     * comes back unchanged.
     */
    static String formatDate(String text) {
        String trimmed = text.trim();
        Date date;
        // Index 10 is just after yyyy-MM-dd, so 2012-05-04T10:20:30.123+02:00 takes this branch
        // and becomes 2012-05-04T10:20:30+0200 before parsing.
        if (trimmed.indexOf('T') == 10) {
            // Fraction dropped, Z and +hh:mm written as +hhmm
            String rfc3339 = trimmed.replaceFirst("\\.\\d+", "").replaceFirst("[Zz]$", "+0000")
                    .replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2");
            date = parse(RFC_3339, rfc3339);
        } else {
            // The day name is optional
            String rfc822 = trimmed.replaceFirst("^[A-Za-z]+,\\s*", "");
            date = parse(RFC_822, rfc822);
            if (date == null) {
                // Retried with a zone name such as GMT when the numeric +hhmm form fails.
                date = parse(RFC_822_ZONE_NAME, rfc822);
            }
        }
        // Text that fails to parse comes back exactly as given, not trimmed.
        return date == null ? text : DateFormatCache.getFormat(STORED_FORMAT, false).format(date);
    }

    /**
     * Reads the stored form; null when the text is not in it.
     */
    static Date parseDate(String text) {
        return parse(STORED_FORMAT, text);
    }

    private static Date parse(String pattern, String text) {
        SimpleDateFormat format = DateFormatCache.getFormat(pattern, false);
        // Strict parsing rejects out-of-range fields such as day 32 instead of rolling them over;
        // the setting stays on the cached format for later callers.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    static String formatRelativeTime(Date then, Date now) {
        long minutes = (now.getTime() - then.getTime()) / 60000L;
        // A then that lies after now gives a negative count, so it also reads just now.
        if (minutes < 1) {
            return "just now";
        }
        if (minutes < 60) {
            return minutes == 1 ? "1 minute ago" : minutes + " minutes ago";
        }
        // Integer division floors: 119 minutes gives 1 hour ago, and 150 minutes gives 2 hours
        // ago.
        long hours = minutes / 60;
        if (hours < 24) {
            return hours == 1 ? "1 hour ago" : hours + " hours ago";
        }
        long days = hours / 24;
        if (days < 7) {
            return days == 1 ? "1 day ago" : days + " days ago";
        }
        return DateFormatCache.getFormat("d MMM yyyy", true).format(then);
    }
}
