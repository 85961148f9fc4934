/*
 * Base for a feed format's rule set: subclasses give the item path and field paths, and the add
 * methods append rules to a caller's list, building each path from the item path. Group paths add
 * a media group step under the item, and addExtraRules does nothing unless overridden. Rule
 * objects created here receive this object as their owner.
 */
package com.mivorio.dev355173.app361545;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.Map;

abstract class FeedRules
{

	public  abstract String getItemPath();
	
	public  abstract Map getFieldPaths();
	
	public String getGroupPath()
	{
		return getItemPath() + "/[http://search.yahoo.com/mrss/]group";
	}
	
	public void addExtraRules(ArrayList rules)
	{
	}

public void addGroupRules(ArrayList rules)
{
	// Maps a group thumbnail url to thumb, a group content url to media_link when its format value
	// matches, and the group's upload time and description through RuleUtils.addRule.
	rules.add(new GroupMediaThumbRule(this, c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));

	rules.add(new MediaFormatRule(this, c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]content", new String[] { "url", "[http://gdata.youtube.com/schemas/2007]format"}));
			
		  RuleUtils.addRule(rules, "updated", getGroupPath() + "/[http://gdata.youtube.com/schemas/2007]uploaded");
		
		  RuleUtils.addRule(rules, "description", getGroupPath() + "/[http://search.yahoo.com/mrss/]description");
}

	/**
	 * addGroupThumbnail adds the group thumbnail rule and addMediaContentUrl adds MediaContentUrlRule.
	 * Every thumb rule overwrites thumb, so a later match replaces an earlier one.
	 */
	public void addThumbnailRules(ArrayList rules, boolean addGroupThumbnail, boolean addMediaContentUrl)
	{
		rules.add(new MediaThumbnailRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));

		rules.add(new MrssThumbnailRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss]thumbnail", new String[] { "url" }));
		
		rules.add(new MediaContentThumbnailRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));
		
		rules.add(new EnclosureRule(this, c.ATTRIBUTE, getItemPath() + "/enclosure", new String[] { "type", "url", "length" }));
		// With this flag, a media content image url also sets media_link and fills thumb only
		// while it is still empty.
		if (addMediaContentUrl)
		{
			rules.add(new MediaContentUrlRule(this, c.ATTRIBUTE, getItemPath() + "/[http://search.yahoo.com/mrss/]content", new String[] { "url", "type" }));
		}   
		rules.add(new AtomLinkHrefRule(this, c.ATTRIBUTE, getItemPath() + "/[http://www.w3.org/2005/Atom]link", new String[] { "type", "rel", "href" }));
		
		// Both the image/url path and the image element itself are tied to thumb.
		RuleUtils.addRule(rules, "thumb", getItemPath() + "/image/url");
		RuleUtils.addRule(rules, "thumb", getItemPath() + "/image");
		
		if (addGroupThumbnail)
		{
			rules.add(new GroupThumbnailRule(this, c.ATTRIBUTE, getGroupPath() + "/[http://search.yahoo.com/mrss/]thumbnail", new String[] { "url" }));
		}
	}


}
