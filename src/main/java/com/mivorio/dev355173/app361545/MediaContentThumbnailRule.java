/*
 * Sets thumb on the FeedEntry to each value it receives, ignoring the index, so the last match
 * wins.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

final class MediaContentThumbnailRule extends a
{
	final FeedRules owner;

	MediaContentThumbnailRule(FeedRules owner, c kind, String path, String[] names)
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
