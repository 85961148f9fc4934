package com.a.a.a;

/**
 * Replaces the missing rule-parsing library: the kinds of rule. An ATTRIBUTE rule reads its
 * element's attributes when the element starts; a TEXT rule reads its text when it ends.
 */
public enum c {
    ATTRIBUTE,
    TEXT
}
