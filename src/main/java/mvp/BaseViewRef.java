package mvp;

/**
 * Root of every view contract; presenters report failures through it.
 */
public interface BaseViewRef {
    /**
     * ApiObserver passes an ApiException here when it was given a view.
     */
    void onError(Exception e);
}
