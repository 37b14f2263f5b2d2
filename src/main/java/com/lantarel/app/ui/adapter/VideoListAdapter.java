/*
 * Shows recorded videos as a read-only list, one HistoryVideoData.ModuleBean per row, inflated
 * from item_video_list. setData fills the title, creation time, length, exam number and file size
 * from the bean. It then makes the row's image open the video's local file in the player. Unlike
 * the upload list, this list has no selection box or uploaded mark.
 */
package com.lantarel.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.ui.activity.VideoPlayerActivity;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.TimeTools;
import com.lantarel.app.view.recyclerview.adapter.BaseViewHolder;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.shengshiwp.kj.R;

public class VideoListAdapter extends RecyclerArrayAdapter<HistoryVideoData.ModuleBean> {


    public VideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same layout.
        return new CustomViewHolder(parent, R.layout.item_video_list);
    }

    public class CustomViewHolder extends BaseViewHolder<HistoryVideoData.ModuleBean> {
        @BindView(R.id.tv_video_title)
        TextView mTvVideoTitle;  //视频名称
        @BindView(R.id.tv_video_size)
        TextView mTvSize;    //视频占用内存大小
        /**
         * Here the image view itself is the click target that starts playback.
         */
        @BindView(R.id.iv_video_img)
        View mIvPlay; //点击播放视频

        @BindView(R.id.tv_video_create_time)
        TextView mTvCreateTime;  //视频创建时间

        @BindView(R.id.tv_video_time_length)
        TextView mTvVideoTimeLength;  //视频时长
        @BindView(R.id.tv_exam_id)
        TextView mTvExamId;   //准考证号

        /**
         * ButterKnife fills the annotated fields right after the row is inflated, before any
         * setData call.
         */
        public CustomViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void setData(HistoryVideoData.ModuleBean data) {
            super.setData(data);
            mTvVideoTitle.setText(data.name);

            mTvCreateTime.setText(TimeTools.getFormatTime(data.lastModified, "日期:yyyy年MM月dd日 HH:mm:ss"));
            mTvVideoTimeLength.setText(String.format("时长: %s", TimeTools.getCountTimeMinSec(data.length)));
            //准考证号
            mTvExamId.setText(String.format("准考证号: %s", data.examId));
            //视频占用内存大小
            mTvSize.setText(String.format("文件大小:%s", FileUtils.formatFileSizeToString(data.size)));
            //点击播放视频
            ClickUtils.click(mIvPlay, o -> openVideo(data, o));
        }

        /**
         * The click argument is not used; the player gets only data.localPath.
         */
        private void openVideo(HistoryVideoData.ModuleBean data, Object o) throws Exception {
            VideoPlayerActivity.launchWithPath(context, data.localPath);
        }
    }

}
