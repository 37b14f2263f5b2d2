/*
 * Shows a list of recorded videos that can be picked for upload, one HistoryVideoData.ModuleBean
 * per row. onCreateItemViewHolder builds a CustomViewHolder from item_upload_video for every row.
 * setData then fills the row's text, the uploaded mark, the play button and the selection checkbox
 * from that bean. The fields are bound by ButterKnife in the holder's constructor, so setData
 * needs that bind to have run first.
 */
package com.lantarel.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.ui.activity.VideoPlayerActivity;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.FileUtils;
import com.lantarel.app.utils.PreferenceUtil;
import com.lantarel.app.utils.TimeTools;
import com.lantarel.app.view.recyclerview.adapter.BaseViewHolder;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class UploadVideoAdapter extends RecyclerArrayAdapter<HistoryVideoData.ModuleBean> {


    public UploadVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout; viewType is not used.
        return new CustomViewHolder(parent, R.layout.item_upload_video);
    }

    /**
     * One row of the upload list. Its annotated fields must match the ids that its view binding
     * looks up.
     */
    public class CustomViewHolder extends BaseViewHolder<HistoryVideoData.ModuleBean> {
        @BindView(R.id.tv_video_title)
        TextView mTvVideoTitle;  //视频名称
        @BindView(R.id.tv_video_size)
        TextView mTvSize;    //视频占用内存大小
        @BindView(R.id.iv_video_img)
        View mIvVideoImg; //视频上传成功图标
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;  //视频创建时间

        @BindView(R.id.tv_video_time_length)
        TextView mTvVideoTimeLength;  //视频时长
        @BindView(R.id.button_review_video)
        QMUIRoundButton mViewPlayVideo; //播放视频
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_exam_id)
        TextView mTvExamId;   //准考证号

        public CustomViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // Fills the annotated fields from the inflated row; setData relies on them being
            // non-null.
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void setData(HistoryVideoData.ModuleBean data) {
            super.setData(data);
            mTvVideoTitle.setText(data.name);

            // lastModified is formatted with a pattern that also carries the "日期:" label, so the
            // label comes from the format and not from a separate string.
            mTvCreateTime.setText(TimeTools.getFormatTime(data.lastModified, "日期:yyyy年MM月dd日 HH:mm:ss"));
            mTvVideoTimeLength.setText(String.format("时长: %s", TimeTools.getCountTimeMinSec(data.length)));
            // The uploaded mark shows only when the stored uploaded-md5 value exists and contains
            // this row's md5; in every other case it is hidden. Both branches set the visibility,
            // so a recycled row never keeps the mark of an item it showed before.
            if (PreferenceUtil.getUploadedMd5str() != null && PreferenceUtil.getUploadedMd5str().contains(data.md5)) {//如果是缓存里面的标志视频的md5，就标志为已上传完成
                mIvVideoImg.setVisibility(View.VISIBLE);
            } else {
                mIvVideoImg.setVisibility(View.GONE);
            }
            //准考证号
            mTvExamId.setText(String.format("准考证号: %s", data.examNum));

            //视频占用内存大小
            mTvSize.setText(String.format("文件大小:%s", FileUtils.formatFileSizeToString(data.size)));
            //点击播放视频
            ClickUtils.click(mViewPlayVideo, o -> openVideo(data, o));

            // Only uploadable items show a checkbox. For the rest it is hidden and its checked
            // state is left untouched.
            if (data.canUpload) {
                checkbox.setVisibility(View.VISIBLE);
                checkbox.setChecked(data.isChecked);
            } else {
                checkbox.setVisibility(View.GONE);
            }
            // Taps on the box itself do nothing, so its state changes only through data.isChecked
            // on a later setData.
            checkbox.setClickable(false);
        }

        /**
         * The click argument o is ignored; the player is started with the item's local file path.
         */
        private void openVideo(HistoryVideoData.ModuleBean data, Object o) throws Exception {
            VideoPlayerActivity.launchWithPath(context, data.localPath);
        }
    }

}
