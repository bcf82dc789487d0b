/*
 * Wraps a string into lines that fit a pixel box and draws them with one Paint. layout must run
 * first: it fills lineStarts and lineEnds with character ranges for up to 256 lines, totals
 * usedHeight and sets truncated when text is left over, and draw only reads these fields.
 * fontMetrics is taken once in the constructor, so line heights follow the paint's size at that
 * moment.
 */
package com.pellelor.aestheticwidgets.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class TextRect {
    public final int[] lineStarts;
    public final int[] lineEnds;
    public int lineCount;
    public int usedHeight;
    public final Paint.FontMetricsInt fontMetrics;
    public final Rect bounds;
    public final Paint paint;
    public String text;
    public boolean truncated;

    public TextRect(Paint paint) {
        this.lineStarts = new int[256];
        this.lineEnds = new int[256];
        this.lineCount = 0;
        this.usedHeight = 0;
        this.bounds = new Rect();
        this.text = null;
        this.truncated = false;
        this.fontMetrics = paint.getFontMetricsInt();
        this.paint = paint;
    }

    /**
     * x is the left edge and y the top. Each baseline sits at y minus ascent, and lines step down
     * by -ascent + descent + leading. A usedHeight of 0, as after empty text or when no line
     * fitted, draws nothing.
     */
    public void draw(Canvas canvas, int i, int i2) {
        if (this.usedHeight == 0) {
            return;
        }
        int i3 = -this.fontMetrics.ascent;
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        int i4 = fontMetricsInt.descent + fontMetricsInt.leading;
        int i5 = this.lineCount - 1;
        for (int i6 = 0; i6 < this.lineCount; i6++) {
            // the last line of a cut text ends with an ellipsis
            if (this.truncated && i6 == i5) {
                int[] iArr = this.lineEnds;
                int i7 = iArr[i6];
                int[] iArr2 = this.lineStarts;
                // Only a last line longer than 3 characters gets the ellipsis, which replaces its
                // final 3 characters: "summer" draws as "sum...".
                if (i7 - iArr2[i6] > 3) {
                    canvas.drawText(this.text.substring(iArr2[i6], iArr[i6] - 3).concat("..."), i, i2 + i3, this.paint);
                    i2 += i3 + i4;
                    continue;
                }
            }
            String substring = this.text.substring(this.lineStarts[i6], this.lineEnds[i6]);
            canvas.drawText(substring, i, i2 + i3, this.paint);
            i2 += i3 + i4;
        }
    }

    public void layout(int i, int i2, String str) {
        this.lineCount = 0;
        this.usedHeight = 0;
        this.text = str;
        this.truncated = false;
        // "i" is a narrow glyph, so the width divided by its width is a generous first guess at
        // characters per line: a 100 px box with a 4 px "i" tries 25 before measuring.
        this.paint.getTextBounds("i", 0, 1, this.bounds);
        int width = i / this.bounds.width();
        int length = str.length();
        if (length < 1) {
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        int i5 = -fontMetricsInt.ascent + fontMetricsInt.descent;
        int min2 = Math.min(width, length);
        int i6 = 0;
        while (true) {
            // skip whitespace at the start of a line
            if (i6 < length) {
                char c = str.charAt(i6);
                if (c == '\n' || c == '\r' || c == '\t' || c == ' ') {
                    i6++;
                    continue;
                }
            }
            // shrink the line end until it fits, preferring breaks at new lines, spaces or dashes
            int indexOf;
            // Each pass measures [i6, min2) and stops once that range fits with no newline inside,
            // or when the end stops shrinking or reaches the start. Otherwise the end moves to a
            // newline, else to the later of the last space and dash, else back one character. In
            // "red blue-green" the dash at 8 beats the space at 3, and because the dropped last
            // character is not a space, the end goes to 9, giving "red blue-".
            for (int i7 = min2 + 1; min2 < i7 && min2 > i6; i7 = min2, min2 = indexOf) {
                indexOf = str.indexOf("\n", i6);
                this.paint.getTextBounds(str, i6, min2, this.bounds);
                if ((indexOf < i6 || indexOf >= min2) && this.bounds.width() <= i) {
                    break;
                }
                int i8 = min2 - 1;
                if (indexOf < i6 || indexOf > i8) {
                    int lastIndexOf = str.lastIndexOf(" ", i8);
                    int lastIndexOf2 = str.lastIndexOf("-", i8);
                    if (lastIndexOf > i6 && (lastIndexOf2 < i6 || lastIndexOf > lastIndexOf2)) {
                        indexOf = lastIndexOf;
                    } else if (lastIndexOf2 > i6) {
                        indexOf = lastIndexOf2;
                    }
                }
                if (indexOf >= i6 && indexOf <= i8) {
                    char c = str.charAt(i8);
                    if (c != '\n' && c != ' ') {
                        indexOf++;
                    }
                } else {
                    indexOf = i8;
                }
            }
            if (i6 >= min2) {
                return;
            }
            // A line broken before the text's end drops one trailing newline or space from its
            // stored end.
            int i13 = 1;
            if (min2 < length) {
                char charAt = str.charAt(min2 - 1);
                if (charAt != '\n' && charAt != ' ') {
                    i13 = 0;
                }
            } else {
                i13 = 0;
            }
            int i14 = this.usedHeight;
            // The fit check leaves out leading. With ascent -10, descent 3 and leading 2 in a 30
            // px box, line one makes 13 and line two 13+2+13=28; a third line (28+13=41 > 30)
            // exits with truncated set.
            if (i14 + i5 > i2) {
                break;
            }
            int i15 = this.lineCount;
            if (i15 >= 256) {
                break;
            }
            this.lineStarts[i15] = i6;
            this.lineEnds[i15] = min2 - i13;
            this.lineCount = i15 + 1;
            if (i14 > 0) {
                this.usedHeight = i14 + this.fontMetrics.leading;
            }
            this.usedHeight += i5;
            if (min2 >= length) {
                return;
            }
            // The next line first tries all the remaining text and shrinks from there.
            i6 = min2;
            min2 = length;
        }
        this.truncated = true;
    }
}
