/*
 * Feeds a RecyclerView with sticker images loaded by Picasso from a list of URLs, sizing every
 * cell to the same square and reporting the tapped cell's URL through OnClickItemSticker. The list
 * is held by reference, not copied, so the caller and the adapter share it.
 */
package com.teldanix.demoblend.sticker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.teldanix.demoblend.R;

import java.util.ArrayList;

/**
 * One sticker row of StickerOnlineActivity. Each cell shows the picture at its URL, and a tap
 * hands that URL to the listener.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    private ArrayList<String> urls;
    private OnClickItemSticker onClickItemSticker;
    private Context context;

    /**
     * Cells are square, a quarter of the screen width.
     */
    private int width;

    public RecyclerViewAdapter(Context context, ArrayList<String> urls, OnClickItemSticker onClickItemSticker) {
        this.context = context;
        this.urls = urls;
        this.onClickItemSticker = onClickItemSticker;
        // This is integer division, done once at construction: a 720 px wide screen gives 180 px
        // cells, and a 1081 px one gives 270.
        this.width = context.getResources().getDisplayMetrics().widthPixels / 4;
    }

    @Override
    public RecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_stick_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter.MyViewHolder holder, int position) {
        final String url = urls.get(position);
        // Both sides get the same value on every bind, so each cell is square whatever size the
        // item layout gives the image.
        holder.iv.getLayoutParams().width = width;
        holder.iv.getLayoutParams().height = width;
        Picasso.with(context).load(url).into(holder.iv);
        // A new listener replaces the one from the holder's previous position, so a tap always
        // reports the URL bound last.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemSticker.OnItemSticker(url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.ivStricker);
        }
    }

    public interface OnClickItemSticker {
        void OnItemSticker(String urlImage);
    }
}
