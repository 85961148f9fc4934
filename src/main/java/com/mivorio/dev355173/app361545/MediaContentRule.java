package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Keeps the url from index 0. When index 1 gives a type that mentions image, media_link is set
 * from that stored url, so url must come first.
 */
final class MediaContentRule extends a
{
  private String linkUrl;
  private String type;
  final Rss20Rules owner;

  MediaContentRule(Rss20Rules paramRss20Rules, c paramc, String paramString, String[] paramArrayOfString)
  {
    super(paramc, paramString, paramArrayOfString);
    this.linkUrl = "";
    this.type = "";
    this.owner = paramRss20Rules;
  }

  @Override
  public final void a(int paramInt, String paramString, Object paramObject)
  {
    FeedEntry localFeedEntry = (FeedEntry)paramObject;
    switch (paramInt)
    {
    case 0:
    {
      this.linkUrl = paramString;

      String str = "Media Content link: MEDIA_LINK " + this.linkUrl;
      break;
    }
    case 1:
    {
      this.type = paramString;
      String str = "Media Content link: MEDIA_LINK" + " type " + this.type;
      if ((this.type != null) && (this.type.indexOf("image") != -1))
      {
        localFeedEntry.assign("media_link", this.linkUrl);
      }
      break;
    }
    default:
      break;
    }
  }
}
