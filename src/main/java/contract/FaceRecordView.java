/*
 * Callbacks a face-record screen implements: an API error, a finish request, a face comparison
 * result and a started RTC record.
 */
package contract;

import com.lantarel.app.bean.CompareFaceResult;
import com.lantarel.app.bean.StartRtcRecordResult;
import com.lantarel.app.exception.ApiException;

import mvp.BaseViewRef;

public interface FaceRecordView extends BaseViewRef {
    void onApiError(ApiException e);

    void onFinishRequested();

    void onCompareFace(CompareFaceResult result);

    void onStartRtcRecord(StartRtcRecordResult result);
}
