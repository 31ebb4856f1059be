/*
 * Shows filter thumbnails in a RecyclerView: each row displays an item's 肌緭_2 bitmap, and a tap
 * passes that item's 肌緭_3 filter to the listener. The caller's list is read directly, not copied.
 */
package com.camera.highlive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.highlive.camera.R;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.List;

import u523bu69d2u5531u9567u8a74.u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550.u808cu7ded.u57a1u7396.u808cu7ded_2;

public class ThumbnailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<u808cu7ded_2> items;
    private final OnThumbnailClickListener listener;

    public interface OnThumbnailClickListener {
        void onFilterSelected(Filter filter);
    }

    public ThumbnailsAdapter(Context context, List<u808cu7ded_2> items, OnThumbnailClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass. attachToRoot is false because the
        // RecyclerView adds the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.thumbnail_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bitmap is set through a cast, so thumbnail_item's root view must be an ImageView.
        final u808cu7ded_2 item = items.get(position);
        ((ImageView) holder.itemView).setImageBitmap(item.肌緭_2);
        // Holders are reused, so the listener is set again on each bind and reports the item bound
        // last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFilterSelected(item.肌緭_3);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
