/*
 * Starts the obb cache extraction and then the assetpacks extraction for the given activity.
 */
package ru.rendano.modmenu;

import android.app.Activity;

import ru.rendano.Initialization;

public class DataExtractor {
    public static void extractZipFromAssets(Activity activity) {
        Initialization.extractCache(activity);
        Initialization.extractAssetpacks(activity);
    }
}
