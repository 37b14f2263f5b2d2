// Stand-in for the Aliyun short-video SDK's recorder (not served by Maven Central). It records no
// camera: each clip is a part file that grows while the clip runs and whose duration is the elapsed
// time; finishRecording merges the parts into a minimal MP4 (ftyp, moov/mvhd holding the total
// duration, mdat holding the parts) at the output path. Callbacks come from the main looper, except
// those of finishRecording, which come from the caller's thread.
package com.aliyun.svideosdk.recorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.aliyun.svideosdk.common.callback.recorder.OnAudioCallBack;
import com.aliyun.svideosdk.common.callback.recorder.OnRecordCallback;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AliyunIRecorder {
    private static final int ERROR_NO_CLIP = -1;
    private static final int ERROR_IO = -2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AliyunIClipManager clipManager = new AliyunIClipManager();
    private final File partDir;
    private OnRecordCallback callback;
    private String outputPath;
    private File part;
    private DataOutputStream partOut;
    private long clipStart;
    private final Runnable ticker = this::tick;

    public AliyunIRecorder(Context context) {
        partDir = new File(context.getCacheDir(), "aliyun_record_parts");
    }

    /**
     * Ignores the view, unlike the SDK, which shows the camera preview in it.
     */
    public void setDisplayView(SurfaceView view) {
    }

    public void setOnRecordCallback(OnRecordCallback callback) {
        this.callback = callback;
    }

    public void setOnAudioCallback(OnAudioCallBack callback) {
    }

    public void setShutterSound(boolean enable) {
    }

    public void setCamera(CameraType type) {
    }

    /**
     * Does nothing here; the SDK switches between the front and back camera.
     */
    public void switchCamera() {
    }

    public void setFocusMode(int mode) {
    }

    public void setFocus(float x, float y) {
    }

    /**
     * The info is dropped, not even kept, unlike the SDK, which encodes with these settings.
     */
    public void setMediaInfo(MediaInfo info) {
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public AliyunIClipManager getClipManager() {
        return clipManager;
    }

    public void startPreview() {
        if (callback != null) {
            callback.onInitReady();
        }
    }

    public void stopPreview() {
    }

    /** Starts a new clip; does nothing while a clip is running. */
    public synchronized void startRecording() {
        if (partOut != null) {
            return;
        }
        try {
            partDir.mkdirs();
            part = new File(partDir, "part_" + System.nanoTime());
            partOut = new DataOutputStream(new FileOutputStream(part));
        } catch (IOException e) {
            callback.onError(ERROR_IO);
            return;
        }
        clipStart = SystemClock.uptimeMillis();
        handler.postDelayed(ticker, 100);
    }

    /** Ends the running clip and keeps it as a part. */
    public synchronized void stopRecording() {
        if (partOut != null) {
            endClip(elapsed());
        }
    }

    /** Drops the running clip; its time is not counted. */
    public synchronized void cancelRecording() {
        if (partOut != null) {
            closePart();
            part.delete();
        }
    }

    /**
     * Blocks while it ends the running clip and merges all parts into the output file; returns 0
     * and calls onFinish, or returns an error code and calls onError.
     */
    public synchronized int finishRecording() {
        stopRecording();
        int code = clipManager.parts.isEmpty() ? ERROR_NO_CLIP : 0;
        if (code == 0) {
            try {
                writeMp4(new File(outputPath));
            } catch (IOException e) {
                code = ERROR_IO;
            }
        }
        if (code == 0) {
            callback.onFinish(outputPath);
        } else {
            callback.onError(code);
        }
        return code;
    }

    public synchronized void release() {
        cancelRecording();
    }

    private long elapsed() {
        return Math.min(SystemClock.uptimeMillis() - clipStart, clipManager.maxDuration - clipManager.getDuration());
    }

    private synchronized void tick() {
        if (partOut == null) {
            return;
        }
        long elapsed = elapsed();
        if (clipManager.getDuration() + elapsed >= clipManager.maxDuration) {
            endClip(elapsed);
            callback.onMaxDuration();
            return;
        }
        try {
            partOut.writeLong(elapsed);
        } catch (IOException ignored) {
        }
        callback.onProgress(elapsed);
        handler.postDelayed(ticker, 100);
    }

    private void endClip(long duration) {
        closePart();
        clipManager.addPart(part, (int) duration);
        callback.onClipComplete(true, duration);
    }

    private void closePart() {
        handler.removeCallbacks(ticker);
        try {
            partOut.close();
        } catch (IOException ignored) {
        }
        partOut = null;
    }

    private void writeMp4(File file) throws IOException {
        file.getParentFile().mkdirs();
        long mdatSize = 8;
        for (File p : clipManager.parts) {
            mdatSize += p.length();
        }
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(116);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.write(new byte[12]); // version 0, flags, creation and modification times
            out.writeInt(1000); // timescale: milliseconds
            out.writeInt(clipManager.getDuration());
            out.writeInt(0x10000); // rate 1.0
            out.writeShort(0x100); // volume 1.0
            out.write(new byte[10]);
            for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) {
                out.writeInt(m);
            }
            out.write(new byte[24]);
            out.writeInt(1); // next track id
            out.writeInt((int) mdatSize);
            out.writeBytes("mdat");
            byte[] buf = new byte[8192];
            for (File p : clipManager.parts) {
                try (InputStream in = new FileInputStream(p)) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
            }
        }
    }
}
