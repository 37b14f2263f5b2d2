/*
 * Callback a feedback screen gets with the server's reply once the feedback is sent.
 */
package contract;

import com.lantarel.app.base.BaseBean;

import mvp.BaseViewRef;

public interface FeedbackView extends BaseViewRef {
    void onFeedbackSent(BaseBean result);
}
