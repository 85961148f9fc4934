/*
 * Sets a FeedEntry's thumbnail from an enclosure whose type mentions image. Index 0 stores the
 * type and index 1 the url, and any other index does nothing.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

final class EnclosureRule extends a
{
  private String linkType;
  private String imageUrl;
  final FeedRules owner;

  EnclosureRule(FeedRules owner, c kind, String path, String[] names)
  {
    super(kind, path, names);
    this.linkType = "";
    this.imageUrl = "";
    this.owner = owner;
  }

  @Override
  public final void a(int index, String value, Object target)
  {
    FeedEntry entry = (FeedEntry)target;
    switch (index)
    {
    default:
      break;
    case 0:
      this.linkType = value;
      break;
    case 1:
      this.imageUrl = value;
      // A null type, or one without image such as audio/mpeg, leaves thumb as it was.
      if ((this.linkType == null) || (this.linkType.indexOf("image") == -1))
        break;
      entry.assign("thumb", this.imageUrl);
    }
  }
}
