package com.a.a.a;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * Replaces the missing rule-parsing library: runs a list of rules over an XML document with SAX.
 * ATTRIBUTE rules fire when their element starts, once for each listed attribute in the listed
 * order; TEXT rules fire when their element ends, with its trimmed text. Rules on the same element fire in list order.
 */
public final class RuleParser {
    private final List rules;

    public RuleParser(List rules) {
        this.rules = rules;
    }

    public void parse(InputStream in, final Object target) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(in), new DefaultHandler() {
            private final StringBuilder path = new StringBuilder();
            private final ArrayList<Integer> pathLengths = new ArrayList<Integer>();
            private final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();

            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes) {
                pathLengths.add(path.length());
                path.append('/').append(name(uri, localName));
                texts.add(new StringBuilder());
                String current = path.toString();
                for (Object item : rules) {
                    a rule = (a) item;
                    if (rule.kind == c.ATTRIBUTE && rule.path.equals(current)) {
                        for (int i = 0; i < rule.names.length; i++) {
                            rule.a(i, attribute(attributes, rule.names[i]), target);
                        }
                    }
                }
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                if (!texts.isEmpty()) {
                    texts.get(texts.size() - 1).append(ch, start, length);
                }
            }

            @Override
            public void endElement(String uri, String localName, String qName) {
                String current = path.toString();
                String text = texts.remove(texts.size() - 1).toString().trim();
                for (Object item : rules) {
                    a rule = (a) item;
                    if (rule.kind == c.TEXT && rule.path.equals(current)) {
                        rule.a(0, text, target);
                    }
                }
                path.setLength(pathLengths.remove(pathLengths.size() - 1));
            }
        });
    }

    static String name(String uri, String localName) {
        return uri == null || uri.length() == 0 ? localName : "[" + uri + "]" + localName;
    }

    /**
     * Reads an attribute named plain or "[namespace]local"; null when the element lacks it.
     */
    static String attribute(Attributes attributes, String name) {
        if (name.startsWith("[")) {
            int end = name.indexOf(']');
            return attributes.getValue(name.substring(1, end), name.substring(end + 1));
        }
        return attributes.getValue("", name);
    }
}
