/*
 * Fills dashboard rows from parallel title and subtitle string-array resources, with icons fetched
 * through an IconLoader backed by a BitmapDrawableCache. getView reuses row views through a
 * ViewHolder tag and shows a cached icon at once; on a miss it queues an IconRequest on the loader
 * and starts or replaces the loader thread. While a load is pending, the ImageView's tag holds the
 * row position, and ViewTagDrawableCallback checks that tag so a recycled row ignores icons meant
 * for an earlier position. recycle and refreshResources release or re-obtain the loader's icon
 * TypedArray.
 */
package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter that shows the dashboard entries with their titles, subtitles and icons.
 */
public class DashboardAdapter extends BaseAdapter {
	
	private final Context context;
	
	private String[] titles = null;
	private String[] subtitles = null;
	private IconLoader iconLoader = null;
	private Bitmap placeholder = null;
	
	protected int rowLayout;
	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;
	private boolean showSubtitle;
	private TypedArray iconArray;
	private int defaultColor;
	protected final LayoutInflater inflater;
	
	/**
	 * Constructor - loads resources
	 * @param context - a valid context.
	 */
	public DashboardAdapter(Context context) {
		super();
		
		this.context = context;
		inflater = LayoutInflater.from(context);
		rowLayout = R.layout.mivorio_dashboard_list_row;
		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;
		showSubtitle = true;

		final Resources resources = context.getResources();
		if (resources != null) {
			titles = resources.getStringArray(R.array.activity_000_titles);
			subtitles = resources.getStringArray(R.array.activity_000_subtitles);
			// The loader and its cache exist only when resources were available; a row's position
			// in the icon array doubles as its cache key.
			iconLoader = new IconLoader(new BitmapDrawableCache(context), context);
			try {
				defaultColor = resources.getColor(R.color.secondary_color);
			} catch (Resources.NotFoundException e) {
				// Used when the color resource is missing.
				defaultColor = 0xFF0084C1;
			}
		} else {
			defaultColor = 0xFF0084C1;
		}
	}
	
	/**
	 * Call to recycle resources
	 */
	public final void recycle() {
		if (iconArray != null) {
			iconArray.recycle();
		}
		// Releases the TypedArray held by the loader.
		if (iconLoader != null) {
			iconLoader.recycleTypedArray();
		}
	}
	
	/**
	 * Re-obtains the icon array from the given context's resources; it does nothing if the
	 * context, its resources or the loader is missing.
	 */
	public final void refreshResources(Context context) {
		if (context != null && iconLoader != null) {
			final Resources resources = context.getResources();
			if (resources != null) {
				iconLoader.reloadIcons(resources);
			}
		}
	}
	
	@Override
	public int getCount() {
		// The row count is the number of titles; subtitles must have at least as many entries,
		// since getView indexes them by the same position.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the ID, which hasStableIds reports as stable.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View result = convertView;
		
    if (result == null) {
      // The row is inflated without attaching it to the parent, and the holder caches the three
      // child lookups so recycled rows skip findViewById.
      result = inflater.inflate(rowLayout, parent, false);
      if (result != null) {
        ViewHolder holder = new ViewHolder();
        holder.titleView = (TextView) result.findViewById(titleId);
        holder.subtitleView = (TextView) result.findViewById(subtitleId);
        holder.thumbnailView = (ImageView) result.findViewById(thumbnailId);
        
        result.setTag(holder);
      }
    }
    
    if (result != null) {
      ViewHolder holder = (ViewHolder) result.getTag();

      if (holder != null) {
        if (holder.thumbnailView != null) {
	    	final ImageView imageView = holder.thumbnailView;
	    	Drawable icon = null;
	    	// Tagging the view with its position marks it as waiting. The callback applies a
	    	// drawable only if the tag still equals this position when the drawable arrives, so a
	    	// row rebound to another position keeps its own icon.
	    	final DrawableCallback callback = new ViewTagDrawableCallback(imageView, position);
	    	imageView.setTag(position);
	    	final IconLoader loader = iconLoader;
	    	// Use the cached icon if there is one, otherwise queue a request for the loader thread
	    	if (loader.cache.containsDrawable(position)) {
	    		icon = loader.cache.getDrawable(position);
	    	}
	    	// On a miss the request is queued. The thread is started if it has never run, or
	    	// replaced with a new Thread if the old one has ended, because a terminated Thread
	    	// can't be started again; a running thread is left to drain the list.
	    	if (icon == null) {
	    		IconRequest request = new IconRequest(loader);
	    		request.iconIndex = position;
	    		request.callback = callback;
	    		loader.pendingRequests.add(request);
	    		if (loader.loaderThread.getState() == Thread.State.NEW) {
	    			loader.loaderThread.start();
	    		} else if (loader.loaderThread.getState() == Thread.State.TERMINATED) {
	    			loader.loaderThread = new Thread(loader.loaderTask);
	    			loader.loaderThread.start();
	    		}
	    	}
	    	if (icon != null) {
	     	  	imageView.setImageDrawable(icon);
	    	    // Clearing the tag marks the row as served, so a late callback for it won't
	    	    // overwrite this icon.
	    	    imageView.setTag(null);
	    	} else {
	    	  // The image stays blank until the callback delivers the icon.
	    	  imageView.setImageBitmap(null);
	    	}
        }
    	
      	if (holder.subtitleView != null) {
      		final String subtitle = subtitles[position];
      		
      		holder.subtitleView.setText(subtitle);
           // An empty subtitle, or showSubtitle being false, hides the view with GONE so it takes
           // no space in the row.
           if (showSubtitle && !subtitle.equals("")) {
            holder.subtitleView.setVisibility(View.VISIBLE);
          } else {
            holder.subtitleView.setVisibility(View.GONE);
          }
        }

        if (holder.titleView != null) {
          holder.titleView.setText(titles[position]);
        }
      }
    }
		
		return result;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	
}
