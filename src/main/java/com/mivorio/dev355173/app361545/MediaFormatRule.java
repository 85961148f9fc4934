package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * The url at index 0 must arrive before the format at index 1, because the format check assigns
 * the url already stored.
 */
final class MediaFormatRule extends a
{
  private String type;
  private String url;
  final FeedRules owner;

  MediaFormatRule(FeedRules paramFeedRules, c paramc, String paramString, String[] paramArrayOfString)
  {
    super(paramc, paramString, paramArrayOfString);
    url = "";
    type = "";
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
      // Format 5 marks the embeddable video link
      if ((this.type != null) && (this.type.equals("5")))
        localFeedEntry.assign("media_link", this.url);
      break;
    default:
      break;
    }
  }
}
