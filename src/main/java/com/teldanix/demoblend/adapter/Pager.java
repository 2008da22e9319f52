/*
 * Feeds a ViewPager a fixed number of pages. getItem builds a new StickerFragment for each
 * position and puts that position into its argument bundle. The fragment reads the position back
 * when it creates its view and builds the matching sticker grid and adapter. The position travels
 * in the arguments rather than in a field, because fragment arguments are kept when the framework
 * recreates a fragment.
 */
package com.teldanix.demoblend.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldanix.demoblend.R;
import com.teldanix.demoblend.gettersetter.Tab1DataList;
import com.teldanix.demoblend.gettersetter.Tab2DataList;

import java.util.ArrayList;

/**
 * Pages of EmojActivity: page 0 is the sticker grid of Tab1Adapter, page 1 that of Tab2Adapter.
 */
public class Pager extends FragmentStatePagerAdapter {
    /**
     * Returned by getCount, so positions 0 to tabCount-1 are requested. Every position other than
     * 0 gets the second grid, so a count of 3 shows it twice.
     */
    private int tabCount;

    public Pager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // Read back under the same key in onCreateView.
        args.putInt(StickerFragment.ARG_TAB, position);
        StickerFragment fragment = new StickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    /**
     * A three-column sticker grid. The adapters cast their context to EmojActivity, so they get
     * the hosting activity.
     */
    public static class StickerFragment extends Fragment {
        static final String ARG_TAB = "tab";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // The arguments are set only by getItem, and this line relies on them being present.
            if (getArguments().getInt(ARG_TAB) == 0) {
                ArrayList<Tab1DataList> list = new ArrayList<>();
                // The order of this array sets the grid order: three stickers on the first row and
                // one on the second.
                for (int id : new int[]{R.drawable.tab1_sticker1, R.drawable.tab1_sticker2, R.drawable.tab1_sticker3, R.drawable.tab1_sticker4}) {
                    list.add(new Tab1DataList(id));
                }
                // getActivity is passed as the adapter context, and the adapters cast it to the
                // hosting activity.
                recyclerView.setAdapter(new Tab1Adapter(list, getActivity()));
            } else {
                ArrayList<Tab2DataList> list = new ArrayList<>();
                for (int id : new int[]{R.drawable.tab2_sticker1, R.drawable.tab2_sticker2, R.drawable.tab2_sticker3, R.drawable.tab2_sticker4}) {
                    list.add(new Tab2DataList(id));
                }
                recyclerView.setAdapter(new Tab2Adapter(list, getActivity()));
            }
            return recyclerView;
        }
    }
}
