/*
 * Drives ImageViewTouch with synthetic touch events, and ImageViewerActivity and UrlOpener through
 * Robolectric. showImage builds a 400-pixel square view holding a 200 by 100 bitmap. event builds
 * finger events that all lie on the line y equals 200, and pinchOut and doubleTap replay whole
 * gestures from them. Zoom animations advance only when the main looper is idled, so checks made
 * after a release idle it first. The viewer test serves a PNG over loopback with
 * NewsListTest.serve and waits for the activity's progress view to hide.
 */
package com.mivorio.dev355173.app361545;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    /**
     * The bitmap is set with reset, then the view is measured and laid out at exactly 400 by 400,
     * so the scale and pan checks work against a fixed frame.
     */
    static ImageViewTouch showImage() {
        ImageViewTouch view = new ImageViewTouch(RuntimeEnvironment.getApplication(), null);
        RotatedBitmap bitmap = new RotatedBitmap();
        bitmap.setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.setImageRotateBitmapReset(bitmap, true);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        return view;
    }

    /**
     * Pointer ids equal their index in xs, and y is always 200. The trailing arguments set meta
     * state, buttons, x and y precision, device, edge flags, source and flags.
     */
    static MotionEvent event(long downTime, long time, int action, float... xs) {
        int count = xs.length;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(downTime, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers spread apart across the view. */
    static void pinchOut(ImageViewTouch view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 180));
        // The pointer index is shifted into the action, so this event marks the second finger
        // going down.
        view.dispatchTouchEvent(event(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 180, 220));
        for (int step = 1; step <= 5; step++) {
            // Each step moves each finger 25 pixels outward, so the span grows by 50 per step,
            // from 40 at 180 and 220 to 290 at 55 and 345 after five steps.
            view.dispatchTouchEvent(event(t, t + 10 + 20 * step, MotionEvent.ACTION_MOVE, 180 - 25 * step, 220 + 25 * step));
        }
        view.dispatchTouchEvent(event(t, t + 130, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 55, 345));
        view.dispatchTouchEvent(event(t, t + 140, MotionEvent.ACTION_UP, 55));
    }

    static void doubleTap(ImageViewTouch view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 200));
        view.dispatchTouchEvent(event(t, t + 30, MotionEvent.ACTION_UP, 200));
        // The second tap starts 100 ms after the first, and the idle that follows lets any posted
        // zoom animation finish.
        view.dispatchTouchEvent(event(t + 100, t + 100, MotionEvent.ACTION_DOWN, 200));
        view.dispatchTouchEvent(event(t + 100, t + 130, MotionEvent.ACTION_UP, 200));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void aPinchScalesTheImageThroughEitherHandler() {
        ImageViewTouch view = showImage();
        // The view installs FroyoTouchHandler by default.
        assertTrue(view.touchHandler instanceof FroyoTouchHandler);
        pinchOut(view);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(view.getScale() > 1.5f);
        assertTrue(view.getScale() <= view.getMaxZoom());

        view = showImage();
        // The replacement handler is wired to the view's scale listener, so its scale events reach
        // the view.
        TouchHandler preFroyo = new PreFroyoTouchHandler(view.getContext());
        preFroyo.listener = view.scaleListener;
        view.touchHandler = preFroyo;
        pinchOut(view);
        assertFalse(preFroyo.isInProgress());
        // The spans grew from 40 to 290 pixels.
        assertEquals(290f / 40f, view.getScale(), 0.01f);
        // Past the maximum, letting go eases the zoom back to it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(view.getMaxZoom(), view.getScale(), 0.01f);
        // The scale field ends up matching the matrix scale after the ease-back.
        assertEquals(view.getScale(), view.scale, 0.01f);
    }

    @Test
    public void doubleTapsStepTheZoomAndADragPansOnlyWhenZoomedIn() {
        ImageViewTouch view = showImage();
        float[] values = new float[9];
        long t = SystemClock.uptimeMillis();
        // A one-finger drag at the fitted zoom does not start dragging.
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 200));
        view.dispatchTouchEvent(event(t, t + 20, MotionEvent.ACTION_MOVE, 300));
        view.dispatchTouchEvent(event(t, t + 40, MotionEvent.ACTION_UP, 300));
        assertFalse(view.dragging);

        doubleTap(view);
        float zoomed = view.getScale();
        // The first double tap zooms to a level between 1.5 and the maximum, and the second goes
        // to the maximum.
        assertTrue(zoomed > 1.5f && zoomed < view.getMaxZoom());
        doubleTap(view);
        assertEquals(view.getMaxZoom(), view.getScale(), 0.01f);

        view.getImageViewMatrix().getValues(values);
        float before = values[Matrix.MTRANS_X];
        t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 200));
        view.dispatchTouchEvent(event(t, t + 20, MotionEvent.ACTION_MOVE, 260));
        view.dispatchTouchEvent(event(t, t + 40, MotionEvent.ACTION_MOVE, 300));
        view.dispatchTouchEvent(event(t, t + 60, MotionEvent.ACTION_UP, 300));
        assertTrue(view.dragging);
        view.getImageViewMatrix().getValues(values);
        // Once zoomed, the drag moves the matrix's x translation by more than half a pixel.
        assertNotEquals(before, values[Matrix.MTRANS_X], 0.5f);

        doubleTap(view);
        // A double tap at the maximum returns to scale 1.
        assertEquals(1f, view.getScale(), 0.01f);
    }

    @Test
    public void theViewerShowsAServedImageAndToastsOnAFailingAddress() throws Exception {
        // The path is relative to the working directory, so the test expects to run from the
        // module directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_section_rss.png"));
        HttpServer server = NewsListTest.serve("/image.png", png);
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            ImageViewerActivity viewer = open(base + "/image.png");
            ImageViewTouch view = (ImageViewTouch) viewer.findViewById(R.id.image_view);
            assertNotNull(view.getDrawable());
            assertEquals(48, view.bitmapDisplayed.rotatedWidth);
            assertFalse(viewer.isFinishing());

            // serve answers 404 for any other path, so the viewer shows the failure toast and
            // finishes.
            viewer = open(base + "/missing.png");
            assertEquals(viewer.getString(R.string.image_load_failed), ShadowToast.getTextOfLatestToast());
            assertTrue(viewer.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Polls up to 200 times at 10 ms, roughly two seconds, while the progress view is visible,
     * idling the looper so that results posted from the loading work are delivered. It returns the
     * activity even if loading never finishes.
     */
    static ImageViewerActivity open(String url) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        View progress = viewer.findViewById(R.id.image_progress);
        for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return viewer;
    }

    @Test
    public void imageAddressesOpenTheViewerAndOthersTheBrowser() {
        Application application = RuntimeEnvironment.getApplication();
        // The extension check ignores case, since JPG still opens the viewer.
        UrlOpener.openUrl(application, "http://example.org/photo.JPG");
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://example.org/photo.JPG", started.getDataString());
        // The start comes from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A query string after the image extension still counts as an image address.
        UrlOpener.openUrl(application, "http://example.org/anim.gif?size=2");
        assertEquals(ImageViewerActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());

        UrlOpener.openUrl(application, "http://example.org/page.html");
        started = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Other addresses go out as an implicit VIEW intent with no component set.
        assertEquals(null, started.getComponent());
    }
}
