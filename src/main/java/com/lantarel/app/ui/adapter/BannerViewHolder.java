/*
 * Binds one home-page item to a banner page: the constructor keeps the context and view type,
 * initView looks up the cover image, ad-source marker and description views, and updateUI loads
 * the item's icon into the cover. setImageRatio needs both the stored context and coverImage, so
 * it must run after construction and initView.
 */
package com.lantarel.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lantarel.app.bean.HomeItemData;
import com.lantarel.app.utils.DisplayUtil;
import com.lantarel.app.utils.image.ImageUtil;
import com.shengshiwp.kj.R;

public class BannerViewHolder extends Holder<HomeItemData> {

    public Context context;


    public ImageView coverImage;

    public TextView descView;


    public ImageView adFromView;

    public int viewType;

    public BannerViewHolder(Context context, View itemView, int viewType) {
        super(itemView);
        this.context = context;
        this.viewType = viewType;
    }

    @Override
    public void initView(View itemView) {
        coverImage = itemView.findViewById(R.id.iv_banner_cover);
        adFromView = itemView.findViewById(R.id.view_ad_from);
        descView = itemView.findViewById(R.id.tv_banner_des);

    }


    // Stretches the cover to screen width, keeping the given width/height ratio
    public void setImageRatio(float ratio) {
        int screenWidth = DisplayUtil.getScreenSize(context)[0];

        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        params.width = screenWidth;
        // For example, a 1080-pixel screen with ratio 2 gives a height of 540; the int cast drops
        // any fraction.
        params.height = (int) (screenWidth / ratio);
        coverImage.setLayoutParams(params);
    }

    @Override
    public void updateUI(HomeItemData entity) {
        ImageUtil.setImage(context, entity.icon, coverImage);
        // The ad-source marker is hidden on every bind, whatever the entity holds.
        adFromView.setVisibility(View.GONE);
    }
}
