package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Works like MediaThumbnailRule, but is registered for the namespace variant without the trailing
 * slash. It also overwrites thumb.
 */
final class MrssThumbnailRule extends a
{
  final FeedRules owner;

  MrssThumbnailRule(FeedRules paramFeedRules, c paramc, String paramString, String[] paramArrayOfString)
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
