/*
 * Uses the caller's identity and content checks to compute a DiffUtil diff between an adapter's
 * current items and a new list. It then swaps in the new data and dispatches the inserts,
 * removals, moves and changes that the diff found.
 */
package com.lantarel.app.utils;

import androidx.recyclerview.widget.DiffUtil;

import com.lantarel.app.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces an adapter's items with a new list, updating only the rows that changed.
 */
public class DataDiffUtil {

    public interface ItemSameCallBack<T> {
        boolean isItemSame(T oldItem, T newItem);

        boolean isContentSame(T oldItem, T newItem);
    }

    public static <T> void diffResult(RecyclerArrayAdapter<T> adapter, List<T> newList, ItemSameCallBack<T> callBack) {
        // A snapshot taken so the diff compares against the old items as they were, not against
        // the adapter's list, which is cleared and refilled below.
        List<T> oldList = new ArrayList<>(adapter.getAllData());
        // A null list is treated as empty, so every old row is removed.
        List<T> items = newList == null ? new ArrayList<>() : newList;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return callBack.isItemSame(oldList.get(oldPosition), items.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return callBack.isContentSame(oldList.get(oldPosition), items.get(newPosition));
            }
        });
        // The data is replaced before the dispatch so that the adapter's notify calls find the new
        // items at the reported positions.
        adapter.getAllData().clear();
        adapter.getAllData().addAll(items);
        result.dispatchUpdatesTo(adapter);
    }
}
