/*
 * Handles a media content url and type: index 0 stores the url, and index 1, when the type
 * contains image, sets media_link to it and sets thumb only if the entry has none yet.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

final class MediaContentUrlRule extends a
{
  private String url;
  private String type;
  final FeedRules owner;

  MediaContentUrlRule(FeedRules owner, c kind, String path, String[] names)
  {
    super(kind, path, names);
    this.url = "";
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
      this.url = value;
      break;
    case 1:
      this.type = value;
      if ((this.type != null) && (this.type.indexOf("image") != -1))
      {
        // A thumbnail set by an earlier rule is kept.
        if ("".equals(entry.thumbnail))
        {
            entry.assign("thumb", this.url);
        }
        entry.assign("media_link", this.url);
      }
      break;
    default:
      break;
    }
  }
}
