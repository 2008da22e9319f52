// Stand-in for the Calligrapher library (not served by any registry): sets a font from the assets
// on every TextView of an activity's window.

package me.anwarshahriar.calligrapher;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class Calligrapher {

    public Calligrapher(Activity activity) {
    }

    /**
     * Applies the font now and again on each layout pass, so content set later gets it too. With
     * applyToNewViews false it stops after the first layout pass.
     */
    public void setFont(Activity activity, String assetPath, boolean applyToNewViews) {
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), assetPath);
        View decor = activity.getWindow().getDecorView();
        apply(decor, typeface);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                apply(decor, typeface);
                if (!applyToNewViews)
                    decor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private static void apply(View view, Typeface typeface) {
        if (view instanceof TextView) {
            // setTypeface only lays out again when the font changes, so this does not loop.
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                apply(group.getChildAt(i), typeface);
        }
    }
}
