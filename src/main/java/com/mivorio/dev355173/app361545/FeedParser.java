/*
 * Stores the entries of an RSS 2.0 or Atom feed under the feed's URL. The constructor builds one
 * list of path rules: first the RSS fields from Rss20Rules, whose ITEM path becomes an item-end
 * rule, then the Atom entry fields. parse first deletes the feed's earlier rows, then RuleParser
 * walks the stream and fills a single FeedEntry. Each item or entry end stores that entry and
 * resets it for the next one.
 */
package com.mivorio.dev355173.app361545;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.a.a.a.a;
import com.a.a.a.c;
import com.a.a.a.RuleParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads an RSS 2.0 or Atom feed and stores its entries through RssProvider, in place of the
 * feed's earlier entries.
 */
public final class FeedParser {
    /**
     * Paths name each element as a bracketed namespace URI followed by its local name.
     */
    static final String ATOM = "[http://www.w3.org/2005/Atom]";
    /**
     * Spelled out, this is the feed element then the entry element, each prefixed by the Atom
     * namespace above.
     */
    static final String ATOM_ENTRY = "/" + ATOM + "feed/" + ATOM + "entry";
    static final String XML_BASE = "[http://www.w3.org/XML/1998/namespace]base";

    private final ContentResolver resolver;
    private final String feedUrl;
    private final ArrayList rules = new ArrayList();

    public FeedParser(ContentResolver resolver, String feedUrl) {
        this.resolver = resolver;
        this.feedUrl = feedUrl;

        Rss20Rules rss = new Rss20Rules(true);
        Iterator fields = rss.getFieldPaths().entrySet().iterator();
        while (fields.hasNext()) {
            Map.Entry field = (Map.Entry) fields.next();
            // The ITEM path marks where an RSS item ends, so it gets a storing rule instead of a
            // field rule.
            if ("ITEM".equals(field.getKey())) {
                addItemEndRule((String) field.getValue());
            } else {
                RuleUtils.addRule(rules, (String) field.getKey(), (String) field.getValue());
            }
        }
        rss.addExtraRules(rules);
        rss.addGroupRules(rules);
        rss.addThumbnailRules(rules, true, true);

        // Feed-level and entry-level xml:base are kept under different keys.
        addXmlBaseRule("feed_xmlbase", "/" + ATOM + "feed");
        addXmlBaseRule("xmlbase", ATOM_ENTRY);
        RuleUtils.addRule(rules, "title", ATOM_ENTRY + "/" + ATOM + "title");
        RuleUtils.addRule(rules, "guid", ATOM_ENTRY + "/" + ATOM + "id");
        RuleUtils.addRule(rules, "description", ATOM_ENTRY + "/" + ATOM + "summary");
        RuleUtils.addRule(rules, "content", ATOM_ENTRY + "/" + ATOM + "content");
        RuleUtils.addRule(rules, "pubdate", ATOM_ENTRY + "/" + ATOM + "published");
        RuleUtils.addRule(rules, "updated", ATOM_ENTRY + "/" + ATOM + "updated");
        rules.add(new AtomLinkRule(this, c.ATTRIBUTE, ATOM_ENTRY + "/" + ATOM + "link", new String[] { "rel", "type", "href" }));
        addItemEndRule(ATOM_ENTRY);
    }

    /**
     * Hands the element's xml:base, when it has one, to FeedEntry as it starts, before its links.
     */
    private void addXmlBaseRule(final String key, String path) {
        rules.add(new a(c.ATTRIBUTE, path, new String[] { XML_BASE }) {
            @Override
            public void a(int index, String value, Object target) {
                // A null value is skipped, so the key is left unassigned.
                if (value != null) {
                    ((FeedEntry) target).assign(key, value);
                }
            }
        });
    }

    /**
     * When an item ends, its entry is stored and cleared for the next one.
     */
    private void addItemEndRule(String path) {
        rules.add(new a(c.TEXT, path, null) {
            @Override
            public void a(int index, String value, Object target) {
                FeedEntry entry = (FeedEntry) target;
                store(entry);
                entry.reset();
            }
        });
    }

    public void parse(InputStream in) throws Exception {
        // Deletion happens before any parsing, so if parse throws partway through, the feed keeps
        // only the entries stored before the failure.
        resolver.delete(RssProvider.CONTENT_URI, RssProvider.FEED + " = ?", new String[] { feedUrl });
        new RuleParser(rules).parse(in, new FeedEntry(resolver, System.currentTimeMillis(), true, false));
    }

    private void store(FeedEntry entry) {
        // Encoded content is preferred whenever it is non-empty.
        String content = entry.encoded.length() > 0 ? entry.encoded : entry.content;
        // The content is searched for a thumbnail only when the description yields false.
        if (!entry.extractThumbnail(entry.description)) {
            entry.extractThumbnail(content);
        }
        ContentValues values = new ContentValues();
        // The feed column carries feedUrl, which matches the delete in parse.
        values.put(RssProvider.FEED, feedUrl);
        values.put("title", entry.title);
        values.put("link", entry.link);
        values.put("guid", entry.guid);
        values.put("description", entry.description);
        values.put("content", content);
        values.put("pubdate", entry.pubDate);
        values.put("media_link", entry.mediaLink);
        values.put("thumb", entry.thumbnail);
        resolver.insert(RssProvider.CONTENT_URI, values);
    }
}
