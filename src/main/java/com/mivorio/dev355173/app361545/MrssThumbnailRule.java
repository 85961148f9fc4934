/*
 * Works like MediaThumbnailRule but is registered for the thumbnail path whose namespace lacks the
 * trailing slash; each value becomes thumb.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

final class MrssThumbnailRule extends a
{
  final FeedRules owner;

  MrssThumbnailRule(FeedRules owner, c kind, String path, String[] names)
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
