package com.mivorio.dev355173.app361545;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Holds one parsed feed item. reset() clears the item fields between items, while feedXmlBase and
 * channelImage are feed-level and survive it.
 */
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
  private String xmlBase;
  private String feedXmlBase;
  long fetchTime;
  ContentResolver resolver;
  boolean useCache = false;

  FeedEntry(ContentResolver paramContentResolver, long paramLong, boolean paramBoolean1, boolean paramBoolean2)
  {
    this.fullText = paramBoolean1;
    this.resolver = paramContentResolver;
    this.fetchTime = paramLong;
    this.useCache = paramBoolean2;
    this.fetchedDate = "";
    // This must be set before reset(), which copies it into pubDate.
    this.fetchedDate = DateFormatter.getCurrentDate();
    String description = "Setting mFetchedDate: " + this.fetchedDate;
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
    // Items without a pubdate show the fetch date, and hasDate stays false so they can be told
    // apart.
    this.pubDate = this.fetchedDate;
    this.updatedDate = "";
    this.encoded = "";
    this.xmlBase = "";
    this.active = true;
    this.hasDate = false;
  }

  // Keys are compared by identity; callers pass the string constants.
  public final void assign(String paramString1, String paramString2)
  {
    if (paramString1 == "title")
      this.title = paramString2;
    else if (paramString1 == "guid")
    {
      this.guid = paramString2;
    }
    else if (paramString1 == "link")
    {
      String str = paramString2;
      if (str.startsWith("/"))
        str = str.substring(1);
      if (str != null)
      {
        if ((!this.xmlBase.equals("")) && (!isAbsolute(str)))
          this.link = (this.xmlBase + "/" + str);
        else
          this.link = str;
      }
      // NUL characters are removed before trimming.
      this.link = this.link.replaceAll("\000", "");
      this.link = this.link.trim();
    }
    else if (paramString1 == "media_link")
    {
      String str = paramString2;
      if (str.startsWith("/"))
        str = str.substring(1);
      if (str != null)
      {
        if ((!this.xmlBase.equals("")) && (!isAbsolute(str)))
          this.mediaLink = (this.xmlBase + "/" + str);
        else
          this.mediaLink = str;
      }
      this.mediaLink = this.mediaLink.replaceAll("\000", "");
      String description = "RSSFeed.Entries.MEDIA_LINK: " + this.mediaLink;
    }
    else if (paramString1 == "description")
    {
      // Repeated descriptions are joined with a single space.
      if (!this.description.equals(""))
        this.description += " ";
      this.description += paramString2;
    }
    else if (paramString1 == "content")
    {
      if (!this.content.equals(""))
        this.content += " ";
      this.content += paramString2;
    }
    else if (paramString1 == "pubdate")
    {
      // Either date key sets hasDate.
      this.hasDate = true;
      this.pubDate = DateFormatter.formatDate(paramString2);
    }
    else if (paramString1 == "updated")
    {
      this.hasDate = true;
      this.updatedDate = DateFormatter.formatDate(paramString2);
    }
    else if (paramString1 == "thumb")
    {
      this.thumbnail = paramString2;
    }
    else if (paramString1 == "encoded")
    {
      this.encoded = paramString2;
    }
    else if (paramString1 == "xmlbase")
    {
      // Trims one slash from each end. The first base is joined to feedXmlBase unless it is an
      // absolute address, and later ones are appended. For example, root then /sub/ gives
      // root/sub, and then x gives root/sub/x.
      if (paramString2.startsWith("/"))
        paramString2 = paramString2.substring(1);
      if (paramString2.endsWith("/"))
        paramString2 = paramString2.substring(0, paramString2.length() - 1);
      if (this.xmlBase.equals(""))
      {
        if ((!this.feedXmlBase.equals("")) && (!isAbsolute(paramString2)))
          this.xmlBase = (this.feedXmlBase + "/" + paramString2);
        else
          this.xmlBase = paramString2;
      }
      else
      {
        this.xmlBase += "/" + paramString2;
      }
    }
    else if (paramString1 == "feed_xmlbase")
    {
      // Drops a last path segment that contains a dot, then one trailing slash. For example,
      // a/b/feed.xml gives a/b, and a/b/ also gives a/b.
      String str = paramString2;
      int i = str.lastIndexOf("/");
      if (i != -1)
      {
        int j = str.indexOf(".", i);
        if (j != -1)
          str = str.substring(0, i);
      }
      if (str.endsWith("/"))
        str = str.substring(0, str.length() - 1);
      this.feedXmlBase = str;
    }
    else if (paramString1 == "channel_image")
    {
      this.channelImage = paramString2;
    }
  }

  // An address that holds http:// or https:// is taken as absolute and no base is put before it.
  private static boolean isAbsolute(String paramString)
  {
    return (paramString.indexOf("http://") != -1) || (paramString.indexOf("https://") != -1);
  }

  /**
   * Fills thumb from the first img src in the HTML only when no thumb is set. Returns true only if
   * this call left a non-empty thumbnail, and an img without src leaves it empty.
   */
  final boolean extractThumbnail(String paramString)
  {
    boolean bool = false;
    if ((this.thumbnail == null) || (this.thumbnail.equals("")))
    {
      Document localDocument = Jsoup.parse(paramString);
      if (localDocument == null)
        localDocument = Jsoup.parseBodyFragment(paramString);
      if (localDocument != null)
      {
        Element localElement = localDocument.select("img").first();
        if (localElement != null)
          this.thumbnail = localElement.attr("src");
      }
      if ((this.thumbnail != null) && (!this.thumbnail.equals("")))
        bool = true;
    }
    return bool;
  }
}
