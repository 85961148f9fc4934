package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Sets thumb from a group thumbnail url. addGroupRules adds this rule on every call.
 */
final class GroupMediaThumbRule extends a
{
	final FeedRules owner;

	GroupMediaThumbRule(FeedRules paramFeedRules, c paramc, String paramString, String[] paramArrayOfString)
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
