/*
 * Shows a list of examination modules in a RecyclerView and picks one of two row layouts for each
 * module. getViewType reads the module's integer type, onCreateItemViewHolder builds the matching
 * holder, and that holder's setData fills its views from the module. Image rows load a single
 * picture. Item rows show a rounded icon with a title, a subtitle and action text.
 */
package com.lantarel.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantarel.app.bean.ExaminationResult;
import com.lantarel.app.utils.image.ImageUtil;
import com.lantarel.app.view.recyclerview.adapter.BaseViewHolder;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.shengshiwp.kj.R;

public class ExaminationFragmentAdapter extends RecyclerArrayAdapter<ExaminationResult.ModuleBean> {

    public ExaminationFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            // Type 0 is a full-width image row and type 1 is the icon, title, subtitle and
            // action-text row. Any other type gets an empty row.
            case 0:
                baseViewHolder = new ImageViewHolder(parent, R.layout.item_examination_image);
                break;
            case 1:
                baseViewHolder = new ItemViewHolder(parent, R.layout.item_examination_custom);
                break;
            default:
                // A bare View built from the parent's context gives unexpected types a holder that
                // draws nothing instead of returning null.
                baseViewHolder = new BaseViewHolder(new View(parent.getContext()));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public int getViewType(int position) {
        // The raw bean type is passed through unchanged as the view type, so it has to be one of
        // the two cases handled in onCreateItemViewHolder.
        return getItem(position).type;
    }

    /**
     * Holder for type 0 rows. ButterKnife.bind in the constructor fills mIvImage, so setData can
     * rely on it.
     */
    public class ImageViewHolder extends BaseViewHolder<ExaminationResult.ModuleBean> {

        @BindView(R.id.iv_image)
        ImageView mIvImage;

        public ImageViewHolder(ViewGroup parent, int resource) {
            super(parent, resource);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ExaminationResult.ModuleBean data) {
            super.setData(data);
            // Loads data.image into the single view through ImageUtil. This row type shows no
            // text.
            ImageUtil.setImage(context, data.image, mIvImage);
        }
    }

    /**
     * Holder for type 1 rows. Its four views are bound by id in the constructor.
     */
    public class ItemViewHolder extends BaseViewHolder<ExaminationResult.ModuleBean> {

        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_subtitle)
        TextView mTvSubtitle;
        @BindView(R.id.tv_go_text)
        TextView mTvGoText;

        public ItemViewHolder(ViewGroup parent, int resource) {
            super(parent, resource);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ExaminationResult.ModuleBean data) {
            super.setData(data);
            mTvTitle.setText(data.title);
            mTvSubtitle.setText(data.subtitle);
            ImageUtil.setRoundImage(context, data.lable_icon, mIvImage, 0);
            mTvGoText.setText(data.goText);
            // Holders are recycled across positions, so each bind replaces the previous listener
            // with a new one.
            mTvGoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is consumed without further action
                }
            });
        }
    }
}
