/*
 * Chooses between the in-app image viewer and a platform view intent by the file extension of the
 * URL's path.
 */
package com.mivorio.dev355173.app361545;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Opens an address: an image in ImageViewerActivity, anything else in the app that views it.
 */
final class UrlOpener {

    /**
     * ActivityNotFoundException reaches the caller when nothing views the address.
     */
    static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        // Only the path is tested, so a URL with path /PIC.JPG and a query still gives /pic.jpg
        // and opens the viewer; Locale.US keeps the lowercasing independent of the device
        // language.
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.US);
        Intent intent;
        if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".gif")) {
            intent = new Intent(context, ImageViewerActivity.class).setData(uri);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
