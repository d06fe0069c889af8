/*
 * A RadioGroup that styles its children as one segmented control. Each child gets state-based text
 * colors and a state-list background: outline only when unchecked, filled with the tint when
 * checked. Only the outer ends of the strip are rounded, chosen by orientation. Styling runs in
 * refreshChildren after inflation and on setTintColor; children added later stay unstyled until it
 * is called again. Children must be Buttons and the two drawable resources must be
 * GradientDrawables, or the casts throw.
 */
package com.galrenex.softweb.android.portal.view.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.galrenex.softweb.android.galrenex.portal.R;

/**
 * 有背景色的 RadioGroup
 */
public class SegmentedGroup extends RadioGroup {

    /**
     * Used as the checked fill, every border, and the unchecked text color.
     */
    private int tintColor;
    /**
     * Read only when radiusCalculator is built, so later changes to this field have no effect on
     * corners.
     */
    private Float cornerRadius;
    private int checkedTextColor = Color.WHITE;
    private CornerRadiusCalculator radiusCalculator;
    /**
     * Stroke width in pixels, also used as the negative margin that overlaps neighboring segments.
     */
    private int borderWidth;
    private Resources resources = getResources();

    /**
     * Code-created groups get circle_red as the tint and no XML attributes.
     */
    public SegmentedGroup(Context context) {
        super(context);
        tintColor = resources.getColor(R.color.circle_red);
        borderWidth = (int)getResources().getDimension(R.dimen.radio_button_stroke_border);
        cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
        radiusCalculator = new CornerRadiusCalculator(cornerRadius);
    }

    /**
     * Each sc_* attribute falls back to the same resource the constructor used. The TypedArray is
     * recycled in finally, even if a read throws.
     */
    private void loadAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SegmentedGroup, 0, 0);
        try {
            borderWidth = (int)a.getDimension(R.styleable.SegmentedGroup_sc_border_width,
                    getResources().getDimension(R.dimen.radio_button_stroke_border));
            cornerRadius = a.getDimension(R.styleable.SegmentedGroup_sc_corner_radius,
                    getResources().getDimension(R.dimen.radio_button_conner_radius));
            tintColor = a.getColor(R.styleable.SegmentedGroup_sc_tint_color,
                    getResources().getColor(R.color.radio_button_selected_color));
            checkedTextColor = a.getColor(R.styleable.SegmentedGroup_sc_checked_text_color, getResources().getColor(android.R.color.white));
        } finally {
            a.recycle();
        }
    }

    /**
     * The calculator is built after loadAttributes so it uses the radius from XML, not the
     * default.
     */
    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        tintColor = resources.getColor(R.color.radio_button_selected_color);
        borderWidth = (int)getResources().getDimension(R.dimen.radio_button_stroke_border);
        cornerRadius = getResources().getDimension(R.dimen.radio_button_conner_radius);
        loadAttributes(attrs);
        radiusCalculator = new CornerRadiusCalculator(cornerRadius);
    }
    /**
     * The ColorStateList takes the first matching entry, so pressed, listed first, shows gray
     * whether the button is checked or not.
     */
    private void styleButton(View button) {
        int checked = radiusCalculator.getCheckedDrawableRes();
        int unchecked = radiusCalculator.getUncheckedDrawableRes();
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{-android.R.attr.state_pressed, -android.R.attr.state_checked},
                new int[]{-android.R.attr.state_pressed, android.R.attr.state_checked}
        }, new int[]{
                Color.GRAY,
                tintColor,
                checkedTextColor
        });
        ((Button) button).setTextColor(colorStateList);

        // mutate() gives each button its own drawable state, so per-button corners and colors
        // don't affect other users of the same resource.
        Drawable checkedDrawable = resources.getDrawable(checked).mutate();
        Drawable uncheckedDrawable = resources.getDrawable(unchecked).mutate();

        ((GradientDrawable) checkedDrawable).setColor(tintColor);
        ((GradientDrawable) checkedDrawable).setStroke(borderWidth,tintColor);
        ((GradientDrawable) uncheckedDrawable).setStroke(borderWidth,tintColor);

        ((GradientDrawable) checkedDrawable).setCornerRadii(radiusCalculator.cornersFor(button));
        ((GradientDrawable) uncheckedDrawable).setCornerRadii(radiusCalculator.cornersFor(button));

        // Checked is the tint fill plus the stroke; unchecked is the stroke only, in the tint
        // color.
        StateListDrawable stateListDrawable = new StateListDrawable();

        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        // setBackground needs API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(stateListDrawable);
        } else {
            button.setBackgroundDrawable(stateListDrawable);
        }

    }

    /**
     * Every child except the last gets fresh LayoutParams keeping only width, height and weight,
     * with a negative end margin. For example, with borderWidth 2 in a horizontal group, each
     * child's right margin is -2, so its border lies over its neighbor's. Rebuilding the params
     * drops any other margins set on the child.
     */
    public void refreshChildren() {
        int childCount = super.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            styleButton(view);
            // The last child keeps its own params, since nothing follows it to overlap.
            if (i == childCount - 1) {
                break;
            }
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            LayoutParams newLayoutParams = new LayoutParams(layoutParams.width, layoutParams.height, layoutParams.weight);
            if (getOrientation() == HORIZONTAL) {
                newLayoutParams.setMargins(0, 0, -borderWidth, 0);
            } else {
                newLayoutParams.setMargins(0,0,0, -borderWidth);
            }
            view.setLayoutParams(newLayoutParams);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        refreshChildren();
    }

    /**
     * Restyles every child at once so the new color takes effect right away.
     */
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        refreshChildren();
    }

    /**
     * Picks the corner-radii array for a child from its position and the child count, and reuses
     * the last result when both are unchanged.
     */
    private class CornerRadiusCalculator {

        private final int checkedDrawableRes = R.drawable.radio_checked;
        private final int uncheckedDrawableRes = R.drawable.radio_unchecked;

        private final float[] noCorners;
        private final float[] leftCorners;
        private final float[] rightCorners;
        private final float[] allCorners;
        private final float[] topCorners;
        private final float[] bottomCorners;
        /**
         * 0.1 dp converted to pixels, used for corners that should look square.
         */
        private final float smallRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, getResources().getDisplayMetrics());

        private float radius;
        private float[] corners;
        private int lastCount = -1;
        private int lastIndex = -1;

        public CornerRadiusCalculator(float radius) {
            this.radius = radius;
            // GradientDrawable radii come in x,y pairs ordered top-left, top-right, bottom-right,
            // bottom-left, so this rounds only the left side.
            leftCorners = new float[]{radius, radius, smallRadius, smallRadius, smallRadius, smallRadius, radius, radius}; // 左上，左下
            rightCorners = new float[]{smallRadius, smallRadius, radius, radius, radius, radius, smallRadius, smallRadius}; // 右上，右下
            noCorners = new float[]{smallRadius, smallRadius, smallRadius, smallRadius, smallRadius, smallRadius, smallRadius, smallRadius};
            allCorners = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            topCorners = new float[]{radius, radius, radius, radius, smallRadius, smallRadius, smallRadius, smallRadius}; // 左上，右上
            bottomCorners = new float[]{smallRadius, smallRadius, smallRadius, smallRadius, radius, radius, radius, radius}; // 左下，右下
        }

        private int indexOfView(View view) {
            return indexOfChild(view);
        }

        private int childCount() {
            return getChildCount();
        }

        /**
         * With three horizontal children, index 0 gets leftCorners, 1 gets noCorners and 2 gets
         * rightCorners. A single child is rounded on all corners.
         */
        private void updateCorners(int childCount, int currentIndex) {
            if (lastCount == childCount && lastIndex == currentIndex) {
                return;
            } else {
                lastCount = childCount;
                lastIndex = currentIndex;
            }

            if (childCount == 1) {
                corners = allCorners;
            } else {
                if (currentIndex == 0) {
                    corners = getOrientation() == HORIZONTAL ? leftCorners : topCorners;
                } else if (currentIndex == childCount - 1) {
                    corners = getOrientation() == HORIZONTAL ? rightCorners : bottomCorners;
                } else {
                    corners = noCorners;
                }
            }
        }

        /**
         * styleButton calls this twice per button; the second call returns the cached array
         * through the early return.
         */
        public float[] cornersFor(View view) {
            updateCorners(childCount(), indexOfView(view));
            return corners;
        }

        public int getCheckedDrawableRes() {
            return checkedDrawableRes;
        }

        public int getUncheckedDrawableRes() {
            return uncheckedDrawableRes;
        }
    }
}
