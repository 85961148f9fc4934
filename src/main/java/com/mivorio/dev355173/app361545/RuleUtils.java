/*
 * Turns a key and an element path into a parsing rule and adds it to the given list.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

import java.util.ArrayList;

/**
 * Builds the rules that copy an element's text into a FeedEntry field.
 */
final class RuleUtils {

    /**
     * The key is handed to FeedEntry.assign as given, since assign compares keys by identity.
     */
    static void addRule(ArrayList list, final String key, String path) {
        // The callback ignores its index and writes the text into the target, which must be a
        // FeedEntry or the cast throws.
        list.add(new a(c.TEXT, path, null) {
            @Override
            public void a(int index, String value, Object target) {
                ((FeedEntry) target).assign(key, value);
            }
        });
    }
}
