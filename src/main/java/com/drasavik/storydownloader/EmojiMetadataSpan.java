/*
 * Draws one emoji in place of a text range, using the emoji font and char array held by the
 * metadata's repo, and sizes it to the surrounding text. measureWidth derives a scale from the
 * paint's text height and a stored short in the metadata table, keeps it in scale, and returns the
 * scaled width.
 */
package com.drasavik.storydownloader;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiMetadataSpan extends ReplacementSpan
{
    public final EmojiInfo metadata;
    public final FontMetricsInt fontMetrics = new FontMetricsInt();
    public float scale = 1.0f;

    public EmojiMetadataSpan(EmojiInfo eMetadata) {
        if (eMetadata == null) {
            throw new NullPointerException("metadata cannot be null");
        }
        this.metadata = eMetadata;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end,
                           float x, int top, int y, int bottom, Paint paint) {
        EmojiCompat.get().getClass();
        EmojiInfo metadata = this.metadata;
        EmojiFontRepo repo = metadata.fontRepo;
        // The paint is shared with the rest of the line, so its typeface is restored after the
        // glyph is drawn.
        Typeface oldTypeface = paint.getTypeface();
        paint.setTypeface((Typeface) repo.typeface);
        // Each emoji takes two chars in the repo's array, so index 3 starts at offset 6.
        canvas.drawText((char[]) repo.emojiChars, metadata.index * 2, 2, x, (float) y, paint);
        paint.setTypeface(oldTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, FontMetricsInt fm) {
        return measureWidth(paint, text, start, end, fm);
    }

    public final int measureWidth(Paint paint, CharSequence text, int start, int end, FontMetricsInt fontMetricsInt) {
        FontMetricsInt fm = this.fontMetrics;
        paint.getFontMetricsInt(fm);
        float textHeight = Math.abs(fm.descent - fm.ascent) * 1.0f;
        EmojiInfo metadata = this.metadata;
        FlatTable t = metadata.getTable();
        int offset = t.fieldOffset(14);
        // Example: ascent -28 and descent 8 give a text height of 36; with a stored value of 18
        // the scale is 2.0.
        this.scale = textHeight / (float) (offset != 0 ? t.buffer.getShort(offset + t.position) : 0);
        FlatTable widthTable = metadata.getTable();
        int widthOffset = widthTable.fieldOffset(12);
        // The stored width, 0 when absent, is multiplied by scale and truncated to a short, so 20
        // at scale 2.0 gives 40.
        short width = (short) ((int) (((float) (widthOffset != 0 ? widthTable.buffer.getShort(widthOffset + widthTable.position) : (short) 0)) * this.scale));
        // The caller's metrics get the paint's vertical extents so the line keeps the text's
        // height; when null, only the width is returned.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fm.ascent;
            fontMetricsInt.descent = fm.descent;
            fontMetricsInt.top = fm.top;
            fontMetricsInt.bottom = fm.bottom;
        }
        return width;
    }
}
