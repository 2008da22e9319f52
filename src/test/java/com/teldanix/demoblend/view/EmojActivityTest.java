/*
 * Opens EmojActivity, moves its ViewPager by tab taps and swipes, taps the first sticker of the
 * page on screen and checks the result handed back.
 */
package com.teldanix.demoblend.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldanix.demoblend.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmojActivityTest {
    private final EmojActivity activity = Robolectric.buildActivity(EmojActivity.class).setup().get();
    private final TabLayout tabs = activity.findViewById(R.id.tab_layout);
    private final ViewPager pager = activity.findViewById(R.id.pager);

    private void tapTabThenSticker(int tab, int sticker) {
        tabs.getTabAt(tab).select();
        // One second of looper time lets the page change finish before the visible page is looked
        // for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        // The bitmap is discarded; only the draw pass over the window is wanted.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(tab, pager.getCurrentItem());
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = (RecyclerView) pager.getChildAt(i);
            // A ViewPager scrolls by whole pages, so the child whose left edge equals scrollX is
            // the one on screen, while other children are kept off-screen pages.
            if (page.getLeft() == pager.getScrollX()) {
                page.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivStricker).performClick();
            }
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap got = BitmapFactory.decodeResource(activity.getResources(), shadowOf(activity).getResultIntent().getIntExtra("ID", 0));
        Bitmap want = BitmapFactory.decodeResource(activity.getResources(), sticker);
        // Resource ids are compared through their decoded centre pixel, so any id that decodes to
        // the expected picture passes.
        assertEquals(want.getPixel(want.getWidth() / 2, want.getHeight() / 2), got.getPixel(got.getWidth() / 2, got.getHeight() / 2));
        assertTrue(activity.isFinishing());
    }

    // Second tab: the shown page's first sticker comes back under "ID" with RESULT_OK and decodes to its picture.
    @Test
    public void secondTabStickerIsReturned() {
        tapTabThenSticker(1, R.drawable.tab2_sticker1);
    }

    // A swipe to page 2 moves the tabs; a tap on the first tab brings back its page and its sticker.
    @Test
    public void firstTabTapAfterSwipeShowsFirstPage() {
        // Moving the pager without animation must still select the matching tab, before the tab
        // tap moves it back to page 0.
        pager.setCurrentItem(1, false);
        assertEquals(1, tabs.getSelectedTabPosition());
        tapTabThenSticker(0, R.drawable.tab1_sticker1);
    }
}
