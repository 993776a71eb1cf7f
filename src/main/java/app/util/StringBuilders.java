/*
 * Static helpers that join strings by concatenation or StringBuilder appends, plus two arithmetic
 * helpers, Android logging and a RecyclerView adapter lookup. The append and log methods change
 * the caller's builder, so any text already in it comes first in the result or log line.
 */
package app.util;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

/** Provide common utilities built on top of the default [StringBuilder]. */
public class StringBuilders {
    /** Returns (value - origin) * factor + offset. */
    public static float lerp(float value, float origin, float factor, float offset) {
        // Subtracts origin before scaling, so value 5, origin 3, factor 2 and offset 1 give (5 -
        // 3) * 2 + 1 = 5.
        return (value - origin) * factor + offset;
    }

    /** Returns x * width / viewWidth + offset. */
    public static int scaleAndOffset(int x, int width, int viewWidth, int offset) {
        // Integer arithmetic: x * width is computed first and the division truncates, so 7, 10, 4
        // and 0 give 70 / 4 = 17. A viewWidth of 0 throws ArithmeticException, and a large product
        // can overflow.
        return x * width / viewWidth + offset;
    }

    public static String concat3(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    /**
     * Returns the builder's whole content, not only the two appended values.
     */
    public static String appendIntAndString(StringBuilder builder, int i, String s) {
        builder.append(i);
        builder.append(s);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String s, String s1) {
        builder.append(s);
        builder.append(s1);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String s, String s1, String s2) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }

    /**
     * Puts the parser's position description before the message, so the text shows where in the
     * XML it applies.
     */
    public static String appendPos(XmlPullParser parser, StringBuilder builder, String message) {
        builder.append(parser.getPositionDescription());
        builder.append(message);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder newBuilder(String message) {
        return new StringBuilder().append(message);
    }

    public static StringBuilder newBuilderWithInt(String message, int i, String message2) {
        return new StringBuilder().append(message).append(i).append(message2);
    }

    public static StringBuilder newBuilderOfTwo(String message, String message2) {
        return new StringBuilder().append(message).append(message2);
    }

    public static StringBuilder newBuilderOfThree(String message, String message2, String message3) {
        return new StringBuilder().append(message).append(message2).append(message3);
    }

    /**
     * Logs the builder's full content at debug level under the given tag, after appending the
     * fragment's toString.
     */
    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * Kotlin's null-check intrinsic throws for a null view, using viewMessage in its message. A
     * view with no adapter then throws NullPointerException carrying adapterMessage.
     */
    public static RecyclerView.Adapter requireAdapter(RecyclerView view, String viewMessage, String adapterMessage) {
        Intrinsics.checkNotNullExpressionValue(view, viewMessage);
        RecyclerView.Adapter adapter = view.getAdapter();
        Objects.requireNonNull(adapter, adapterMessage);
        return adapter;
    }

    /**
     * Returns nothing; the caller reads the builder afterwards.
     */
    public static void appendFour(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }

    /**
     * Any line ending comes from the caller; the joined text is logged at warning level under the
     * tag.
     */
    public static void warn(StringBuilder builder, String message, String message2, String newline, String tag) {
        builder.append(message);
        builder.append(message2);
        builder.append(newline);
        Log.w(tag, builder.toString());
    }

    /**
     * Capacity only presizes the builder. For example "w=", 3, " h=", 4 gives "w=3 h=4".
     */
    public static String buildSized(int capacity, String first, int mid, String second, int last) {
        return new StringBuilder(capacity).append(first).append(mid).append(second).append(last).toString();
    }

    /**
     * After a leading space, appends the view, its adapter, its layout manager and its context,
     * each as its toString.
     */
    public static String itemCountToString(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * These concatenation helpers print a null argument as "null" instead of throwing.
     */
    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concatUri(String text, Uri uri) {
        return text + uri;
    }

    public static String concatFragment(String s, Fragment fragment, String s2) {
        return s + fragment + s2;
    }

    public static String concat(String s, String s2) {
        return s + s2;
    }
}
