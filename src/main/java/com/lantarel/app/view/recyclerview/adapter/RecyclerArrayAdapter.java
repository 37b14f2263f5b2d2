/*
 * Keeps the items in its own ArrayList and tells RecyclerView of each insert and clear. Holder
 * creation and view types go through final overrides to onCreateItemViewHolder and getViewType.
 * Each bind passes the item to BaseViewHolder.setData and, when a click listener is set, wires the
 * row to it.
 */
package com.lantarel.app.view.recyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items; subclasses make the row holders in {@link #onCreateItemViewHolder}.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context mContext;
    private final List<T> mObjects = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    /**
     * Makes an adapter of the class through its (Context) constructor.
     */
    public static <A extends RecyclerArrayAdapter<?>> A create(Class<A> clazz, Context context) {
        try {
            // The class must be public and declare a public constructor taking just a Context;
            // otherwise the reflective error is wrapped in an IllegalArgumentException.
            return clazz.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a public (Context) constructor", e);
        }
    }

    public abstract BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
        if (mItemClickListener != null) {
            // The position is read at click time, so rows shifted by later inserts report their
            // current place. Rows bound before a listener was set have none until they are bound
            // again.
            holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    public int getCount() {
        return mObjects.size();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * @return the adapter's own list
     */
    public List<T> getAllData() {
        // Changes made through this list skip the notify calls, so the RecyclerView is not told
        // about them.
        return mObjects;
    }

    public void addAll(Collection<? extends T> items) {
        if (items != null && !items.isEmpty()) {
            int start = mObjects.size();
            mObjects.addAll(items);
            // Example: 3 items plus 2 new ones gives notifyItemRangeInserted(3, 2); null or empty
            // input changes nothing.
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void clear() {
        int count = mObjects.size();
        mObjects.clear();
        notifyItemRangeRemoved(0, count);
    }

    public Context getContext() {
        return mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }
}
