/*
 * Turns multi-line log text into styled text, giving each line at most one colour span.
 */
package com.by.zhangying.adhelper.helper;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Colours a log for reading: error lines red, warnings orange. */
public class LogHelper {
    public static CharSequence formatUiLog(String log) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (log == null) return out;
        // Every line gets its newline back, so the result always ends with one; trailing empty
        // lines are dropped by split.
        for (String line : log.split("\n")) {
            int start = out.length();
            out.append(line).append('\n');
            // The error test runs before the warning test, so "E/Tag" is red and "W/Tag" orange; 0
            // means no span.
            int color = line.contains(" E ") || line.startsWith("E") ? Color.RED
                    : line.contains(" W ") || line.startsWith("W") ? 0xFFFF8800 : 0;
            if (color != 0) out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }
}
