/*
 * The view must have a size; capture then allocates an ARGB_8888 bitmap of exactly that size and
 * asks PixelCopy to fill it. The status code PixelCopy returns decides between the ready and error
 * callbacks.
 */
package capture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.SurfaceView;

/**
 * Copies the current frame of a SurfaceView into a bitmap with PixelCopy; the callback runs on the
 * main thread.
 */
public class SurfaceBitmapCapture {

    public interface SurfaceBitmapCallback {
        void onSurfaceBitmapReady(Bitmap bitmap);

        void onSurfaceBitmapError(String errorMessage);
    }

    public static void capture(SurfaceView surfaceView, SurfaceBitmapCallback callback) {
        // A view that has not been laid out reports 0 here, and createBitmap rejects zero sizes,
        // so capture fails early through the callback instead.
        if (surfaceView.getWidth() <= 0 || surfaceView.getHeight() <= 0) {
            callback.onSurfaceBitmapError("surface has no size");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
        // Any status other than SUCCESS is passed on with its number in the error text.
        PixelCopy.request(surfaceView, bitmap, result -> {
            if (result == PixelCopy.SUCCESS) {
                callback.onSurfaceBitmapReady(bitmap);
            } else {
                callback.onSurfaceBitmapError("PixelCopy failed: " + result);
            }
        }, new Handler(Looper.getMainLooper()));
    }
}
