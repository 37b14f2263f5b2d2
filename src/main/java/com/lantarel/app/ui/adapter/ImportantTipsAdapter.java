/*
 * Lists ExamTipsRes entries through RecyclerArrayAdapter. Each row is inflated from
 * item_important_tips and shows the tip's text and icon.
 */
package com.lantarel.app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lantarel.app.bean.ExamTipsRes;
import com.lantarel.app.view.recyclerview.adapter.BaseViewHolder;
import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.shengshiwp.kj.R;

/**
 * @Description 重要提示Adapter
 */
public class ImportantTipsAdapter extends RecyclerArrayAdapter<ExamTipsRes> {
    public ImportantTipsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent, R.layout.item_important_tips);
    }

    public static class ItemViewHolder extends BaseViewHolder<ExamTipsRes>{

        public ItemViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            ButterKnife.bind(this,parent);
        }

        @Override
        public void setData(ExamTipsRes data) {
            // The base setData runs first. Then viewHelper writes the text into tv_desc and the
            // icon into iv_image, both looked up in the row layout.
            super.setData(data);
            viewHelper.setText(R.id.tv_desc,data.text);
            viewHelper.setImage(R.id.iv_image,data.icon);
        }
    }
}
