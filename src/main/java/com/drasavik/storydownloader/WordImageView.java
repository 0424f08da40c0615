/*
 * Both view classes call drawWord after their own image is drawn, so the label sits on top.
 * drawWord sizes the text, splits it when needed, shrinks it to fit the widest line, and paints a
 * rounded band and then the centred lines. One static Paint serves every instance, so its size and
 * colour are set afresh on each draw.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A button whose art is a placeholder shape: its image with the word of what it does (its content
 * description) written across the middle, white on a dark band, so it reads on any placeholder
 * colour and is hidden and shown with the button. A word too wide for the button is broken after
 * its spaces and slashes, then made smaller until it fits. Button is the same for an ImageButton.
 */
public class WordImageView extends AppCompatImageView {

    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWord(this, canvas);
    }

    public static class Button extends AppCompatImageButton {

        public Button(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawWord(this, canvas);
        }
    }

    static void drawWord(ImageView view, Canvas canvas) {
        if (view.getContentDescription() == null) {
            return;
        }
        String word = view.getContentDescription().toString();
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        float dp = metrics.density;
        // The size is reset to 11sp on each draw because an earlier draw may have shrunk the
        // shared Paint.
        PAINT.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, metrics));
        PAINT.setTextAlign(Paint.Align.CENTER);
        // Leaves 2dp on each side: a 48dp view at density 2 is 96 pixels wide, so room is 88.
        float room = view.getWidth() - 4 * dp;
        // The pattern splits after each slash, keeping it, and at each space, dropping it:
        // "Save/Share all" becomes "Save/", "Share", "all".
        String[] lines = PAINT.measureText(word) > room ? word.split("(?<=/)| ") : new String[]{word};
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, PAINT.measureText(line));
        }
        if (widest > room) {
            // Scales the size by room over widest: with widest 110 and room 88, the size becomes
            // 0.8 of 11sp.
            PAINT.setTextSize(PAINT.getTextSize() * room / widest);
            widest = room;
        }
        Paint.FontMetrics font = PAINT.getFontMetrics();
        float lineHeight = font.descent - font.ascent;
        float x = view.getWidth() / 2f;
        // Centres the block of lines vertically. The baselines below add the negative ascent, so
        // each line's top sits at its slot.
        float top = (view.getHeight() - lineHeight * lines.length) / 2f;
        float bottom = top + lineHeight * lines.length;
        PAINT.setColor(0xB3000000);
        // The band spans the widest line plus 2dp a side, with 3dp corners, and is drawn before
        // the white text.
        canvas.drawRoundRect(x - widest / 2 - 2 * dp, top, x + widest / 2 + 2 * dp, bottom, 3 * dp, 3 * dp, PAINT);
        PAINT.setColor(Color.WHITE);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x, top + i * lineHeight - font.ascent, PAINT);
        }
    }
}
