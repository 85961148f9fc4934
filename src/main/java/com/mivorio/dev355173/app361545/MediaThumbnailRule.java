package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Sets thumb from the url of an item-level media thumbnail and replaces any earlier thumb.
 */
final class MediaThumbnailRule extends a
{
  final FeedRules owner;

  MediaThumbnailRule(FeedRules paramFeedRules, c paramc, String paramString, String[] paramArrayOfString)
  {
    super(paramc, paramString, paramArrayOfString);

	  this.owner = paramFeedRules;
  }

  @Override
  public final void a(int paramInt, String paramString, Object paramObject)
  {
	  ((FeedEntry)paramObject).assign("thumb", paramString);
  }
}
