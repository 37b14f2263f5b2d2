/*
 * Maps any request failure onto an ApiException with a code and a display message, then passes it
 * through onError(ApiException) and onApiError, either of which a subclass can override; only
 * onApiError reaches the view, and only when one was given.
 */
package observer;

import com.lantarel.app.exception.ApiException;

import java.io.IOException;
import java.net.HttpURLConnection;

import io.reactivex.observers.DisposableObserver;
import lifecycle.AppLifecycleHelper;
import mvp.BaseViewRef;
import retrofit2.HttpException;

/**
 * The common request subscriber: errors become an {@link ApiException} reported to the view, and an
 * HTTP 401 (the login has expired) also brings up the login prompt.
 */
public abstract class ApiObserver<T> extends DisposableObserver<T> {
    private final BaseViewRef view;

    public ApiObserver() {
        this(null);
    }

    public ApiObserver(BaseViewRef view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable t) {
        ApiException ex;
        // An HttpException keeps its HTTP status as the code, for example 404 for a missing file,
        // which AppConfigNetworkTest checks.
        if (t instanceof HttpException) {
            ex = new ApiException(((HttpException) t).code(), t);
            ex.setErrorMessage("服务器异常");
            if (ex.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                AppLifecycleHelper.promptLogin();
            }
        } else if (t instanceof IOException) {
            // -1 marks a network failure and -2 anything else, whose message is the throwable's
            // own and can be null.
            ex = new ApiException(-1, t);
            ex.setErrorMessage("网络连接失败");
        } else {
            ex = new ApiException(-2, t);
            ex.setErrorMessage(t.getMessage());
        }
        onError(ex);
    }

    public void onError(ApiException e) {
        onApiError(e);
    }

    public void onApiError(ApiException e) {
        if (view != null) {
            view.onError(e);
        }
    }

    @Override
    public void onComplete() {
    }
}
