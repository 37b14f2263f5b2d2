/*
 * Renders HomeFragmentResult.data as navigation entries, each a 50dp icon over its link_title, and
 * routes a tap by the item's target string. Three fixed target keys open in-app screens, and any
 * other value is opened as a URL in WebViewActivity. setData replaces the result and refreshes all
 * rows. Before that, getItemCount reports 0 and nothing is bound.
 */
package com.lantarel.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantarel.app.bean.HomeFragmentResult;
import com.lantarel.app.bean.HomeItemData;
import com.lantarel.app.ui.activity.ExamListActivity;
import com.lantarel.app.ui.activity.OrderHistoryActivity;
import com.lantarel.app.ui.activity.PracticeActivity;
import com.lantarel.app.ui.activity.WebViewActivity;
import com.lantarel.app.utils.ActionUtil;
import com.lantarel.app.utils.DisplayUtil;
import com.lantarel.app.utils.image.ImageUtil;
import com.shengshiwp.kj.R;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationItemViewHolder> {
    public Context context;
    public HomeFragmentResult homeResult;

    public NavigationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationItemViewHolder holder, int position) {
        if (homeResult != null) {
            final HomeItemData item = homeResult.data.get(position);
            ImageUtil.setImage(context, item.icon,
                    holder.mIvIcon, 0);
            holder.mTvName.setText(homeResult.data.get(position).link_title);
            ViewGroup.LayoutParams layoutParams = holder.mIvIcon.getLayoutParams();
            // The icon is fixed at 50dp square whatever the image size, and the params are set
            // back on the view so the new size takes effect.
            layoutParams.height = DisplayUtil.dip2px(context, 50);
            layoutParams.width = DisplayUtil.dip2px(context, 50);
            holder.mIvIcon.setLayoutParams(layoutParams);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A switch on a String throws NullPointerException when the value is null, so
                    // every item needs a non-null target. Matching against the keys is exact and
                    // case-sensitive.
                    switch (item.target) {
                        case "zaixiankaoshi":
                            OrderHistoryActivity.start(context);
                            break;

                        case "monikaoshi":
                            PracticeActivity.start(context);
                            break;
                        case "examRecords":
                            // The exam list screen is reached only through ActionUtil.checkLogin,
                            // which is given startExamList as the action to run.
                            ActionUtil.checkLogin(context, () -> startExamList());
                            break;
                        default:
                            // Any target string that matches none of the three keys ends up here
                            // and is treated as a URL.
                            WebViewActivity.startWithUrl(context, item.target);
                            break;
                    }
                }

                // Defined on the anonymous listener so the lambda above can call it with the
                // adapter's context.
                private void startExamList() {
                    ExamListActivity.start(context);
                }
            });
        }
    }

    @NonNull
    @Override
    public NavigationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_navigation_index
                , parent, false);
        return new NavigationItemViewHolder(view);
    }

    public void setData(HomeFragmentResult homeResult) {
        this.homeResult = homeResult;
        // Every visible row is bound again, since there is no per-item diff.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (homeResult == null) {
            return 0;
        }
        return homeResult.data.size();
    }

    public class NavigationItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_portlet_index)
        ImageView mIvIcon;
        @BindView(R.id.tv_item_portlet_index)
        TextView mTvName;

        public NavigationItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
