/*
 * Callbacks for the video list screen: the video parameters and the history video data to list.
 */
package contract;

import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.bean.VideoParams;

import mvp.BaseViewRef;

public interface VideoListView extends BaseViewRef {
    void onVideoParamsLoaded(VideoParams videoParams);

    void showVideoList(HistoryVideoData videoList);
}
