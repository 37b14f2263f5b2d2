/*
 * doInBackground makes the parent folders, writes the file and returns null on success or the
 * IOException message on failure. onPostExecute turns that string into a success or failure call,
 * both with the absolute path.
 */
package capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a bitmap as a JPEG file dir/fileName in the background and reports the path, or the
 * error, to the listener on the main thread.
 */
public class BitmapSaveTask extends AsyncTask<Void, Void, String> {
    private final Bitmap bitmap;
    private final File file;
    private final int quality;
    private final CaptureResultListener listener;

    public BitmapSaveTask(Context context, Bitmap bitmap, String dir, String fileName, int quality, CaptureResultListener listener) {
        this.bitmap = bitmap;
        this.file = new File(dir, fileName);
        this.quality = quality;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // The result is not checked; a folder that cannot be made shows up as the stream's
        // IOException.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // quality is the JPEG quality that Bitmap.compress expects, from 0 to 100;
            // try-with-resources closes the stream on both paths.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return null;
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String error) {
        // A null string means the write finished; any other string is the error text.
        if (error == null) {
            listener.onCaptureSuccess(file.getAbsolutePath());
        } else {
            listener.onCaptureFailed(file.getAbsolutePath(), error);
        }
    }
}
