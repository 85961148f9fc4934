/*
 * Starts DashboardActivity in Robolectric, lets queued work finish, prints each dashboard row's
 * title with its subtitle when shown, and saves a picture of the window. The final assertion fails
 * the run when the list laid out no rows.
 */
package com.mivorio.dev355173.app361545;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the launcher in Robolectric, prints the dashboard's rows and writes a screenshot
 * to target/dashboard.png. Run with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // setup drives the activity through create, start and resume.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.dashboard_list);
        View root = activity.getWindow().getDecorView();
        // Lays out the whole window so the list has rows to read and the drawing has sizes.
        NewsListTest.layOut(root);
        // Fifty rounds of 20 ms give background loaders about a second; their results run only
        // when the main looper is idled.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
            System.out.println(((TextView) row.findViewById(R.id.dashboard_title)).getText()
                    + (subtitle.getVisibility() == View.VISIBLE ? " - " + subtitle.getText() : ""));
        }
        // A 480 by 800 bitmap; NATIVE graphics mode makes drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/dashboard.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: " + file.getAbsolutePath());
        assertTrue(list.getChildCount() > 0);
    }
}
