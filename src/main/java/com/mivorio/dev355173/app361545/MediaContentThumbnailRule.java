package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Sets thumb from a thumbnail nested inside media content and replaces any earlier value.
 */
final class MediaContentThumbnailRule extends a
{
	final FeedRules owner;

	MediaContentThumbnailRule(FeedRules paramFeedRules, c paramc, String paramString, String[] paramArrayOfString)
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
