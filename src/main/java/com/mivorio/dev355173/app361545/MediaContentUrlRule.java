package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Url arrives before type. An image type always overwrites media_link, but sets thumb only while
 * it is still empty, so an earlier thumbnail wins.
 */
final class MediaContentUrlRule extends a
{
  private String url;
  private String type;
  final FeedRules owner;

  MediaContentUrlRule(FeedRules paramFeedRules, c paramc, String paramString, String[] paramArrayOfString)
  {
    super(paramc, paramString, paramArrayOfString);
    this.url = "";
    this.type = "";
    this.owner = paramFeedRules;
  }

  @Override
  public final void a(int paramInt, String paramString, Object paramObject)
  {
    FeedEntry localFeedEntry = (FeedEntry)paramObject;
    switch (paramInt)
    {
    case 0:
      this.url = paramString;
      break;
    case 1:
      this.type = paramString;
      if ((this.type != null) && (this.type.indexOf("image") != -1))
      {
        String str = "Media Content link: THUMB" + " " + this.url;
        if ("".equals(localFeedEntry.thumbnail))
        {
            localFeedEntry.assign("thumb", this.url);
        }
        localFeedEntry.assign("media_link", this.url);
      }
      break;
    default:
      break;
    }
  }
}
