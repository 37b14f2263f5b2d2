/*
 * Builds the home screen list from sections, each a HomeFragmentResult whose string type picks one
 * of five row holders. getViewType maps the type string to an integer, onCreateItemViewHolder
 * inflates the matching layout, and each holder's setData reads the section's data list. Banner,
 * image and step rows open WebViewActivity with an item's target on click. Navigation and
 * inline-image rows hand the whole section to a nested grid adapter. Image and step rows size
 * themselves from the screen width and the first item's aspect ratio.
 */
package com.lantarel.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.lantarel.app.bean.HomeFragmentResult;
import com.lantarel.app.bean.HomeItemData;
import com.lantarel.app.ui.activity.WebViewActivity;
import com.lantarel.app.utils.ClickUtils;
import com.lantarel.app.utils.DisplayUtil;
import com.lantarel.app.utils.image.ImageUtil;
import com.lantarel.app.view.CustomerBanner;
import com.lantarel.app.view.recyclerview.adapter.BaseViewHolder;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.shengshiwp.kj.R;

public class HomeFragmentAdapter extends RecyclerArrayAdapter<HomeFragmentResult> {

    /**
     * Element 0 of DisplayUtil.getScreenSize, read once when the adapter is built. ImageViewHolder
     * sizes its image from it, so a later change in screen size is not picked up.
     */
    public int screenWidth;

    public HomeFragmentAdapter(Context context) {
        super(context);
        screenWidth = DisplayUtil.getScreenSize(context)[0];
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case 1:
                baseViewHolder = new BannerHolder(parent, R.layout.item_home_banner);
                break;
            case 2:
                baseViewHolder = new NavigationViewHolder(parent, R.layout.item_home_navigation);
                break;
            case 3:
                baseViewHolder = new ImageViewHolder(parent, R.layout.item_home_image);
                break;
            case 4:
                baseViewHolder = new RegistrationProcessViewHolder(parent, R.layout.item_home_registration_progress);
                break;
            case 5:
                // Type 5 reuses the navigation layout, which also holds a RecyclerView with id
                // recyclerView. Only the holder class and its column count differ.
                baseViewHolder = new ImageInLineViewHolder(parent, R.layout.item_home_navigation);
                break;

            // View type 0, from an unknown type string, gets an empty row.
            default:
                baseViewHolder = new BaseViewHolder(new View(parent.getContext()));
                break;
        }
        return baseViewHolder;

    }

    @Override
    public int getViewType(int position) {
        // A String switch compares with equals, so matching is case-sensitive, and a null type
        // throws NullPointerException.
        switch (getItem(position).type) {
            case "banner":
                return 1;
            case "navigation":
                return 2;
            case "image":
                return 3;
            case "step":
                return 4;
            case "image_inline":
                return 5;

            default:
                // Unknown section types map to 0, which onCreateItemViewHolder turns into an empty row.
                return 0;

        }
    }

    public class BannerHolder extends BaseViewHolder<HomeFragmentResult> {

        @BindView(R.id.home_portlet_banner)
        CustomerBanner mHomePortletBanner;
        /**
         * Indicator drawables in idle, then current order, as handed to setPageIndicator.
         */
        public int[] indicatorIcons = {R.drawable.icon_indecate_point_idle, R.drawable.icon_indecate_point_current};

        public BannerHolder(ViewGroup parent, int resource) {
            super(parent, resource);
            ButterKnife.bind(this, itemView);
            // Indicator alignment and icons are set once per holder in the constructor, not on
            // every bind.
            mHomePortletBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            mHomePortletBanner.setPageIndicator(indicatorIcons);
        }

        /**
         * Opens the clicked page's target in the web view. position indexes data.data, the same
         * list given to setPages.
         */
        private void openBannerTarget(HomeFragmentResult data, int position) {
            WebViewActivity.startWithUrl(context, data.data.get(position).target);
        }

        @Override
        public void setData(HomeFragmentResult data) {
            super.setData(data);
            // setPages receives data.data as the page list. The creator below builds one holder
            // for each page view inflated from item_banner.
            mHomePortletBanner.setPages(new CBViewHolderCreator() {
                @Override
                public int getLayoutId() {
                    return R.layout.item_banner;
                }

                @Override
                public Holder createHolder(View itemView) {
                    // Every page, and the banner itself, uses the first item's ratio. A ratio of 0
                    // counts as unset and becomes 2.5.
                    float ratio = data.data.get(0).ratio;
                    if (ratio == 0) {
                        ratio = 2.5f;
                    }
                    // The third argument is 10 dp converted to pixels by DisplayUtil.dip2px.
                    BannerViewHolder bannerViewHolder = new BannerViewHolder(context, itemView, DisplayUtil.dip2px(context, 10f));
                    mHomePortletBanner.setRate(ratio);
                    bannerViewHolder.setImageRatio(ratio);
                    return bannerViewHolder;
                }
            }, data.data);
            // The listener captures this bind's data, so rebinding a recycled holder replaces it
            // with one for the new section.
            mHomePortletBanner.setOnItemClickListener(position -> openBannerTarget(data, position));
        }
    }

    public class NavigationViewHolder extends BaseViewHolder<HomeFragmentResult> {

        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        /**
         * One NavigationAdapter per holder, created once and refilled on each bind.
         */
        public NavigationAdapter adapter;

        public NavigationViewHolder(ViewGroup parent, int resource) {
            super(parent, resource);
            ButterKnife.bind(this, itemView);
            adapter = new NavigationAdapter(context);
            // Navigation entries are laid out in a grid of four spans.
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        }

        @Override
        public void setData(HomeFragmentResult data) {
            super.setData(data);
            // The whole section goes to the nested adapter. setAdapter runs on every bind and
            // reattaches the same instance.
            adapter.setData(data);
            mRecyclerView.setAdapter(adapter);
        }
    }

    public class ImageInLineViewHolder extends BaseViewHolder<HomeFragmentResult> {
        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;
        public ImageInLineAdapter adapter;

        public ImageInLineViewHolder(ViewGroup parent, int resource) {
            super(parent, resource);
            ButterKnife.bind(this, itemView);
            adapter = new ImageInLineAdapter(context);
            // Inline images use a grid of two spans.
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }

        @Override
        public void setData(HomeFragmentResult data) {
            super.setData(data);
            adapter.setData(data);
            mRecyclerView.setAdapter(adapter);
        }
    }

    public class ImageViewHolder extends BaseViewHolder<HomeFragmentResult> {

        @BindView(R.id.iv_home_step_title)
        ImageView imageView;

        public ImageViewHolder(ViewGroup parent, int resource) {
            super(parent, resource);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only targets that start with "http" open the web view. Null targets and any other form
         * are ignored.
         */
        private void onImageClick(HomeItemData homeItemData, Object o) throws Exception {
            String target = homeItemData.target;
            if (target != null) {
                if (target.startsWith("http"))
                    WebViewActivity.startWithUrl(context, homeItemData.target);
            }
        }

        @Override
        public void setData(HomeFragmentResult data) {
            super.setData(data);
            // Only the first item of the section is shown. An empty data list throws
            // IndexOutOfBoundsException here.
            HomeItemData homeItemData = data.data.get(0);
            float ratio = homeItemData.ratio;
            if (ratio == 0) {
                // Store the default aspect ratio on the item itself
                ratio = 6f;
                homeItemData.ratio = ratio;
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = screenWidth;
            // Height is width divided by ratio, truncated. With a width of 1080 and the default
            // ratio of 6, the image is 180 tall.
            layoutParams.height = (int) (screenWidth / ratio);
            imageView.setLayoutParams(layoutParams);
            // The lambda captures this bind's item, so a click opens the target of the section
            // currently shown.
            ClickUtils.click(imageView, o -> onImageClick(homeItemData, o));

            ImageUtil.setImage(context, homeItemData.icon, imageView, 0);
        }
    }

    /**
     * Row for the step section: one full-width image of the first item, which opens that item's
     * target on click.
     */
    public class RegistrationProcessViewHolder extends BaseViewHolder<HomeFragmentResult> {

        @BindView(R.id.iv_process_1)
        ImageView mIvProcess1;

        public RegistrationProcessViewHolder(ViewGroup parent, int resource) {
            super(parent, resource);
            ButterKnife.bind(this, itemView);
        }

        private void onProcessClick(HomeFragmentResult data, Object o) throws Exception {
            // Opens the first item's target with no check on its form, unlike the image row, which
            // requires an http prefix.
            WebViewActivity.startWithUrl(context, data.data.get(0).target);
        }

        @Override
        public void setData(HomeFragmentResult data) {
            super.setData(data);
            HomeItemData homeItemData = data.data.get(0);
            float ratio = homeItemData.ratio;
            if (ratio == 0) {
                // Store the default aspect ratio on the item itself
                ratio = 3f;
                homeItemData.ratio = ratio;
            }
            ClickUtils.click(mIvProcess1, o -> onProcessClick(data, o));
            setImageRatio(mIvProcess1, ratio);
            ImageUtil.setImage(context, data.data.get(0).icon, mIvProcess1, 0);
        }

        /**
         * Sets the view to the full screen width and a height of width divided by ratio,
         * truncated. With a width of 1080 and the default ratio of 3, the height is 360. Unlike
         * ImageViewHolder, it rereads the screen size on every call.
         */
        public final void setImageRatio(ImageView imageView, float ratio) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = DisplayUtil.getScreenSize(context)[0];
            layoutParams.height = (int) (layoutParams.width / ratio);
            imageView.setLayoutParams(layoutParams);
        }
    }

}
