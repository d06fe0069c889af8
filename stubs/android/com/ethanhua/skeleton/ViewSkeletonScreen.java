// Stand-in for ethanhua's Skeleton ViewSkeletonScreen: puts a placeholder layout in the bound view's place in its parent, pulsing while shown.
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final int layoutRes;
    private final boolean shimmer;
    private final int duration;
    private View skeletonView;
    private ObjectAnimator pulse;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutRes = builder.layoutRes;
        shimmer = builder.shimmer;
        duration = builder.duration;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null || skeletonView != null && skeletonView.getParent() != null) {
            return;
        }
        if (skeletonView == null) {
            skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
        }
        int index = parent.indexOfChild(actualView);
        parent.removeView(actualView);
        parent.addView(skeletonView, index, actualView.getLayoutParams());
        if (shimmer) {
            pulse = ObjectAnimator.ofFloat(skeletonView, View.ALPHA, 1f, 0.4f);
            pulse.setDuration(duration / 2);
            pulse.setRepeatCount(ValueAnimator.INFINITE);
            pulse.setRepeatMode(ValueAnimator.REVERSE);
            pulse.start();
        }
    }

    @Override
    public void hide() {
        if (skeletonView == null || skeletonView.getParent() == null) {
            return;
        }
        if (pulse != null) {
            pulse.cancel();
            skeletonView.setAlpha(1f);
        }
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        int index = parent.indexOfChild(skeletonView);
        parent.removeView(skeletonView);
        parent.addView(actualView, index, skeletonView.getLayoutParams());
    }

    /** ViewSkeletonScreen.Builder; setters in the order g..l of their real names. */
    public static class Builder {

        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        private int duration = 1000;

        public Builder(View view) {
            this.view = view;
        }

        /** angle: the pulse has no slanted highlight, so this has no effect */
        public Builder g(int angle) {
            return this;
        }

        /** color: the pulse fades the placeholder instead of sweeping a coloured highlight, so this has no effect */
        public Builder h(int colorRes) {
            return this;
        }

        /** duration of one pulse, ms */
        public Builder i(int duration) {
            this.duration = duration;
            return this;
        }

        /** load: the placeholder layout */
        public Builder j(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** shimmer: pulse while shown */
        public Builder k(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** show: builds the screen and shows it */
        public ViewSkeletonScreen l() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
