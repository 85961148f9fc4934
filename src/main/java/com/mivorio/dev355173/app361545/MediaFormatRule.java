/*
 * Watches group media content: index 0 stores the url, and index 1 stores the format value and,
 * when it equals 5, assigns the stored url to media_link.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

final class MediaFormatRule extends a
{
  private String type;
  private String url;
  final FeedRules owner;

  MediaFormatRule(FeedRules owner, c kind, String path, String[] names)
  {
    super(kind, path, names);
    url = "";
    type = "";
    this.owner = owner;
  }

  @Override
  public final void a(int index, String value, Object target)
  {
    FeedEntry entry = (FeedEntry)target;
    switch (index)
    {
    case 0:
      // Kept for the index 1 call, which reads it.
      this.url = value;
      break;
    case 1:
      this.type = value;
      // Format 5 marks the embeddable video link
      if ((this.type != null) && (this.type.equals("5")))
        entry.assign("media_link", this.url);
      break;
    default:
      break;
    }
  }
}
