// Stand-in for the StepView library's HorizontalStepView (not served by any registry): draws the
// steps left to right, each an icon for its state joined by lines, with its name underneath.

package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each setter stores its value, calls invalidate and returns the view so calls can be chained.
 * onMeasure takes the width from the parent and asks for a height of padding, icon, gap and one
 * text line. onDraw splits the inner width equally among the steps. The three icons start null,
 * and onDraw draws whichever one a step's state picks, so every icon a state uses must be set
 * before drawing.
 */
public class HorizontalStepView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Icon side and gap below it, in px. */
    private final int iconSize, gap;
    private List<StepBean> steps = new ArrayList<>();
    private int completedLineColor = Color.WHITE, unCompletedLineColor = Color.GRAY;
    private int completedTextColor = Color.WHITE, unCompletedTextColor = Color.GRAY;
    private Drawable completeIcon, defaultIcon, attentionIcon;

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        iconSize = (int) (24 * density);
        gap = (int) (4 * density);
        paint.setStrokeWidth(2 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(14);
    }

    /** Takes the steps and their current states, and redraws. */
    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        this.steps = steps;
        invalidate();
        return this;
    }

    /** Text size in sp. */
    public HorizontalStepView setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        invalidate();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int height = getPaddingTop() + iconSize + gap + (int) Math.ceil(fm.descent - fm.ascent) + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = steps.size();
        // Each step sits in the middle of an equal share of the width.
        float share = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / n;
        float half = iconSize / 2f;
        float cy = getPaddingTop() + half;
        float baseline = getPaddingTop() + iconSize + gap - paint.ascent();
        for (int i = 0; i < n; i++) {
            int state = steps.get(i).getState();
            float cx = getPaddingLeft() + share * (i + 0.5f);
            if (i > 0) {
                boolean done = state == StepBean.STEP_COMPLETED
                        && steps.get(i - 1).getState() == StepBean.STEP_COMPLETED;
                paint.setColor(done ? completedLineColor : unCompletedLineColor);
                canvas.drawLine(cx - share + half, cy, cx - half, cy, paint);
            }
            Drawable icon = state == StepBean.STEP_COMPLETED ? completeIcon
                    : state == StepBean.STEP_CURRENT ? attentionIcon : defaultIcon;
            icon.setBounds((int) (cx - half), getPaddingTop(), (int) (cx + half), getPaddingTop() + iconSize);
            icon.draw(canvas);
            // The current step's name is lit like a completed one.
            paint.setColor(state == StepBean.STEP_UNDO ? unCompletedTextColor : completedTextColor);
            canvas.drawText(steps.get(i).getName(), cx, baseline, paint);
        }
    }
}
