/*
 * InputFilter that accepts an edit only if the whole text after the edit still matches a decimal
 * pattern, with bounded digit counts before and after the dot.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalInputFilter implements InputFilter {

    public final Pattern pattern;

    /**
     * Builds the would-be text from dest before the edit, the inserted slice of source, and dest
     * after the edit. Returning null accepts the edit; returning "" drops the inserted text.
     */
    @Override
    public CharSequence filter(CharSequence source, int sourceStartIndex, int sourceEndIndex,
                               Spanned dest, int destStartIndex, int destEndIndex) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        StringBuilder builder = new StringBuilder();
        CharSequence prefix = dest.subSequence(0, destStartIndex);
        StringBuilder finalString = builder.append(prefix).append(source.subSequence(sourceStartIndex, sourceEndIndex)).append(dest.subSequence(destEndIndex, dest.length()));
        Matcher matcher = this.pattern.matcher(finalString);
        return !matcher.matches() ? "" : null;
    }

    /**
     * With 3 and 2, the pattern accepts "", ".", "12", "7." and "123.45", and rejects "1234" and
     * "1.234". The empty alternative lets the field be cleared.
     */
    public DecimalInputFilter(int maxNumberZero, int maxDecimalZero) {
        StringBuilder builder = new StringBuilder();
        StringBuilder regex = builder.append("[0-9]{0,").append(maxNumberZero).append("}+((\\.[0-9]{0,").append(maxDecimalZero);
        Pattern compile = Pattern.compile(regex.append("})?)||(\\.)?").toString());
        Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(\"[0-9]{0…erZero) + \"})?)||(\\\\.)?\")");
        this.pattern = compile;
    }
}
