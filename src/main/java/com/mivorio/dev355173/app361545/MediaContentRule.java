/*
 * Handles media content for Rss20Rules: index 0 stores the url, and index 1 stores the type and,
 * when it contains image, assigns the stored url as the FeedEntry's media_link.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

final class MediaContentRule extends a
{
  private String linkUrl;
  private String type;
  final Rss20Rules owner;

  MediaContentRule(Rss20Rules owner, c kind, String path, String[] names)
  {
    super(kind, path, names);
    this.linkUrl = "";
    this.type = "";
    this.owner = owner;
  }

  @Override
  public final void a(int index, String value, Object target)
  {
    FeedEntry entry = (FeedEntry)target;
    switch (index)
    {
    case 0:
    {
      this.linkUrl = value;
      break;
    }
    case 1:
    {
      this.type = value;
      // A type such as image/jpeg qualifies, while video/mp4 does not.
      if ((this.type != null) && (this.type.indexOf("image") != -1))
      {
        entry.assign("media_link", this.linkUrl);
      }
      break;
    }
    default:
      break;
    }
  }
}
