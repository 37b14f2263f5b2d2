/*
 * Callback that hands a screen the loaded video parameters, once they arrive.
 */
package contract;

import com.lantarel.app.bean.VideoParams;

import mvp.BaseViewRef;

public interface VideoParamsView extends BaseViewRef {
    void onVideoParams(VideoParams videoParams);
}
