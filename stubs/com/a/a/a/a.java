package com.a.a.a;

/**
 * Replaces the missing rule-parsing library: one rule, bound to an element path such as
 * /rss/channel/item/[http://search.yahoo.com/mrss/]thumbnail, where a bracketed prefix is the
 * element's namespace. For ATTRIBUTE rules, names lists the attributes to read, written the same
 * way.
 */
public abstract class a {
    final c kind;
    final String path;
    final String[] names;

    public a(c kind, String path, String[] names) {
        this.kind = kind;
        this.path = path;
        this.names = names;
    }

    /**
     * Receives a value: for ATTRIBUTE rules, the attribute at index in names (null when the element
     * lacks it); for TEXT rules, the element's text with index 0.
     */
    public abstract void a(int index, String value, Object target);
}
