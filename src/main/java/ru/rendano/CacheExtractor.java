/*
 * Copies one asset, or assets zipName1, zipName2 and so on joined end to end, to a single file
 * under external storage, off the UI thread. onPreExecute shows a horizontal progress dialog, then
 * doInBackground calls target, isExtracted and extract in that order. A counting stream built in
 * openAssets reports percent progress, and onPostExecute closes the dialog. Subclasses change
 * where and how the output is written by overriding those three methods.
 */
package ru.rendano;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.Vector;

/** Writes the asset zipName, or its parts zipName1, 2..., as Android/obb/(package)/(name). */
public class CacheExtractor extends AsyncTask<Void, Integer, Void> {
    protected final Activity activity;
    protected final String name;
    /**
     * zipSize is the expected total byte count: it is both the completion check and the divisor
     * for percent progress, so it must be positive.
     */
    protected final long zipSize;
    private final String zipName;
    /**
     * By default there is no limit, so merging opens parts until one fails to open.
     */
    protected int parts = Integer.MAX_VALUE;
    private final boolean isMerge;
    private ProgressDialog progressDialog;

    public CacheExtractor(Activity activity, String zipName, String name, long zipSize, boolean isMerge) {
        this.activity = activity;
        this.zipName = zipName;
        this.name = name;
        this.zipSize = zipSize;
        this.isMerge = isMerge;
    }

    protected File target() {
        return new File(Environment.getExternalStorageDirectory(), "Android/obb/" + activity.getPackageName() + "/" + name);
    }

    protected boolean isExtracted(File target) {
        // A file counts as complete only at exactly the expected length. A missing or partial file
        // has a different length, so it is written again.
        return target.length() == zipSize;
    }

    protected void extract(InputStream in, File target) throws IOException {
        // Creates the directories above the output, for example the package folder under
        // Android/obb.
        target.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[65536];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        File target = target();
        // When the work is already done it returns at once; the dialog still appears and is
        // dismissed by onPostExecute.
        if (isExtracted(target)) return null;
        try (InputStream in = openAssets()) {
            extract(in, target);
        } catch (IOException e) {
            // Failures are only logged. The task still ends normally, and any partial output is
            // left for the next run's isExtracted check.
            Log.e(Initialization.TAG, "Error extracting " + name + ": " + e);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... percent) {
        // Runs on the UI thread with the single percent value passed to publishProgress.
        progressDialog.setProgress(percent[0]);
    }

    @Override
    protected void onPostExecute(Void result) {
        progressDialog.dismiss();
    }

    private InputStream openAssets() throws IOException {
        Vector<InputStream> streams = new Vector<>();
        // Without merging, a missing asset throws out of openAssets into the catch in
        // doInBackground. With merging, parts are numbered from 1, and the loop stops at the first
        // part that fails to open or after parts of them. For example, with parts 3 and only
        // zipName1 and zipName2 present, two streams are read back to back.
        if (!isMerge) streams.add(activity.getAssets().open(zipName));
        else for (int i = 1; i <= parts; i++) {
            try {
                streams.add(activity.getAssets().open(zipName + i));
            } catch (IOException e) {
                break;
            }
        }
        return new FilterInputStream(new SequenceInputStream(streams.elements())) {
            private long read;

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                int n = super.read(buffer, offset, length);
                // The old percent is computed before read is updated, so progress is published
                // only when the whole percent goes up. For example, with zipSize 1000, read 5
                // gives 0, and a further 10 bytes gives 15 and 1, so 1 is published.
                if (n > 0 && read * 100 / zipSize < (read += n) * 100 / zipSize) publishProgress((int) (read * 100 / zipSize));
                return n;
            }
        };
    }
}
