// Stand-in for the Aliyun player (not served by Maven Central). It renders nothing: prepare checks
// that the source can be had (a local file, or an HTTP(S) URL fetched with HttpURLConnection) and
// reads the duration from the MP4 movie header; start/pause/stop/seekTo drive a position clock that
// is reported through the info listener every 500 ms, with completion at the end. Callbacks run on
// the main looper.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AliPlayer implements IPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;
    private OnErrorListener errorListener;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private boolean autoPlay;
    private String uri;
    private long duration;
    private long position;
    private long startedAt;
    private boolean playing;
    private int generation;

    public void setOnErrorListener(OnErrorListener l) {
        errorListener = l;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        infoListener = l;
    }

    /**
     * The listener is dropped and never called, whereas the Aliyun player reports loading begin,
     * progress and end through it.
     */
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setScaleMode(ScaleMode mode) {
    }

    /**
     * The surface is ignored, so nothing is ever drawn, unlike the Aliyun player, which renders
     * the video onto the surface it is given.
     */
    public void setSurface(Surface surface) {
    }

    public void surfaceChanged() {
    }

    public void setDataSource(UrlSource source) {
        uri = source.getUri();
    }

    public void prepare() {
        stop();
        duration = 0;
        String source = uri;
        int gen = ++generation;
        new Thread(() -> {
            String error = null;
            long d = 0;
            try (InputStream in = open(source)) {
                d = readDuration(new DataInputStream(new BufferedInputStream(in)));
            } catch (IOException e) {
                error = "视频加载失败: " + (e instanceof EOFException ? "无法识别的视频格式" : e.getMessage());
            }
            long result = d;
            String message = error;
            handler.post(() -> onPrepareResult(gen, result, message));
        }).start();
    }

    private void onPrepareResult(int gen, long d, String error) {
        if (gen != generation) {
            return;
        }
        if (error != null) {
            errorListener.onError(new ErrorInfo(error));
            return;
        }
        duration = d;
        preparedListener.onPrepared();
        if (autoPlay) {
            start();
        }
    }

    public void start() {
        if (playing || duration <= 0) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.post(ticker);
    }

    public void pause() {
        if (playing) {
            position = currentPosition();
            playing = false;
            handler.removeCallbacks(ticker);
        }
    }

    public void stop() {
        generation++;
        pause();
        position = 0;
    }

    public void release() {
        stop();
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(ms, duration));
        startedAt = SystemClock.uptimeMillis();
    }

    public long getDuration() {
        return duration;
    }

    private long currentPosition() {
        return playing ? Math.min(duration, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    private void tick() {
        long pos = currentPosition();
        infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, pos));
        if (pos >= duration) {
            pause();
            completionListener.onCompletion();
        } else {
            handler.postDelayed(ticker, 500);
        }
    }

    private static InputStream open(String uri) throws IOException {
        if (uri == null) {
            throw new IOException("没有视频地址");
        }
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            return connection.getInputStream();
        }
        File file = new File(uri.startsWith("file://") ? uri.substring(7) : uri);
        if (!file.isFile()) {
            throw new IOException("视频文件不存在");
        }
        return new FileInputStream(file);
    }

    /** Walks the MP4 boxes to moov/mvhd and returns its duration in ms. */
    private static long readDuration(DataInputStream in) throws IOException {
        byte[] type = new byte[4];
        while (true) {
            long size = in.readInt() & 0xffffffffL;
            in.readFully(type);
            String box = new String(type, StandardCharsets.US_ASCII);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            }
            if (box.equals("moov")) {
                continue;
            }
            if (box.equals("mvhd")) {
                int version = in.readInt() >>> 24;
                in.skipBytes(version == 1 ? 16 : 8);
                long timescale = in.readInt() & 0xffffffffL;
                long units = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                if (timescale == 0 || units == 0) {
                    throw new IOException("视频时长无效");
                }
                return units * 1000 / timescale;
            }
            for (long left = size - header; left > 0; ) {
                long skipped = in.skip(left);
                if (skipped <= 0) {
                    in.readByte();
                    skipped = 1;
                }
                left -= skipped;
            }
        }
    }
}
