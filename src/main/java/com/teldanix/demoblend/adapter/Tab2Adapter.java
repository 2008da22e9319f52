package com.teldanix.demoblend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldanix.demoblend.R;
import com.teldanix.demoblend.gettersetter.Tab2DataList;
import com.teldanix.demoblend.helper.AppConfigs;
import com.teldanix.demoblend.view.EmojActivity;

import java.util.ArrayList;

/**
 * Lays out a grid of sticker drawables from a list of Tab2DataList items, each a square cell whose
 * side is a third of the screen width. Tapping a sticker sends its resource id back as an OK
 * result to whoever started the host activity for a result, then closes that activity.
 */
public class Tab2Adapter extends RecyclerView.Adapter<Tab2Adapter.MyViewHolder> {
    private ArrayList<Tab2DataList> tab2arrayList=new ArrayList<>();
    private Context context;

    /**
     * Computed once per adapter with integer division. For example, a 720 px wide screen gives 240
     * px cells, and a 1000 px screen gives 333 px.
     */
    private int width= AppConfigs.getScreenWidth()/3;
    public Tab2Adapter(ArrayList<Tab2DataList> tab2arrayList, Context context) {
        this.tab2arrayList=tab2arrayList;
        this.context=context;
    }
    @Override
    public Tab2Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_stick_item,parent,false);
        return  new MyViewHolder(v);
    }
    @Override
    public void onBindViewHolder(Tab2Adapter.MyViewHolder holder, int position) {
        // The variable is final so the click listener below can capture this row's item.
        final Tab2DataList tab2DataList= tab2arrayList.get(position);
        // The stored id must be a drawable resource, because setImageResource loads it directly.
        holder.iv.setImageResource(tab2DataList.getTab2_id());
        // Width and height get the same value, which keeps every cell square.
        holder.iv.getLayoutParams().width=width;
        holder.iv.getLayoutParams().height=width;
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id travels in the "ID" extra. The context must be an EmojActivity, or the
                // cast throws.
                Intent i= new Intent();
                i.putExtra("ID",tab2DataList.getTab2_id());
                ((EmojActivity)context).setResult(Activity.RESULT_OK,i);
                ((EmojActivity)context).finish();

            }
        });

    }

    @Override
    public int getItemCount() {
        return tab2arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.ivStricker);
        }
    }
}
