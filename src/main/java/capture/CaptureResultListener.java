package capture;

/**
 * Result of saving a captured frame.
 */
public interface CaptureResultListener {
    void onCaptureSuccess(String path);

    /**
     * path is where the file was to be written.
     */
    void onCaptureFailed(String path, String errorMessage);
}
