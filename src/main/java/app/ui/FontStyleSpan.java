/*
 * TypefaceSpan that draws and measures its text with a given Typeface. It fakes bold or italic
 * when the paint's previous typeface had that style and the new one lacks it.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class FontStyleSpan extends TypefaceSpan {

    public final Typeface typeface;

    public FontStyleSpan(String family, Typeface newType) {
        super(family);
        Intrinsics.checkNotNullParameter(family, "family");
        Intrinsics.checkNotNullParameter(newType, "newType");
        this.typeface = newType;
    }

    public final void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface currentTypeface = paint.getTypeface();
        // A paint with no typeface counts as plain style 0.
        if (currentTypeface == null) {
            oldStyle = 0;
        } else {
            oldStyle = currentTypeface.getStyle();
        }

        // Styles the old typeface had but the new one lacks are faked
        int fake = oldStyle & ~tf.getStyle();
        // Style bits follow Typeface: 1 is bold and 2 is italic. Example: an old style of 3 (bold
        // italic) and a plain new typeface give fake 3, so fake bold and a -0.25 skew are both
        // set.
        if ((fake & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & 2) != 0) {
            paint.setTextSkewX(-0.25F);
        }
        paint.setTypeface(tf);
    }

    /**
     * Drawing and measuring get the same change, so measured widths match the drawn text.
     */
    @Override
    public void updateDrawState(TextPaint ds) {

        Intrinsics.checkNotNullParameter(ds, "ds");
        this.applyTypeface(ds, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.applyTypeface(paint, this.typeface);
    }
}
