/*
 * Streams an APK from Api.instance.download into a file on the io scheduler and turns the bytes
 * written into whole percentages. These are delivered on the main thread to the static
 * progressListener. The listener is dropped after 100 or after the -1 failure value, so a
 * DownloadDialog sees one download end.
 */
package com.lantarel.app.utils.download;

import android.content.Context;

import com.lantarel.app.network.Api;
import com.lantarel.app.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Downloads the update APK into dir/fileName and reports the progress to the shown DownloadDialog.
 */
public class DownloadService {

    public interface OnProgressListener {
        /**
         * @param progress 0 to 100, or -1 when the download failed
         */
        void onProgress(int progress);
    }

    /**
     * Set by the DownloadDialog when it shows; cleared once the download ends.
     */
    public static OnProgressListener progressListener;

    public static void start(Context context, String url, String dir, String fileName) {
        File file = new File(dir, fileName);
        // Duplicate percentages are filtered out because many 8 KB chunks round to the same value.
        // The final 100 is also emitted twice when the length is known.
        Api.instance.download(url)
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.<Integer>create(emitter -> save(body, file, emitter)))
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DownloadService::notifyProgress, e -> {
                    // An IOException thrown by save lands here, since Observable.create turns it
                    // into an error, and so does a network error; the -1 closes and clears the
                    // listener before the toast shows.
                    notifyProgress(-1);
                    ToastUtil.Companion.showToast(context, "下载失败");
                });
    }

    private static void save(ResponseBody body, File file, ObservableEmitter<Integer> emitter) throws IOException {
        long total = body.contentLength();
        long done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                done += length;
                // contentLength is -1 when the server sends no length, so then only the closing
                // 100 is reported; example: 100 of 200 bytes gives 50.
                if (total > 0) {
                    emitter.onNext((int) (done * 100 / total));
                }
            }
        }
        emitter.onNext(100);
        emitter.onComplete();
    }

    private static void notifyProgress(int progress) {
        // Read before clearing, so the final value still reaches the listener that is being
        // dropped.
        OnProgressListener listener = progressListener;
        if (progress == 100 || progress < 0) {
            progressListener = null;
        }
        if (listener != null) {
            listener.onProgress(progress);
        }
    }
}
