/*
 * Unzips an asset zip, or its numbered parts joined together, into a directory named name under
 * the app's private files directory. It reuses CacheExtractor's background task, progress dialog
 * and part joining, and changes only three things: where the output goes, how finished work is
 * detected, and how each stream is written.
 */
package ru.rendano;

import android.app.Activity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks the asset zip, or with isMerge its parts, under files/(name)/. */
public class AssetpacksExtractor extends CacheExtractor {
    /**
     * parts caps how many numbered part assets are opened when merging; it is set after super,
     * where it starts as Integer.MAX_VALUE.
     */
    public AssetpacksExtractor(Activity activity, String zipName, String name, long zipSize, int parts, boolean isMerge) {
        super(activity, zipName, name, zipSize, isMerge);
        this.parts = parts;
    }

    @Override
    protected File target() {
        return new File(activity.getFilesDir(), name);
    }

    @Override
    protected boolean isExtracted(File target) {
        // The directory merely existing counts as done, so a directory left half unpacked by an
        // IOException is not redone on a later run.
        return target.exists();
    }

    @Override
    protected void extract(InputStream in, File target) throws IOException {
        ZipInputStream zip = new ZipInputStream(in);
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            File file = new File(target, entry.getName());
            // File entries go to super.extract, which creates parent directories and copies until
            // the ZipInputStream reports the end of the current entry; only the output is closed
            // there, so the zip stream stays open for the next entry.
            if (entry.isDirectory()) file.mkdirs();
            else super.extract(zip, file);
        }
    }
}
