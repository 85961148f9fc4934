package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * A {@link FragmentPagerAdapter} backed by a {@link Cursor}. Item IDs are read from
 * the cursor's "_id" column.
 * <p>
 * Subclasses must implement the {@link #createFragment} method to create instances of the 
 * fragments to represent each item in the cursor. The cursor provided will always be on
 * the correct position, and pointing at the row that you should use. 
 */
public abstract class CursorPagerAdapter extends FragmentPagerAdapter {
  protected Context context;
  protected boolean cursorValid;
  protected Cursor cursor;
  protected int idColumnIndex;
  
  /**
   * Maps each instantiated fragment to the row id it was made for. Filled in instantiateItem and
   * cleared in destroyItem.
   */
  protected HashMap<Object, Integer> itemIds = new HashMap<Object, Integer>();
  
  // Maps item IDs to fragment positions.
  protected SparseIntArray positionIds;
  /**
   * Creates the fragment for the row at the cursor's current position.
   */
  public abstract Fragment createFragment(final Cursor c);

  
  /**
   * Use the same parameters as other cursor-based adapters, except that a FragmentManager
   * is needed instead of a view inflater.
   */
  public CursorPagerAdapter(Context context, FragmentManager fm, Cursor c) {
    super(fm);
    final boolean cursorPresent = c != null;
    
    cursor = c;
    cursorValid = cursorPresent;
    this.context = context;
    // Throws if the cursor has no _id column. -1 marks a missing cursor.
    idColumnIndex = cursorPresent ? c.getColumnIndexOrThrow("_id") : -1;    
  }  
   
  @Override
  public int getCount() {
    // A null cursor shows as an empty pager.
    return cursorValid ? cursor.getCount() : 0;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment result = null;
    
    if (cursorValid) {
      // createFragment reads the current row, so the cursor is moved first.
      cursor.moveToPosition(position);
      result = createFragment(cursor);
    }
    
    return result;
  }
  
  @Override
  public int getItemPosition(Object object) {
    // A fragment with no recorded id, or no positionIds map, reports POSITION_NONE, which makes
    // the ViewPager remove it.
    int result = POSITION_NONE;
    final Integer itemId = itemIds.get(object);
    if (itemId != null && positionIds != null) {
      result = positionIds.get(itemId.intValue(), POSITION_NONE);
    }
    
    return result;
  }
  
  @Override
  public long getItemId(int position) {
    // Falls back to the position-based id when the cursor is missing or cannot move to that row.
    long result = super.getItemId(position);
    if (cursorValid && (cursor.moveToPosition(position))) {
      // FragmentPagerAdapter names its fragments by this id, so a fragment is reused by row id
      // rather than by position.
      result = cursor.getInt(idColumnIndex);
    }
    return result;
  }
  
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Object result;
    if (!cursorValid) {
      throw new IllegalStateException(
          "this should only be called when the cursor is valid");
    }
    if (!cursor.moveToPosition(position)) {
      throw new IllegalStateException("couldn't move cursor to position "
          + position);
    }
    // The id is read before super.instantiateItem, which may call getItem and move the cursor.
    final int itemId = cursor.getInt(idColumnIndex);    
    result = super.instantiateItem(container, position);
    itemIds.put(result, Integer.valueOf(itemId));    
    return result;
  }
  
  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    itemIds.remove(object);  
      
    super.destroyItem(container, position, object);
  }
}
