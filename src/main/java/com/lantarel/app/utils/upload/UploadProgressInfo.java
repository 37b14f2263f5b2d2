/*
 * A mutable pair of total and current counts for an upload's progress.
 */
package com.lantarel.app.utils.upload;

public class UploadProgressInfo {
    public long total;
    public long current;
}
