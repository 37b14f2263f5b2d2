/*
 * Builds its children in code: a SwipeRefreshLayout holding a RecyclerView with a
 * LinearLayoutManager, and a centered TextView over them. Once an adapter is set, an observer on
 * it recomputes whether the TextView shows. The TextView shows only while an adapter is present
 * and has no items. Pull-to-refresh stays off until a refresh listener is given.
 */
package com.lantarel.app.view.recyclerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A vertical RecyclerView inside a pull-to-refresh layout, with a text shown while the list is
 * empty.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final TextView mEmptyView;

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new SwipeRefreshLayout(context);
        // Disabled so that a pull does nothing for lists without a refresh listener.
        mRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRefreshLayout.addView(mRecyclerView);
        addView(mRefreshLayout);
        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setVisibility(GONE);
        // Added last, so it is drawn above the list; WRAP_CONTENT with CENTER gravity keeps it in
        // the middle.
        addView(mEmptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
        // Visibility is first set on the adapter's next change notification or on a
        // setEmptyViewText call. Item-change and move notifications leave it as it is, since they
        // do not alter the count.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateEmptyView();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshLayout.setEnabled(true);
        mRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Draws a line of the given color and height (px) between items, inset left and right (px).
     */
    public void setItemDivider(int color, int height, int left, int right) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(color);
        // A width of 0 lets the decoration stretch the line across the list. The height becomes
        // the drawable's intrinsic height, which DividerItemDecoration uses as the line thickness.
        line.setSize(0, height);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Example: left 30 and right 30 leave 30 px uncovered at each end; each call adds another
        // decoration.
        divider.setDrawable(new InsetDrawable(line, left, 0, right, 0));
        mRecyclerView.addItemDecoration(divider);
    }

    /**
     * Sets the text shown while the list is empty.
     */
    public void setEmptyViewText(CharSequence text) {
        mEmptyView.setText(text);
        updateEmptyView();
    }

    private void updateEmptyView() {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        mEmptyView.setVisibility(adapter != null && adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }
}
