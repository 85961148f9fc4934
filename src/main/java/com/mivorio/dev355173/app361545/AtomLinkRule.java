package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Stores rel (case 0) and type (case 1), then places the link value (case 2) using whichever rel
 * and type were stored last. Both must arrive before the value.
 */
final class AtomLinkRule extends a
{
  private String rel;
  private String type;
  private String lastValue;
  final FeedParser owner;

  AtomLinkRule(FeedParser paramRSSEntriesParser, c paramc, String paramString, String[] paramArrayOfString)
  {
    super(paramc, paramString, paramArrayOfString);
    this.rel = "";
    this.type = "";
    this.lastValue = "";
    this.owner = paramRSSEntriesParser;
  }

  @Override
  public final void a(int paramInt, String paramString, Object paramObject)
  {
    FeedEntry localFeedEntry = (FeedEntry)paramObject;
    switch (paramInt)
    {
    default:
      return;
    case 0:
      this.rel = paramString;
      return;
    case 1:
      this.type = paramString;
      return;
    case 2:
    }
    // Only case 2 reaches this point, because every other case returns.
    this.lastValue = paramString;
    // A missing type or rel counts as a match, so a link with neither becomes the entry link.
    if (((this.type == null) || (this.type.equals("text/html"))) && ((this.rel == null) || (this.rel.equals("self")) || (this.rel.equals("alternate")))) {
      localFeedEntry.assign("link", paramString);
    }
    // An image enclosure fills both media_link and thumb.
    if ((this.type != null) && (this.type.indexOf("image") != -1) && (this.rel != null) && (this.rel.equals("enclosure")))
    {
      String description = "Media: " + paramString;
      localFeedEntry.assign("media_link", paramString);
      localFeedEntry.assign("thumb", paramString);
    }
  }
}
