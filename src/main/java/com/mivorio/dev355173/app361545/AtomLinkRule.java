/*
 * Makes the same link and enclosure checks as AtomLinkHrefRule, but rel comes at index 0 and type
 * at index 1, and index 2 falls out of the switch to the checks below. Stored rel and type are
 * never cleared, so each index 2 value is judged by whatever was stored last.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

final class AtomLinkRule extends a
{
  private String rel;
  private String type;
  private String lastValue;
  final FeedParser owner;

  AtomLinkRule(FeedParser owner, c kind, String path, String[] names)
  {
    super(kind, path, names);
    this.rel = "";
    this.type = "";
    this.lastValue = "";
    this.owner = owner;
  }

  @Override
  public final void a(int index, String value, Object target)
  {
    FeedEntry entry = (FeedEntry)target;
    switch (index)
    {
    default:
      return;
    case 0:
      this.rel = value;
      return;
    case 1:
      this.type = value;
      return;
    case 2:
    }
    this.lastValue = value;
    // For example, type text/html with rel alternate sets link, while rel edit does not.
    if (((this.type == null) || (this.type.equals("text/html"))) && ((this.rel == null) || (this.rel.equals("self")) || (this.rel.equals("alternate")))) {
      entry.assign("link", value);
    }
    if ((this.type != null) && (this.type.indexOf("image") != -1) && (this.rel != null) && (this.rel.equals("enclosure")))
    {
      entry.assign("media_link", value);
      entry.assign("thumb", value);
    }
  }
}
