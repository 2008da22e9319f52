/*
 * Shows saved cropped images in a RecyclerView, one row per entry. Binding loads each row's image
 * from the path at that position. A tap decodes the file into a Bitmap and hands it to the click
 * listener. The remove icon deletes the file, drops the entry from the list, asks the media
 * scanner to rescan the path and redraws every row.
 */
package com.teldanix.demoblend.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldanix.demoblend.R;
import com.teldanix.demoblend.helper.Constants;
import com.teldanix.demoblend.helper.ListItemClickListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Item count comes from the given list, but paths are read by position from Constants.IMACROP. Both
 * must hold the same entries in the same order.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> {
    private ArrayList<String> paths=new ArrayList<>();
    private ListItemClickListener listItemClickListener;
    private Context  context;
    private static int lastPosition=-1;
    public  ListAdapter(ArrayList<String> path, ListItemClickListener listItemClickListener, Context context){
         this.paths=path;
        this.listItemClickListener=listItemClickListener;
        this.context=context;
    }
    @Override
    public ListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.cropped_image_item,parent,false);
        return  new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ListAdapter.MyViewHolder holder, final int position) {
        // Picasso decodes the image scaled down to 150 by 150 pixels rather than at full size.
        Picasso.with(context).load(Uri.parse(Constants.IMACROP.get(position))).resize(150,150).into(holder.img_bg);
        holder.img_bg.setImageURI(Uri.parse(Constants.IMACROP.get(position)));
        holder.img_bg.setOnClickListener(new View.OnClickListener( ) {
            @Override
                    public void onClick(View v) {
                // Any exception from reading the path or from the listener is printed, and the tap
                // is then ignored.
                try {
                    listItemClickListener.onlistItemClick(createBitMap(Constants.IMACROP.get(position)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /**
         * remove item from RecyclerView list and Storage
         */
        holder.ic_Remove.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The position was captured when this row was bound, so it is only current until
               // the list changes.
               File fD = new File(Constants.IMACROP.get(position));
               if (fD.exists()){
                   fD.delete();
               }
              paths.remove(position);
               // The broadcast tells the media scanner to look at the path again, so gallery
               // indexes can drop the deleted file.
               context.sendBroadcast(new Intent(
                       Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                       .fromFile(fD)));
                // Removing one entry shifts the captured position of every later row, so the whole
                // list is rebound, not just the removed row.
                notifyDataSetChanged();

           }
       });
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_bg,ic_Remove;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_bg=itemView.findViewById(R.id.img_bg);
            ic_Remove=itemView.findViewById(R.id.ic_Remove);
        }
    }
/**
 * Decodes the whole file at full size. BitmapFactory returns null when the file is missing or is
 * not a decodable image, and that null reaches the listener.
 */
public Bitmap createBitMap( String path){
    File f=new File(path);
    return BitmapFactory.decodeFile(f.getAbsolutePath());

}
    @Override
    public int getItemCount() {
        // The count follows the paths list, even though binding reads Constants.IMACROP.
        return paths.size();
    }
}
