/*
 * Shows HomeFragmentResult.data as image tiles, each half the screen width, and a tap opens the
 * tile's target in WebViewActivity. setData swaps in the result and redraws every row. Until
 * setData is called the list is empty, because getItemCount returns 0.
 */
package com.lantarel.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantarel.app.bean.HomeFragmentResult;
import com.lantarel.app.bean.HomeItemData;
import com.lantarel.app.ui.activity.WebViewActivity;
import com.lantarel.app.utils.DisplayUtil;
import com.lantarel.app.utils.image.ImageUtil;
import com.shengshiwp.kj.R;


public class ImageInLineAdapter extends RecyclerView.Adapter<ImageInLineAdapter.NavigationItemViewHolder> {
    public Context context;
    /**
     * Null until setData is called, and both getItemCount and onBindViewHolder check for that.
     * Once set, its data list must be non-null.
     */
    public HomeFragmentResult homeResult;

    public ImageInLineAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationItemViewHolder holder, int position) {
        if (homeResult != null) {
            final HomeItemData item = homeResult.data.get(position);
            ImageUtil.setImage(context, item.icon, holder.mIvIcon, 0);
            ViewGroup.LayoutParams layoutParams = holder.mIvIcon.getLayoutParams();
            int screenWidth = DisplayUtil.getScreenSize(context)[0];
            // Half of the screen width after three 16dp gaps. On a 1080px screen where dip2px
            // gives 48px for 16dp, the width is (1080 - 144) / 2 = 468px.
            layoutParams.width = (screenWidth - DisplayUtil.dip2px(context, 16) * 3) / 2;
            // A zero ratio would divide by zero, so the height is the layout's 80dp.
            if (item.ratio != 0) {
                // The ratio is width over height, so a ratio of 1.5 turns a 468px width into
                // 312px; the cast drops any fraction.
                layoutParams.height = (int) (layoutParams.width / item.ratio);
            } else {
                layoutParams.height = DisplayUtil.dip2px(context, 80);
            }
            // Binding a recycled holder again replaces its listener, so a tap always uses the item
            // bound last.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startWithUrl(context, item.target);
                }
            });
        }
    }

    @NonNull
    @Override
    public NavigationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_image_in_line
                , parent, false);
        return new NavigationItemViewHolder(view);
    }

    public void setData(HomeFragmentResult homeResult) {
        this.homeResult = homeResult;
        // A full refresh with no per-item diff, so every visible holder is bound again.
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
        @BindView(R.id.iv_item_portlet_image)
        ImageView mIvIcon;

        public NavigationItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
