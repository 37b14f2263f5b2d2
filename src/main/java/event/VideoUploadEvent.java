package event;

/**
 * Posted when a video of the exam has been uploaded.
 */
public class VideoUploadEvent {
    /**
     * Identifies the exam the upload belongs to; set once at construction.
     */
    private final String examNumber;

    public VideoUploadEvent(String examNumber) {
        this.examNumber = examNumber;
    }

    public String getExamNumber() {
        return examNumber;
    }
}
