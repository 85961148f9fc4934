/*
 * RSS 2.0 rule set: items sit at /rss/channel/item, and field paths map FeedEntry keys to child
 * elements. Extra rules add the channel image url and, when enabled at construction, a
 * MediaContentRule for media content.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Rss20Rules extends FeedRules
{
	private boolean mediaContentEnabled = false;

	public Rss20Rules(boolean mediaContentEnabled)
	{
		this.mediaContentEnabled = mediaContentEnabled;
	}

	@Override
	public final Map getFieldPaths()
	{
		// A new map is built on each call, and ITEM marks the item element itself rather than a
		// field. Keys are string literals and so interned, making them the same objects as the
		// literals FeedEntry.assign compares by identity.
		Map paths = new HashMap();
		paths.put("title", "/rss/channel/item/title");
		paths.put("link", "/rss/channel/item/link");
		paths.put("guid", "/rss/channel/item/guid");
		paths.put("description", "/rss/channel/item/description");
		paths.put("pubdate", "/rss/channel/item/pubDate");
		paths.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
		paths.put("ITEM", "/rss/channel/item");
		return paths;
	}
	
	@Override
	public final String getItemPath()
	{
	  return "/rss/channel/item";
	}
	
	@Override
	public void addExtraRules(ArrayList rules)
	{
	
		RuleUtils.addRule(rules, "channel_image", "/rss/channel/image/url");
		
		if (mediaContentEnabled)
		{
			rules.add(new MediaContentRule(this, c.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", new String[] { "url", "type" }));
		}
	}


}
