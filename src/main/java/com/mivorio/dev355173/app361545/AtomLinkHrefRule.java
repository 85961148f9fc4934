/*
 * Reads Atom link attributes into a FeedEntry across calls by index: 0 stores the type, 1 the rel,
 * and 2 the href, which then decides the fields. An image type with rel enclosure sets media_link
 * and thumb to the href. A null or text/html type with rel null, self or alternate sets link.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

final class AtomLinkHrefRule extends a
{
  private String linkType;
  private String rel;
  private String href;
  final FeedRules owner;

  AtomLinkHrefRule(FeedRules owner, c kind, String path, String[] names)
  {
    super(kind, path, names);
    this.linkType = "";
    this.rel = "";
    this.href = "";

    this.owner = owner;
  }

  @Override
  public final void a(int index, String value, Object target)
  {
    FeedEntry entry = (FeedEntry)target;
    switch (index)
    {
    case 0:
    	this.linkType = value;
      break;
    case 1:
    	this.rel = value;
      break;
    case 2:
    	this.href = value;
      if ((this.linkType != null) && (this.linkType.indexOf("image") != -1) && (this.rel != null) && (this.rel.equals("enclosure")))
      {
        entry.assign("media_link", this.href);
        entry.assign("thumb", this.href);
      }
      if ((this.linkType == null) || (this.linkType.equals("text/html")))
      {
        // Any other rel stops here, after the image check above has already run for this href.
        if ((this.rel != null) && (!this.rel.equals("self")) && (!this.rel.equals("alternate")))
          break;
        entry.assign("link", value);
      }
      break;
    default:
      break;
    }
  }
}
