package com.mivorio.dev355173.app361545;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Rules for RSS 2.0 items. mediaContentEnabled decides whether media content elements may set
 * media_link.
 */
public final class Rss20Rules extends FeedRules
{
	private boolean mediaContentEnabled = false;

	public Rss20Rules(boolean paramBoolean)
	{
		this.mediaContentEnabled = paramBoolean;
	}

	@Override
	public final Map getFieldPaths()
	{
		// Keys are the names FeedEntry.assign accepts, and a bracketed prefix in a path names the
		// element's namespace. ITEM maps to the item element itself.
		Map localMap = new HashMap();
		localMap.put("title", "/rss/channel/item/title");
		localMap.put("link", "/rss/channel/item/link");
		localMap.put("guid", "/rss/channel/item/guid");
		localMap.put("description", "/rss/channel/item/description");
		localMap.put("pubdate", "/rss/channel/item/pubDate");
		localMap.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
		localMap.put("ITEM", "/rss/channel/item");
		return localMap;
	}
	
	@Override
	public final String getItemPath()
	{
	  return "/rss/channel/item";
	}
	
	@Override
	public void addExtraRules(ArrayList paramArrayList)
	{
	
		RuleUtils.addRule(paramArrayList, "channel_image", "/rss/channel/image/url");
		
		String description = "RSS20Entries addExtraRules: " + mediaContentEnabled;
		// MediaContentRule expects url at index 0 and type at index 1, so it needs them in the
		// order listed.
		if (mediaContentEnabled)
		{
			paramArrayList.add(new MediaContentRule(this, c.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", new String[] { "url", "type" }));
		}
	}


}
