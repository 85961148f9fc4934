/*
 * Checks the dashboard list: its rows follow the activity_000_titles array, an empty subtitle is
 * hidden, a background loader fills a row's icon, and tapping a row starts that section's
 * activity.
 */
package com.mivorio.dev355173.app361545;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Both tests build the activity the same way and lay the list out before reading its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Layout is needed because the list creates no child rows until it is measured.
     */
    static ListView layOut(DashboardActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.dashboard_list);
        NewsListTest.layOut(list);
        return list;
    }

    @Test
    public void listsTheSectionsAndTheLoaderThreadDeliversTheirIcons() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView list = layOut(activity);
        String[] titles = activity.getResources().getStringArray(R.array.activity_000_titles);
        // One row per title, so the array and the laid-out rows must have the same length.
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
        }
        // The third section's subtitle is empty, so it is hidden.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.dashboard_subtitle).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.dashboard_subtitle).getVisibility());

        // The fourth row's icon comes from a loader thread; the loop polls up to 100 times at 20
        // ms each, idling the main looper so the loaded icon can be posted.
        ImageView icon = (ImageView) list.getChildAt(3).findViewById(R.id.dashboard_thumbnail);
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(icon.getDrawable());
        // The test expects the row's tag to be cleared once its icon is set.
        assertNull(icon.getTag());
    }

    @Test
    public void tappingARowOpensItsSection() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView list = layOut(activity);
        // performItemClick takes the row, its position and an id; positions 0 and 3 are the first
        // and fourth sections.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // following start.
        assertEquals(Facebook41994.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertEquals(RSSListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
