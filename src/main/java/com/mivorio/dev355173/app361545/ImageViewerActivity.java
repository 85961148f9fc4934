/*
 * Downloads the image named by the intent's data on a background thread. Then, on the UI thread,
 * it hides the progress bar and either shows the bitmap fitted and unzoomed, or shows a toast with
 * the error and finishes.
 */
package com.mivorio.dev355173.app361545;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the image at the intent's address in a zoomable view.
 */
public class ImageViewerActivity extends SherlockActivity {
    private ImageViewTouch imageView;
    private ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer);
        imageView = (ImageViewTouch) findViewById(R.id.image_view);
        progress = (ProgressBar) findViewById(R.id.image_progress);
        final String url = getIntent().getDataString();
        // The network fetch runs off the UI thread; show touches views, so its call is sent back
        // with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show(bitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * The decoded image, or null when it cannot be fetched or read.
     */
    static Bitmap load(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = new SkipFixInputStream(connection.getInputStream());
            try {
                // decodeStream returns null for data it cannot decode, and show treats that like a
                // failed fetch.
                return BitmapFactory.decodeStream(in);
            } finally {
                // Closes the stream before disconnecting, whether or not decoding threw.
                in.close();
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    void show(Bitmap bitmap) {
        progress.setVisibility(View.GONE);
        if (bitmap == null) {
            Toast.makeText(this, R.string.image_load_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The bitmap is wrapped through RotatedBitmap.setBitmap, and reset true clears any earlier
        // zoom.
        RotatedBitmap rotated = new RotatedBitmap();
        rotated.setBitmap(bitmap);
        imageView.setImageRotateBitmapReset(rotated, true);
    }
}
