/*
 * Holds the indicator settings. The private constructor means the only way to get one is
 * IndicatorConfigBuilder, whose setters write into a single instance and return the builder for
 * chaining. Any value never set stays 0: a fully transparent colour or a zero size.
 */
package lib.ui.indicator;

import android.graphics.Color;

/**
 * Look of the letter index beside a grouped list: the bar's background, the bubble that shows
 * the touched letter, and the letter dots. Colours are ARGB ints, sizes pixels.
 */
public class IndicatorConfig {
    /**
     * Set together with touchedBackgroundColor, as an ARGB int passed through unchanged.
     */
    private int backgroundColor;
    private int touchedBackgroundColor;
    /**
     * This and the other colour fields below are built with Color.rgb, so they are always opaque.
     */
    private int indicatorColor;
    private int normalDotColor;
    private int selectedDotColor;
    private int textColor;
    /**
     * Sizes are stored as given, with no scaling or check; 0 unless set.
     */
    private int normalDotSize;
    private int selectedDotSize;
    private int textSize;

    private IndicatorConfig() {
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTouchedBackgroundColor() {
        return touchedBackgroundColor;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getNormalDotColor() {
        return normalDotColor;
    }

    public int getSelectedDotColor() {
        return selectedDotColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getNormalDotSize() {
        return normalDotSize;
    }

    public int getSelectedDotSize() {
        return selectedDotSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public static class IndicatorConfigBuilder {
        /**
         * Each builder owns exactly one config object. build returns that same object every time,
         * so setters called after build also change configs already handed out.
         */
        private final IndicatorConfig config = new IndicatorConfig();

        /**
         * 指示器背景色: the bar at rest and while it is touched.
         */
        public IndicatorConfigBuilder setBackgroundColor(int normalColor, int touchedColor) {
            // Both values are stored as raw ARGB ints, unlike the rgb setters, so only these two
            // may carry transparency.
            config.backgroundColor = normalColor;
            config.touchedBackgroundColor = touchedColor;
            return this;
        }

        /**
         * 指示器颜色: the bubble showing the touched letter.
         */
        public IndicatorConfigBuilder setIndicatorColor(int red, int green, int blue) {
            // Color.rgb sets alpha to 255 and expects each component to be in 0–255; for example,
            // (255, 0, 0) gives opaque red.
            config.indicatorColor = Color.rgb(red, green, blue);
            return this;
        }

        /**
         * 默认模式，指示器圆点背景色
         */
        public IndicatorConfigBuilder setNormalDotColor(int red, int green, int blue) {
            config.normalDotColor = Color.rgb(red, green, blue);
            return this;
        }

        /**
         * 选中模式，指示器圆点背景色
         */
        public IndicatorConfigBuilder setSelectedDotColor(int red, int green, int blue) {
            config.selectedDotColor = Color.rgb(red, green, blue);
            return this;
        }

        /**
         * 指示器字母文字颜色
         */
        public IndicatorConfigBuilder setTextColor(int red, int green, int blue) {
            config.textColor = Color.rgb(red, green, blue);
            return this;
        }

        /**
         * The normal dot diameter, in pixels, stored as given.
         */
        public IndicatorConfigBuilder setNormalDotSize(int size) {
            config.normalDotSize = size;
            return this;
        }

        public IndicatorConfigBuilder setSelectedDotSize(int size) {
            config.selectedDotSize = size;
            return this;
        }

        public IndicatorConfigBuilder setTextSize(int size) {
            config.textSize = size;
            return this;
        }

        /**
         * No defaults are filled in and nothing is validated; the shared instance is returned as
         * it is.
         */
        public IndicatorConfig build() {
            return config;
        }
    }
}
