/*
 * Copies every value it receives, whatever the index, into the FeedEntry's thumb, replacing any
 * earlier one.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

final class GroupMediaThumbRule extends a
{
	final FeedRules owner;

	GroupMediaThumbRule(FeedRules owner, c kind, String path, String[] names)
	{
		super(kind, path, names);
		this.owner = owner;
	}

	@Override
	public final void a(int index, String value, Object target)
	{
		((FeedEntry)target).assign("thumb", value);
	}
}
