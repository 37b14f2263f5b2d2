/*
 * File helpers for folders, sizes, MIME types and the length of an MP4. The duration reader walks
 * the MP4 box tree with a RandomAccessFile: it steps into moov and reads the length from mvhd.
 */
package com.lantarel.app.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;

public class FileUtils {

    public static void createDir(String path) {
        new File(path).mkdirs();
    }

    /**
     * @return the app's cache folder, external when there is one
     */
    public static String createRootPath(Context context) {
        File dir = context.getExternalCacheDir();
        // Falls back to the internal cache when getExternalCacheDir returns null, e.g. when no
        // external storage is mounted.
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    public static void deleteFileOrDirectory(File file) throws IOException {
        // Children are deleted first because a folder must be empty before it can be deleted.
        // listFiles gives null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDirectory(child);
            }
        }
        // The exists check lets an already-missing path pass without an error.
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete " + file);
        }
    }

    public static String formatFileSizeToString(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // E.g. 1536 bytes gives 1.50KB; each larger unit divides by 1024 once more.
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
    }

    public static int getFileChildCount(File dir) {
        File[] children = dir.listFiles();
        return children == null ? 0 : children.length;
    }

    /**
     * @return the video's length in ms from its MP4 movie header (moov/mvhd), 0 when it cannot be
     * read
     */
    public static long getLocalVideoDuration(String path) {
        byte[] type = new byte[4];
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // Each box starts with a 4-byte big-endian size and a 4-byte type. pos advances by
            // size to reach the next box at the same level.
            for (long pos = 0, size; pos + 8 <= file.length(); pos += size) {
                file.seek(pos);
                size = file.readInt() & 0xffffffffL;
                file.readFully(type);
                String box = new String(type, "US-ASCII");
                if (box.equals("moov")) {
                    // moov is a container, so moving only past its 8-byte header lands on its
                    // first child.
                    size = 8;
                } else if (box.equals("mvhd")) {
                    // The top byte of the version-and-flags word is the version. Version 1 has
                    // 8-byte creation and modification times and version 0 has 4-byte ones; the
                    // timescale and duration follow. E.g. a duration of 54000 at timescale 600
                    // gives 90000 ms.
                    int version = file.readInt() >>> 24;
                    file.skipBytes(version == 1 ? 16 : 8);
                    long timescale = file.readInt() & 0xffffffffL;
                    long duration = version == 1 ? file.readLong() : file.readInt() & 0xffffffffL;
                    return timescale == 0 ? 0 : duration * 1000 / timescale;
                } else if (size == 1) {
                    size = file.readLong();
                } else if (size < 8) {
                    break;
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    public static String getMIMEType(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }
}
