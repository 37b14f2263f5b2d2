package contract;

/**
 * Groups the face-record contracts; only the nested view variant is declared here.
 */
public interface FaceRecordContact {
    /**
     * The web exam never ends a record itself, so the end callback does nothing there.
     */
    interface IFaceRecordView extends FaceRecordView {
        @Override
        default void onFinishRequested() {
        }
    }
}
