/*
 * Holds the settings that decide text layout (a paint, a text direction, a break strategy and a
 * hyphenation frequency) and compares them by content, so two sets that would lay out text alike
 * count as equal. Instances come either from raw values or from a platform PrecomputedText.Params.
 * equals, hashCode and toString each branch on API level: locale lists exist only from API 24,
 * break settings are compared only from API 23, and font variation settings are printed only from
 * API 26.
 */
package com.drasavik.storydownloader;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class PrecomputedTextParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    /**
     * Compared by its individual settings, never by object identity.
     */
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;

    public PrecomputedTextParams(TextPaint textPaint, TextDirectionHeuristic textDir, int breakStrategy,
            int hyphenationFrequency) {
        // On API 29 and above the four inputs also pass through the platform params builder before
        // the fields are stored; earlier releases only store them.
        if (Build.VERSION.SDK_INT >= 29) {
            TextParamsHelper.init();
            // The platform params are built once here; the result is not kept.
            TextParamsBuilderHelper.build(TextParamsHelper.newBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDir));
        }
        this.textPaint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Copies the four values out of platform params, so it equals an instance built from the same
     * raw values.
     */
    public PrecomputedTextParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrecomputedTextParams)) {
            return false;
        }
        PrecomputedTextParams precomputedTextParams = (PrecomputedTextParams) obj;
        // Below API 23 break strategy and hyphenation frequency are not compared, so params
        // differing only in those count as equal.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!(this.breakStrategy == precomputedTextParams.breakStrategy && this.hyphenationFrequency == precomputedTextParams.hyphenationFrequency)) {
                return false;
            }
        }
        // Floats are compared with exact ==, so text sizes of 14.0 and 14.0001 differ;
        // TextUtils.equals lets both feature settings be null.
        if (!(this.textPaint.getTextSize() == precomputedTextParams.textPaint.getTextSize() && this.textPaint.getTextScaleX() == precomputedTextParams.textPaint.getTextScaleX() && this.textPaint.getTextSkewX() == precomputedTextParams.textPaint.getTextSkewX() && this.textPaint.getLetterSpacing() == precomputedTextParams.textPaint.getLetterSpacing() && TextUtils.equals(this.textPaint.getFontFeatureSettings(), precomputedTextParams.textPaint.getFontFeatureSettings()) && this.textPaint.getFlags() == precomputedTextParams.textPaint.getFlags() && this.textPaint.isElegantTextHeight() == precomputedTextParams.textPaint.isElegantTextHeight())) {
            return false;
        }
        // API 24 compares whole locale lists through ApiCompat, while older releases compare the
        // single text locale.
        if (Build.VERSION.SDK_INT >= 24) {
            if (!ApiCompat.localeListEquals(this.textPaint.getTextLocales(), precomputedTextParams.textPaint.getTextLocales())) {
                return false;
            }
        } else if (!this.textPaint.getTextLocale().equals(precomputedTextParams.textPaint.getTextLocale())) {
            return false;
        }
        // Two null typefaces match, while a null against a non-null does not.
        if (this.textPaint.getTypeface() == null) {
            if (precomputedTextParams.textPaint.getTypeface() != null) {
                return false;
            }
        } else if (!this.textPaint.getTypeface().equals(precomputedTextParams.textPaint.getTypeface())) {
            return false;
        }
        // Text direction heuristics match only when they are the same object.
        if (this.textDirection == precomputedTextParams.textDirection) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the paint fields that equals reads, except feature settings, plus direction and
        // break settings, taking the locale list or single locale by API level.
        return Build.VERSION.SDK_INT >= 24 ? ObjectUtils.hash(this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency) : ObjectUtils.hash(this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocale(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=" + this.textPaint.getTextSize());
        sb.append(", textScaleX=" + this.textPaint.getTextScaleX());
        sb.append(", textSkewX=" + this.textPaint.getTextSkewX());
        sb.append(", letterSpacing=" + this.textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        // Locales print in the same form, list or single, that equals compares.
        if (Build.VERSION.SDK_INT >= 24) {
            StringBuilder sb2 = new StringBuilder(", textLocale=");
            sb2.append(this.textPaint.getTextLocales());
            sb.append(sb2.toString());
        } else {
            StringBuilder sb3 = new StringBuilder(", textLocale=");
            sb3.append(this.textPaint.getTextLocale());
            sb.append(sb3.toString());
        }
        sb.append(", typeface=" + this.textPaint.getTypeface());
        if (Build.VERSION.SDK_INT >= 26) {
            sb.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.textDirection);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
