// Stand-in for the target-tooltip library (not served by any registry): shows a text bubble beside
// an anchor view on the window's decor view, and closes it on a touch or after a timeout as its
// close policy says. Arrow, overlay and floating animation are accepted and not drawn.

package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Tooltip {

    public enum Gravity { CENTER, TOP }

    /**
     * The real TooltipView also has hide and remove; here a tooltip goes only through its close
     * policy or timeout.
     */
    public interface TooltipView {
        void show();
    }

    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();
    }

    public static final class ClosePolicy {
        boolean insideClose, insideConsume, outsideClose, outsideConsume;

        /** A touch on the text closes the tooltip if close; consume keeps it from the views below. */
        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            insideClose = close;
            insideConsume = consume;
            return this;
        }

        /** The same for a touch anywhere else. */
        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outsideClose = close;
            outsideConsume = consume;
            return this;
        }
    }

    public static final class Builder {
        View anchor;
        Gravity gravity;
        ClosePolicy policy = new ClosePolicy();
        long timeout, activateDelay, showDelay;
        CharSequence text;
        int maxWidth = Integer.MAX_VALUE;

        /**
         * The id is ignored here, while the real library uses it to identify the tooltip.
         */
        public Builder(int id) {
        }

        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            this.gravity = gravity;
            return this;
        }

        /** timeoutMs counts from showing. */
        public Builder closePolicy(ClosePolicy policy, long timeoutMs) {
            this.policy = policy;
            timeout = timeoutMs;
            return this;
        }

        /** Touches in the first ms after showing are ignored. */
        public Builder activateDelay(long ms) {
            activateDelay = ms;
            return this;
        }

        public Builder showDelay(long ms) {
            showDelay = ms;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /** In px. */
        public Builder maxWidth(int px) {
            maxWidth = px;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static TooltipView make(Context context, Builder b) {
        return () -> b.anchor.postDelayed(() -> show(context, b), b.showDelay);
    }

    private static void show(Context context, Builder b) {
        // The decor view is the root of the anchor's window.
        FrameLayout decor = (FrameLayout) b.anchor.getRootView();
        // A transparent full-window layer sees every touch that reaches the tooltip.
        FrameLayout layer = new FrameLayout(context);
        TextView text = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE0303030);
        background.setCornerRadius(6 * density);
        // The white edge sets it off from the screen's dark panels.
        background.setStroke(Math.max(1, (int) density), Color.WHITE);
        text.setBackground(background);
        text.setTextColor(Color.WHITE);
        int pad = (int) (8 * density);
        text.setPadding(pad, pad, pad, pad);
        text.setMaxWidth(b.maxWidth);
        text.setText(b.text);
        // Placed after each layout, once its size is known, and kept inside the layer.
        text.addOnLayoutChangeListener((v, l, t, r, bottom, ol, ot, or, ob) -> {
            int[] anchorAt = new int[2], layerAt = new int[2];
            b.anchor.getLocationInWindow(anchorAt);
            layer.getLocationInWindow(layerAt);
            float x = anchorAt[0] - layerAt[0] + (b.anchor.getWidth() - text.getWidth()) / 2f;
            float y = anchorAt[1] - layerAt[1] + (b.gravity == Gravity.TOP
                    ? -text.getHeight() : (b.anchor.getHeight() - text.getHeight()) / 2f);
            text.setX(Math.max(0, Math.min(x, layer.getWidth() - text.getWidth())));
            text.setY(Math.max(0, Math.min(y, layer.getHeight() - text.getHeight())));
        });
        layer.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Removal is posted, never done while the decor view dispatches a touch.
        Runnable close = () -> decor.removeView(layer);
        long shownAt = SystemClock.uptimeMillis();
        layer.setOnTouchListener((v, e) -> {
            if (SystemClock.uptimeMillis() < shownAt + b.activateDelay)
                return false;
            boolean inside = e.getX() >= text.getX() && e.getX() < text.getX() + text.getWidth()
                    && e.getY() >= text.getY() && e.getY() < text.getY() + text.getHeight();
            if (inside ? b.policy.insideClose : b.policy.outsideClose)
                decor.post(close);
            return inside ? b.policy.insideConsume : b.policy.outsideConsume;
        });
        decor.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.postDelayed(close, b.timeout);
    }
}
