package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Sets thumb from a group thumbnail. This rule is added only when addThumbnailRules receives
 * paramBoolean1 as true.
 */
final class GroupThumbnailRule extends a
{
  final FeedRules owner;

  GroupThumbnailRule(FeedRules paramFeedRules, c paramc, String paramString, String[] paramArrayOfString)
  {
    super(paramc, paramString, paramArrayOfString);
    
    this.owner = paramFeedRules;
  }

  @Override
  public final void a(int paramInt, String paramString, Object paramObject)
  {
    FeedEntry localFeedEntry = (FeedEntry)paramObject;
    localFeedEntry.assign("thumb", paramString);
  }
}
