// Stand-in for the Aliyun short-video SDK's clip manager (not served by Maven Central): the finished
// part files of one recording and their durations.
package com.aliyun.svideosdk.recorder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AliyunIClipManager {
    final List<File> parts = new ArrayList<>();
    private int duration;
    int maxDuration = Integer.MAX_VALUE;

    public synchronized void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    /** Milliseconds of the finished clips. */
    public synchronized int getDuration() {
        return duration;
    }

    public synchronized void deleteAllPart() {
        for (File part : parts) {
            part.delete();
        }
        parts.clear();
        duration = 0;
    }

    synchronized void addPart(File part, int partDuration) {
        parts.add(part);
        duration += partDuration;
    }
}
