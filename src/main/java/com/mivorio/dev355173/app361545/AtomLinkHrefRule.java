package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Attributes arrive as type, rel and href. Everything is decided when href arrives, using the type
 * and rel stored before it.
 */
final class AtomLinkHrefRule extends a
{
  private String linkType;
  private String rel;
  private String href;
  final FeedRules owner;

  AtomLinkHrefRule(FeedRules paramFeedRules, c paramc, String paramString, String[] paramArrayOfString)
  {
    super(paramc, paramString, paramArrayOfString);
    this.linkType = "";
    this.rel = "";
    this.href = "";

    this.owner = paramFeedRules;
  }

  @Override
  public final void a(int paramInt, String paramString, Object paramObject)
  {
    FeedEntry localFeedEntry = (FeedEntry)paramObject;
    switch (paramInt)
    {
    case 0:
    	this.linkType = paramString;
      break;
    case 1:
    	this.rel = paramString;
      break;
    case 2:
    	this.href = paramString;
	String description = " Thumbnail link href: " + this.href;
      // Image enclosures set both media_link and thumb.
      if ((this.linkType != null) && (this.linkType.indexOf("image") != -1) && (this.rel != null) && (this.rel.equals("enclosure")))
      {
        localFeedEntry.assign("media_link", this.href);
        localFeedEntry.assign("thumb", this.href);
      }
      // An HTML or untyped link becomes the entry link when rel is missing, self or alternate. Any
      // other rel leaves the switch without assigning.
      if ((this.linkType == null) || (this.linkType.equals("text/html")))
      {
        description = "href time rel: " + this.rel + " Value is: " + paramString;
        if ((this.rel != null) && (!this.rel.equals("self")) && (!this.rel.equals("alternate")))
          break;
        localFeedEntry.assign("link", paramString);
      }
      break;
    default:
      break;
    }
  }
}
