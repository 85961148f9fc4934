/*
 * Runs feed XML through FeedParser into the app's content provider under Robolectric, then reads
 * the stored rows back and checks each column against what the parsing rules should produce. Every
 * parse test goes through parse, which writes through the application's ContentResolver and then
 * queries RssProvider filtered by feed address. Rows stored under one address therefore never show
 * up in another test's results. Repeating parses checks that rows for a feed are not duplicated,
 * and the last test calls DateFormatter directly to cover its input forms and relative wording.
 */
package com.mivorio.dev355173.app361545;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Opens the rss and channel elements and declares the content, media and yt prefixes the items
     * use. Callers must append items and then close channel and rss themselves. NewsListTest
     * reuses it to build its own feeds.
     */
    static final String RSS_HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\""
            + " xmlns:content=\"http://purl.org/rss/1.0/modules/content/\" xmlns:media=\"http://search.yahoo.com/mrss/\""
            + " xmlns:yt=\"http://gdata.youtube.com/schemas/2007\"><channel><title>News</title>";
    /**
     * The first item carries every thumbnail source the parser weighs: a description image, a
     * media thumbnail, an image enclosure and a group thumbnail, plus a group media content with
     * yt:format 5. The second item has an escaped description image, a date with a numeric offset
     * and an audio enclosure.
     */
    static final String RSS = RSS_HEAD
            + "<item><title>First</title><link>http://example.org/1</link><guid>g1</guid>"
            + "<pubDate>Tue, 03 Jun 2025 09:39:21 GMT</pubDate>"
            + "<description><![CDATA[<p>Hello <img src=\"http://example.org/d1.png\"></p>]]></description>"
            + "<content:encoded><![CDATA[<p>Full story</p>]]></content:encoded>"
            + "<media:thumbnail url=\"http://example.org/t1.jpg\"/>"
            + "<enclosure type=\"image/jpeg\" url=\"http://example.org/e1.jpg\" length=\"10\"/>"
            + "<media:group><media:thumbnail url=\"http://example.org/g1.jpg\"/>"
            + "<media:content url=\"http://example.org/v1\" yt:format=\"5\"/></media:group></item>"
            + "<item><title>Second</title><link>http://example.org/2</link><guid>g2</guid>"
            + "<pubDate>04 Jun 2025 10:00:00 +0200</pubDate>"
            + "<description>Plain &lt;img src=\"http://example.org/d2.png\"&gt;</description>"
            + "<enclosure type=\"audio/mpeg\" url=\"http://example.org/a2.mp3\" length=\"10\"/></item>"
            + "</channel></rss>";

    /**
     * Returns one map from column name to text per stored row for feedUrl, so callers can check
     * any column by name. The feed address is both the parser's argument and the query filter.
     */
    static List<Map<String, String>> parse(String feedUrl, String xml) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The text is encoded as UTF-8 to match the encoding declared in the heads. parse returns
        // only after storing, so the query that follows sees the new rows.
        new FeedParser(resolver, feedUrl).parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        // Sorting by _id keeps rows in insertion order, so index 0 is the first item in the
        // document.
        Cursor cursor = resolver.query(RssProvider.CONTENT_URI, null, "feed = ?", new String[] { feedUrl }, "_id");
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        while (cursor.moveToNext()) {
            Map<String, String> row = new HashMap<String, String>();
            for (String column : cursor.getColumnNames()) {
                // Every column is read as a string, so numeric columns such as _id come back as
                // text and null columns as null values.
                row.put(column, cursor.getString(cursor.getColumnIndexOrThrow(column)));
            }
            rows.add(row);
        }
        cursor.close();
        return rows;
    }

    @Test
    public void rssItemsAreStoredWithTheValuesTheRulesGive() throws Exception {
        List<Map<String, String>> rows = parse("http://example.org/rss", RSS);
        assertEquals(2, rows.size());
        Map<String, String> first = rows.get(0);
        assertEquals("First", first.get("title"));
        assertEquals("http://example.org/1", first.get("link"));
        assertEquals("g1", first.get("guid"));
        // pubdate is stored in the form year-month-day hours:minutes:seconds, and a GMT time keeps
        // its clock value.
        assertEquals("2025-06-03 09:39:21", first.get("pubdate"));
        // The CDATA section keeps the description's HTML markup exactly as written.
        assertEquals("<p>Hello <img src=\"http://example.org/d1.png\"></p>", first.get("description"));
        assertEquals("<p>Full story</p>", first.get("content"));
        // The group's thumbnail comes last and wins; format 5 gives the media link.
        assertEquals("http://example.org/g1.jpg", first.get("thumb"));
        assertEquals("http://example.org/v1", first.get("media_link"));

        Map<String, String> second = rows.get(1);
        // The +0200 offset is taken off the clock time, 10:00 minus two hours gives 08:00, so
        // stored times are in GMT. This form also has no weekday.
        assertEquals("2025-06-04 08:00:00", second.get("pubdate"));
        // An audio enclosure leaves the thumbnail to the description's image.
        assertEquals("http://example.org/d2.png", second.get("thumb"));
        // When no source supplies a media link, the column holds an empty string, not null.
        assertEquals("", second.get("media_link"));

        // Parsing the same feed again still yields two rows, so a repeat does not add duplicates.
        assertEquals(2, parse("http://example.org/rss", RSS).size());
        // An item-less channel stores nothing under its own address, and the next assertion shows
        // it leaves the other feed's rows alone.
        assertEquals(0, parse("http://example.org/empty", RSS_HEAD + "</channel></rss>").size());
        assertEquals(2, parse("http://example.org/rss", RSS).size());
    }

    @Test
    public void atomEntriesTakeTheAlternateLinkAndAnImageEnclosure() throws Exception {
        // The first entry has three links that differ only in rel and type, plus a published time
        // with milliseconds and an offset. The second entry has only an updated time and a bare
        // link.
        String atom = "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\"><title>A</title>"
                + "<entry><title>Atom one</title><id>urn:1</id><summary>Short</summary>"
                + "<content type=\"html\">Long</content><published>2025-06-05T12:30:00.123+02:00</published>"
                + "<link rel=\"alternate\" type=\"text/html\" href=\"http://example.org/a1\"/>"
                + "<link rel=\"enclosure\" type=\"image/png\" href=\"http://example.org/i1.png\"/>"
                + "<link rel=\"replies\" type=\"text/html\" href=\"http://example.org/comments\"/></entry>"
                + "<entry><title>Atom two</title><updated>2025-06-06T08:00:00Z</updated>"
                + "<link href=\"http://example.org/a2\"/></entry></feed>";
        List<Map<String, String>> rows = parse("http://example.org/atom", atom);
        assertEquals(2, rows.size());
        Map<String, String> first = rows.get(0);
        assertEquals("Atom one", first.get("title"));
        assertEquals("urn:1", first.get("guid"));
        assertEquals("Short", first.get("description"));
        assertEquals("Long", first.get("content"));
        // The +02:00 offset is subtracted, 12:30 becomes 10:30, and the milliseconds are dropped.
        assertEquals("2025-06-05 10:30:00", first.get("pubdate"));
        assertEquals("http://example.org/a1", first.get("link"));
        // The image enclosure link fills both thumb and media_link, while the replies link is
        // ignored because link stays the alternate one.
        assertEquals("http://example.org/i1.png", first.get("thumb"));
        assertEquals("http://example.org/i1.png", first.get("media_link"));
        // A link with neither rel nor type is the entry's link.
        assertEquals("http://example.org/a2", rows.get(1).get("link"));
    }

    @Test
    public void atomXmlBasesResolveARelativeLink() throws Exception {
        String head = "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\"";
        // The feed base ends in blog/ and the entry base is the relative 2025/, so the href
        // resolves against both in turn.
        List<Map<String, String>> rows = parse("http://example.org/based", head
                + " xml:base=\"http://harbour.example/blog/\"><entry xml:base=\"2025/\"><title>R</title>"
                + "<link rel=\"alternate\" type=\"text/html\" href=\"regatta.html\"/></entry>"
                + "<entry xml:base=\"https://harbour.example/news/\"><title>N</title><link href=\"n.html\"/></entry></feed>");
        assertEquals("http://harbour.example/blog/2025/regatta.html", rows.get(0).get("link"));
        // An absolute entry base replaces the feed's.
        assertEquals("https://harbour.example/news/n.html", rows.get(1).get("link"));

        // Only the first and third entries set a base, and the feed sets none.
        rows = parse("http://example.org/entrybased", head + "><entry xml:base=\"http://harbour.example/news/\">"
                + "<title>S</title><link href=\"story.html\"/></entry>"
                + "<entry><title>T</title><link href=\"http://example.org/t\"/></entry>"
                + "<entry xml:base=\"http://harbour.example/news/\"><title>U</title><link href=\"https://example.org/u\"/>"
                + "<link rel=\"enclosure\" type=\"image/png\" href=\"https://example.org/u.png\"/></entry></feed>");
        assertEquals("http://harbour.example/news/story.html", rows.get(0).get("link"));
        // The entry's base ends with the entry, so the next one keeps its link as written.
        assertEquals("http://example.org/t", rows.get(1).get("link"));
        // An absolute https address is kept as written under a base.
        assertEquals("https://example.org/u", rows.get(2).get("link"));
        // An absolute enclosure href under an entry base is also kept as written.
        assertEquals("https://example.org/u.png", rows.get(2).get("media_link"));
    }

    @Test
    public void mediaContentRulesKeepAnEarlierThumbAndOnlyFormatFiveIsAMediaLink() throws Exception {
        // The first item has a thumbnail before an image media content. The second has an image
        // media content followed by a group content with yt:format 1.
        String xml = RSS_HEAD + "<item><title>M</title><media:thumbnail url=\"http://example.org/t.jpg\"/>"
                + "<media:content url=\"http://example.org/c.jpg\" type=\"image/jpeg\"/></item>"
                + "<item><title>N</title><media:content url=\"http://example.org/c2.jpg\" type=\"image/jpeg\"/>"
                + "<media:group><media:content url=\"http://example.org/v\" yt:format=\"1\"/></media:group></item>"
                + "</channel></rss>";
        List<Map<String, String>> rows = parse("http://example.org/media", xml);
        // The earlier thumbnail is not replaced by a later image content, but that content's
        // address still becomes the media link.
        assertEquals("http://example.org/t.jpg", rows.get(0).get("thumb"));
        assertEquals("http://example.org/c.jpg", rows.get(0).get("media_link"));
        // With no thumbnail, the image content supplies both columns, and the format 1 group
        // content leaves media_link unchanged.
        assertEquals("http://example.org/c2.jpg", rows.get(1).get("thumb"));
        assertEquals("http://example.org/c2.jpg", rows.get(1).get("media_link"));
    }

    @Test
    public void datesAreReadInTheirFeedFormsAndToldRelatively() {
        assertEquals("2025-06-03 09:39:21", DateFormatter.formatDate("Tue, 03 Jun 2025 09:39:21 GMT"));
        // EST is five hours behind GMT, so 05:39 becomes 10:39.
        assertEquals("2025-06-03 10:39:21", DateFormatter.formatDate("Tue, 03 Jun 2025 05:39:21 EST"));
        assertEquals("2025-06-05 12:30:00", DateFormatter.formatDate("2025-06-05T12:30:00Z"));
        // A -01:00 offset adds an hour, 12:30 becomes 13:30, and the half-second fraction is
        // dropped.
        assertEquals("2025-06-05 13:30:00", DateFormatter.formatDate("2025-06-05T12:30:00.5-01:00"));
        // Text that matches no known form is returned unchanged by formatDate.
        assertEquals("yesterday", DateFormatter.formatDate("yesterday"));
        // parseDate returns null for a day without a time.
        assertNull(DateFormatter.parseDate("03 Jun 2025"));
        // getCurrentDate uses the same 19-character layout that stored dates use.
        assertEquals(DateFormatter.getCurrentDate().length(), "2025-06-03 09:39:21".length());

        // parseDate also accepts the stored layout, which gives a fixed reference time.
        Date now = DateFormatter.parseDate("2025-06-10 12:00:00");
        long minute = 60000L;
        // 59 seconds is under a minute and reads as just now.
        assertEquals("just now", DateFormatter.formatRelativeTime(new Date(now.getTime() - 59000L), now));
        assertEquals("1 minute ago", DateFormatter.formatRelativeTime(new Date(now.getTime() - minute), now));
        assertEquals("59 minutes ago", DateFormatter.formatRelativeTime(new Date(now.getTime() - 59 * minute), now));
        assertEquals("2 hours ago", DateFormatter.formatRelativeTime(new Date(now.getTime() - 120 * minute), now));
        // 1439 minutes is 23 hours 59 minutes, which reads as 23 hours, so units are rounded down.
        assertEquals("23 hours ago", DateFormatter.formatRelativeTime(new Date(now.getTime() - 1439 * minute), now));
        assertEquals("6 days ago", DateFormatter.formatRelativeTime(new Date(now.getTime() - 6 * 1440 * minute), now));
        // At seven days or more, the wording falls back to an absolute day in the d MMM yyyy
        // pattern from DateFormatCache. The expected value is built from noon on the same calendar
        // day.
        assertEquals(DateFormatCache.getFormat("d MMM yyyy", true).format(DateFormatter.parseDate("2025-06-03 12:00:00")),
                DateFormatter.formatRelativeTime(new Date(now.getTime() - 7 * 1440 * minute), now));
    }
}
