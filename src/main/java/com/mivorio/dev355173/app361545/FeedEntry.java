/*
 * Collects the fields of one feed item as rules hand it key and value pairs through assign,
 * resolving relative links against nested base paths. reset clears the per-item fields but leaves
 * feedXmlBase and channelImage, so those carry over from item to item. The publication date starts
 * as the fetch date and is replaced only when a pubdate arrives. extractThumbnail fills an empty
 * thumbnail from the first image found in HTML.
 */
package com.mivorio.dev355173.app361545;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry
{
  String title;
  String guid;
  String link;
  String mediaLink;
  String thumbnail;
  String description;
  String content;
  String pubDate;
  String updatedDate;
  String encoded;
  String channelImage;
  String fetchedDate;
  boolean hasDate;
  boolean active;
  boolean fullText;
  /**
   * Base built from the xmlbase values of the current item; reset empties it.
   */
  private String xmlBase;
  /**
   * Set by feed_xmlbase and put in front of the first xmlbase of an item when that one is
   * relative.
   */
  private String feedXmlBase;
  long fetchTime;
  ContentResolver resolver;
  boolean useCache = false;

  FeedEntry(ContentResolver resolver, long fetchTime, boolean fullText, boolean useCache)
  {
    this.fullText = fullText;
    this.resolver = resolver;
    this.fetchTime = fetchTime;
    this.useCache = useCache;
    this.fetchedDate = "";
    this.fetchedDate = DateFormatter.getCurrentDate();
    // reset copies fetchedDate into pubDate, so the date has to be set before this call.
    reset();
    this.feedXmlBase = "";
    this.channelImage = "";
  }

  public final void reset()
  {
    this.title = "";
    this.guid = "";
    this.link = "";
    this.mediaLink = "";
    this.thumbnail = "";
    this.description = "";
    this.content = "";
    // An item with no pubdate keeps the fetch date, and hasDate stays false until a pubdate or
    // updated value arrives.
    this.pubDate = this.fetchedDate;
    this.updatedDate = "";
    this.encoded = "";
    this.xmlBase = "";
    this.active = true;
    this.hasDate = false;
  }

  // Keys are compared by identity; callers pass the string constants.
  public final void assign(String key, String value)
  {
    if (key == "title")
      this.title = value;
    else if (key == "guid")
    {
      this.guid = value;
    }
    else if (key == "link")
    {
      String url = value;
      if (url.startsWith("/"))
        url = url.substring(1);
      if (url != null)
      {
        if ((!this.xmlBase.equals("")) && (!isAbsolute(url)))
          this.link = (this.xmlBase + "/" + url);
        else
          this.link = url;
      }
      this.link = this.link.replaceAll("\000", "");
      this.link = this.link.trim();
    }
    else if (key == "media_link")
    {
      String url = value;
      if (url.startsWith("/"))
        url = url.substring(1);
      if (url != null)
      {
        if ((!this.xmlBase.equals("")) && (!isAbsolute(url)))
          this.mediaLink = (this.xmlBase + "/" + url);
        else
          this.mediaLink = url;
      }
      this.mediaLink = this.mediaLink.replaceAll("\000", "");
    }
    else if (key == "description")
    {
      // Repeated values are joined with one space, so a then b gives a b.
      if (!this.description.equals(""))
        this.description += " ";
      this.description += value;
    }
    else if (key == "content")
    {
      if (!this.content.equals(""))
        this.content += " ";
      this.content += value;
    }
    else if (key == "pubdate")
    {
      this.hasDate = true;
      this.pubDate = DateFormatter.formatDate(value);
    }
    else if (key == "updated")
    {
      this.hasDate = true;
      this.updatedDate = DateFormatter.formatDate(value);
    }
    else if (key == "thumb")
    {
      this.thumbnail = value;
    }
    else if (key == "encoded")
    {
      this.encoded = value;
    }
    else if (key == "xmlbase")
    {
      // Trims one slash from each end. The first base is joined to feedXmlBase unless it is an
      // absolute address, and later ones are appended. For example, root then /sub/ gives
      // root/sub, and then x gives root/sub/x.
      if (value.startsWith("/"))
        value = value.substring(1);
      if (value.endsWith("/"))
        value = value.substring(0, value.length() - 1);
      if (this.xmlBase.equals(""))
      {
        if ((!this.feedXmlBase.equals("")) && (!isAbsolute(value)))
          this.xmlBase = (this.feedXmlBase + "/" + value);
        else
          this.xmlBase = value;
      }
      else
      {
        this.xmlBase += "/" + value;
      }
    }
    else if (key == "feed_xmlbase")
    {
      String url = value;
      // When the last path segment holds a dot it is taken as a file name and cut off:
      // site/feeds/rss.xml gives site/feeds, and site/feeds/ loses only its trailing slash.
      int lastSlash = url.lastIndexOf("/");
      if (lastSlash != -1)
      {
        int dot = url.indexOf(".", lastSlash);
        if (dot != -1)
          url = url.substring(0, lastSlash);
      }
      if (url.endsWith("/"))
        url = url.substring(0, url.length() - 1);
      this.feedXmlBase = url;
    }
    else if (key == "channel_image")
    {
      this.channelImage = value;
    }
  }

  // An address that holds http:// or https:// is taken as absolute and no base is put before it.
  private static boolean isAbsolute(String address)
  {
    return (address.indexOf("http://") != -1) || (address.indexOf("https://") != -1);
  }

  /**
   * Returns true only when the thumbnail was empty and the first img element has a non-empty src.
   * If a thumbnail is already set it is left unchanged and false is returned, and an img without
   * src gives an empty attribute, so the thumbnail stays empty.
   */
  final boolean extractThumbnail(String html)
  {
    boolean found = false;
    if ((this.thumbnail == null) || (this.thumbnail.equals("")))
    {
      Document document = Jsoup.parse(html);
      if (document == null)
        document = Jsoup.parseBodyFragment(html);
      if (document != null)
      {
        Element image = document.select("img").first();
        if (image != null)
          this.thumbnail = image.attr("src");
      }
      if ((this.thumbnail != null) && (!this.thumbnail.equals("")))
        found = true;
    }
    return found;
  }
}
