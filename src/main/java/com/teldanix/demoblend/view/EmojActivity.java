/*
 * Shows a toolbar with a back icon above two icon tabs tied to a ViewPager, whose Pager adapter is
 * given the tab count, 2. Swipes move the selected tab through TabLayoutOnPageChangeListener, and
 * tab taps move the pager through onTabSelected. Reselecting or leaving a tab does nothing.
 */
package com.teldanix.demoblend.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.teldanix.demoblend.R;
import com.teldanix.demoblend.adapter.Pager;
import com.teldanix.demoblend.databinding.ActivityTabBinding;

public class EmojActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    ActivityTabBinding binding;
    ImageView ivBacktab;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab);
        setSupportActionBar(binding.toolbar);
        // Hides the title, leaving the toolbar to the back icon.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        tabLayout = binding.tabLayout;
        ivBacktab = binding.ivBacktab;

        //Adding the tabs using addTab() method
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.sticker));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.sticker));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        //Creating our pager adapter
        Pager adapter = new Pager(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager = binding.pager;
        //Adding adapter to pager
        viewPager.setAdapter(adapter);

        //Keeping the tabs and the pager in sync
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Without this listener, tapping a tab would not change the page.
        tabLayout.setOnTabSelectedListener(this);
        // The back icon behaves like the system back key.
        ivBacktab.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
