/*
 * Three ways to handle a link: RSS content, in-app, or browser.
 */
package com.mivorio.dev355173.app361545;

public enum LinkAction {
         SHOW_RSS_CONTENT,
         OPEN_LINK_IN_APP,
         OPEN_LINK_IN_BROWSER;
}
