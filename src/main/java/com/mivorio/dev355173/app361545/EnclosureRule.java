package com.mivorio.dev355173.app361545;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Attributes arrive as type, url and length. Type is stored first so the url can be checked
 * against it, and length falls through to default and is ignored.
 */
final class EnclosureRule extends a
{
  private String linkType;
  private String imageUrl;
  final FeedRules owner;

  EnclosureRule(FeedRules paramFeedRules, c paramc, String paramString, String[] paramArrayOfString)
  {
    super(paramc, paramString, paramArrayOfString);
    this.linkType = "";
    this.imageUrl = "";
    this.owner = paramFeedRules;
  }

  @Override
  public final void a(int paramInt, String paramString, Object paramObject)
  {
    FeedEntry localFeedEntry = (FeedEntry)paramObject;
    String description = "handleParsedAttribute: " + paramInt;
    switch (paramInt)
    {
    default:
    	description = "link value: " + paramString;
      break;
    case 0:
      this.linkType = paramString;
      description = "link type: "  + this.linkType;
      break;
    case 1:
      this.imageUrl = paramString;
      description = "image enclosure url: " + this.imageUrl;
      description = "image enclosure type: "  + this.linkType;
      // Only a type containing image sets thumb. Any other type, or a missing one, leaves thumb
      // unchanged.
      if ((this.linkType == null) || (this.linkType.indexOf("image") == -1))
        break;
      localFeedEntry.assign("thumb", this.imageUrl);
    }
  }
}
