/*
 * Inflates the add-text layout through data binding on a plain Activity and walks the button
 * variable through every tab value. For each value it checks each tab's panel visibility, label
 * colour and icon resource.
 */
package com.teldanix.demoblend.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldanix.demoblend.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityAddTextBindingTest {
    // setButton(1..5) shows only that tab's panel, red icon and label; null shows none.
    @Test
    public void setButtonSwitchesTab() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before inflating, because styled views resolve theme attributes while
        // they are created.
        a.setTheme(R.style.AppTheme);
        ActivityAddTextBinding b = DataBindingUtil.setContentView(a, R.layout.activity_add_text);
        View[] panels = {b.lyfontlist, b.lycolorlist, b.lyshadow, b.lyStyle, b.lyFormat};
        LinearLayout[] tabs = {b.btnFont, b.btnColor, b.btnShadow, b.btnStyle, b.btnFormat};
        int[] red = {R.drawable.font_red, R.drawable.paint_red, R.drawable.shadow_red, R.drawable.style_red, R.drawable.format_red};
        int[] white = {R.drawable.font_white, R.drawable.paint_white, R.drawable.shadow_white, R.drawable.style_white, R.drawable.format_white};
        for (Integer t : new Integer[] {1, 2, 3, 4, 5, null}) {
            b.setButton(t);
            // Binding updates are deferred; executePendingBindings applies the new value now so
            // the asserts see it.
            b.executePendingBindings();
            for (int i = 0; i < 5; i++) {
                // For t = 3 only index 2 is on: lyshadow is visible with shadow_red, and the rest
                // are gone with white icons. The null check comes first, or unboxing t in t == i +
                // 1 would throw.
                boolean on = t != null && t == i + 1;
                assertEquals(on ? View.VISIBLE : View.GONE, panels[i].getVisibility());
                assertEquals(a.getColor(on ? R.color.red : R.color.white), ((TextView) tabs[i].getChildAt(1)).getCurrentTextColor());
                // Each tab holds its icon as child 0 and its label as child 1; the shadow reports
                // which drawable resource the icon was made from.
                assertEquals(on ? red[i] : white[i], shadowOf(((ImageView) tabs[i].getChildAt(0)).getDrawable()).getCreatedFromResId());
            }
        }
    }
}
