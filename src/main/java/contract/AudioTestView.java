/*
 * View callbacks that receive VideoParams and a StartRtcRecordResult, each through its own method.
 */
package contract;

import com.lantarel.app.bean.StartRtcRecordResult;
import com.lantarel.app.bean.VideoParams;

import mvp.BaseViewRef;

public interface AudioTestView extends BaseViewRef {
    void onVideoParams(VideoParams params);

    void onRecordResult(StartRtcRecordResult result);
}
