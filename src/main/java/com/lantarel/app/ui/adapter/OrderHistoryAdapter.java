/*
 * Lists OrderHistoryData.ModuleBean entries as cards built from item_order_history. Each bind
 * fills in the title, exam number, time limit, sign-up time and remaining-video text, and picks a
 * status label and colour from video_rate and pay_flag. The progress button always opens
 * OrderHistoryDetailActivity. The result button, shown only for completed entries that have a
 * score, opens a score page URL in WebViewActivity.
 */
package com.lantarel.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantarel.app.bean.OrderHistoryData;
import com.lantarel.app.ui.activity.OrderHistoryDetailActivity;
import com.lantarel.app.ui.activity.WebViewActivity;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.TimeTools;
import com.lantarel.app.utils.mananger.AppConfigManager;
import com.lantarel.app.view.recyclerview.adapter.BaseViewHolder;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.shengshiwp.kj.R;

public class OrderHistoryAdapter extends RecyclerArrayAdapter<OrderHistoryData.ModuleBean> {
    public OrderHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new CustomViewHolder(parent, R.layout.item_order_history);
    }

    public class CustomViewHolder extends BaseViewHolder<OrderHistoryData.ModuleBean> {
        @BindView(R.id.ll_order_number)
        View mOrderNumberRoot;
        @BindView(R.id.tv_order_title)
        TextView mTvOrderTitle;
        @BindView(R.id.tv_order_state)
        TextView mTvOrderState;
        @BindView(R.id.tv_order_num)
        TextView mTvOrderNum;
        @BindView(R.id.tv_video_time_length)
        TextView mTvTimeLength;
        @BindView(R.id.iv_video_remain)
        TextView mTvOrderLeftTime;
        @BindView(R.id.tv_student_id)
        TextView mTvStudentId;
        @BindView(R.id.tv_student_sign_up_time)
        TextView mTvSignUpTime;
        @BindView(R.id.iv_to_result)
        QMUIRoundButton mBtnToResult;
        @BindView(R.id.iv_to_progress)
        QMUIRoundButton mBtnToProgress;

        public CustomViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OrderHistoryData.ModuleBean item) {
            super.setData(item);
            // Holders are recycled, so the result button is hidden first and shown again only by
            // the completed-and-scored branch below. Without this reset, a reused row could keep
            // the button from an earlier item.
            mBtnToResult.setVisibility(View.GONE);
            ClickUtils.click(mBtnToProgress, o -> showDetail(item, o));

            // An empty or null video_remain hides the remaining-time view rather than showing
            // blank text.
            if (TextUtils.isEmpty(item.video_remain)) {
                mTvOrderLeftTime.setVisibility(View.GONE);
            } else {
                mTvOrderLeftTime.setVisibility(View.VISIBLE);
                mTvOrderLeftTime.setText(item.video_remain);
            }

            mOrderNumberRoot.setVisibility(View.GONE);
            mTvOrderTitle.setText(String.format("%s  %s", item.specialty_name, item.grade_name));
            mTvStudentId.setText(String.format("%s", item.exam_number));
            // limit_time is multiplied by 1000 before formatting, so 90 becomes 90000.
            mTvTimeLength.setText(TimeTools.getCountTimeByLong(item.limit_time * 1000));
            mTvSignUpTime.setText(item.sign_time);

            int videoRate = item.video_rate;
            // The order of checks decides the label. Rate 0 wins over payment, so an unpaid entry
            // with rate 0 still shows 未上传视频 in red. An entry with rate 2 and pay_flag 0 shows 未支付,
            // not 已完成. Paid entries with rates outside 0 to 3 get no label or colour here.
            if (videoRate == 0) {
                mTvOrderState.setText("未上传视频");
                mTvOrderState.setTextColor(context.getResources().getColor(R.color.qmui_config_color_red));
            } else if (item.pay_flag == 0) {
                mTvOrderState.setText("未支付");
                mTvOrderState.setTextColor(context.getResources().getColor(R.color.qmui_config_color_red));
            } else if (videoRate == 3) {
                mTvOrderState.setText("缺考");
                mTvOrderState.setTextColor(context.getResources().getColor(R.color.text_color_99));
            } else if (videoRate == 1) {
                mTvOrderState.setText("未上传视频");
                mTvOrderState.setTextColor(context.getResources().getColor(R.color.yy_button_yellow_1));
            } else if (videoRate == 2) {
                mTvOrderState.setText("已完成");
                mTvOrderState.setTextColor(context.getResources().getColor(R.color.yy_button_green));
                // The result button appears only when the rate is 2, pay_flag is nonzero and
                // score_flag is 1.
                if (item.score_flag == 1) {
                    mBtnToResult.setVisibility(View.VISIBLE);
                    ClickUtils.click(mBtnToResult, o -> openScoreResult(item, o));
                }
            }
        }

        private void openScoreResult(OrderHistoryData.ModuleBean item, Object o) throws Exception {
            // Builds the score page URL from the config entry ss_score_h5_url and appends
            // id_number and exam_number as query parameters, for example
            // base?id_number=A&exam_number=B.
            String url = String.format("%1s?id_number=%2s&exam_number=%3s", AppConfigManager.getInstance()
                    .getUrl("ss_score_h5_url"), item.id_number, item.exam_number);
            WebViewActivity.startWithUrl(context, url);
        }

        /**
         * Opens the detail screen with the whole bean bound to this row.
         */
        private void showDetail(OrderHistoryData.ModuleBean item, Object o) throws Exception {
            OrderHistoryDetailActivity.start(context, item);
        }
    }


}
