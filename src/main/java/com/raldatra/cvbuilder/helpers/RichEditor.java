/*
 * Extends EditText with formatting commands that work on the current selection. Character styles
 * go through toggle, apply and clear, which split existing spans at the selection edges. Paragraph
 * commands first widen the selection to whole paragraphs with paragraphs() and paragraphStarts().
 * Text edits reach the OnTextChangeListener through the TextWatcher added in the constructor,
 * whereas span-only changes call changed() themselves, since setting or removing a span is not a
 * text change.
 */
package com.raldatra.cvbuilder.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * The rich-text editor of the experience details and the project description: an EditText whose
 * spans are read and written as HTML (Html.toHtml / Html.fromHtml). The toolbar's character
 * formats apply to the selection; alignment, bullets, numbers and indent apply to the paragraphs
 * the selection touches (numbers, indent and checkboxes as typed text, which the HTML keeps).
 * Every change, typed or formatted, reaches the text-change listener.
 */
public class RichEditor extends EditText {

    public interface OnTextChangeListener {
        void onTextChange();
    }

    /**
     * No-break spaces, unlike ordinary spaces, are not collapsed when the text goes through HTML,
     * so the indent survives getHtml and setHtml.
     */
    private static final String INDENT = "\u00A0\u00A0\u00A0\u00A0";

    private OnTextChangeListener textChangeListener;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changed();
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setHtml(String html) {
        // A null string gives an empty editor.
        CharSequence text = html == null ? "" : Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        int end = text.length();
        // Html.fromHtml ends block elements such as a closing paragraph with a line break. These
        // are trimmed so each load does not add blank lines at the end.
        while (end > 0 && text.charAt(end - 1) == '\n') {
            end--;
        }
        // setText triggers the TextWatcher, so loading HTML notifies the listener as well.
        setText(text.subSequence(0, end));
    }

    public String getHtml() {
        // Each line of the text becomes a separate paragraph in the HTML.
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
    }

    public void setEditorHeight(int height) {
        // Converts dp to px: 200 at density 2.0 gives a minimum of 400 px.
        setMinHeight((int) (height * getResources().getDisplayMetrics().density));
    }

    public void setBold() {
        toggle(new StyleSpan(Typeface.BOLD));
    }

    public void setItalic() {
        toggle(new StyleSpan(Typeface.ITALIC));
    }

    public void setUnderline() {
        toggle(new UnderlineSpan());
    }

    @Override
    public void setTextColor(int color) {
        // This is not a toggle: clear matches by class only, so any old colour is taken off the
        // selection and the new one is always applied. It overrides EditText's own setTextColor,
        // so calls on this view colour the selection instead of all the text.
        clear(new ForegroundColorSpan(color));
        apply(new ForegroundColorSpan(color));
        changed();
    }

    /**
     * A transparent colour takes the background colour off the selection.
     */
    public void setTextBackgroundColor(int color) {
        clear(new BackgroundColorSpan(color));
        if (color != Color.TRANSPARENT) {
            apply(new BackgroundColorSpan(color));
        }
        changed();
    }

    public void setAlignLeft() {
        align(Layout.Alignment.ALIGN_NORMAL);
    }

    public void setAlignCenter() {
        align(Layout.Alignment.ALIGN_CENTER);
    }

    public void setAlignRight() {
        align(Layout.Alignment.ALIGN_OPPOSITE);
    }

    public void setBullets() {
        Editable text = getText();
        int[] p = paragraphs();
        // Any bullet in the selected paragraphs turns bullets off for all of them; they are added
        // only when none is there.
        BulletSpan[] bullets = text.getSpans(p[0], p[1], BulletSpan.class);
        for (BulletSpan bullet : bullets) {
            text.removeSpan(bullet);
        }
        if (bullets.length == 0) {
            List<Integer> starts = paragraphStarts(p);
            for (int i = 0; i < starts.size(); i++) {
                int end = i + 1 < starts.size() ? starts.get(i + 1) : p[1];
                // One span per paragraph, each ending where the next starts, so every paragraph
                // gets its own bullet.
                text.setSpan(new BulletSpan(), starts.get(i), end, Spanned.SPAN_PARAGRAPH);
            }
        }
        changed();
    }

    /**
     * Numbers the paragraphs of the selection as typed text: "1. ", "2. ", ...
     */
    public void setNumbers() {
        List<Integer> starts = paragraphStarts(paragraphs());
        // Inserting from the last paragraph back keeps the earlier starts valid, since text added
        // further on does not move them. Starts 0, 3 and 6 get "3. " at 6, then "2. " at 3, then
        // "1. " at 0.
        for (int i = starts.size() - 1; i >= 0; i--) {
            getText().insert(starts.get(i), (i + 1) + ". ");
        }
    }

    /**
     * Indents the paragraphs of the selection by four leading no-break spaces.
     */
    public void setIndent() {
        List<Integer> starts = paragraphStarts(paragraphs());
        for (int i = starts.size() - 1; i >= 0; i--) {
            // Same back-to-front order as setNumbers. The inserts themselves notify the listener
            // through the TextWatcher, so changed() is not called.
            getText().insert(starts.get(i), INDENT);
        }
    }

    public void setOutdent() {
        Editable text = getText();
        List<Integer> starts = paragraphStarts(paragraphs());
        for (int i = starts.size() - 1; i >= 0; i--) {
            int end = starts.get(i);
            // Removes at most four leading spaces, no-break or ordinary. A paragraph starting with
            // two loses two; one with none is left alone, since start and end stay equal.
            while (end < text.length() && end - starts.get(i) < INDENT.length()
                    && (text.charAt(end) == '\u00A0' || text.charAt(end) == ' ')) {
                end++;
            }
            text.delete(starts.get(i), end);
        }
    }

    public void insertCheckbox() {
        // Inserted at the selection's start without replacing the selection.
        getText().insert(Math.min(getSelectionStart(), getSelectionEnd()), "\u2610 ");
    }

    private void changed() {
        // With no listener set, changes go unreported.
        if (textChangeListener != null) {
            textChangeListener.onTextChange();
        }
    }

    /**
     * Takes the style off the selection where it has it, or else puts it on.
     */
    private void toggle(Object style) {
        // clear's result decides the toggle: if any match was removed the style is now off,
        // otherwise it is put on. Bold over only part of the selection therefore turns off rather
        // than spreading.
        if (!clear(style)) {
            apply(style);
        }
        changed();
    }

    private void apply(Object span) {
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        // A caret gets an empty inclusive span, so text typed there takes the style. A range is
        // exclusive at the start, so text typed just before it stays plain, and inclusive at the
        // end, so text typed just after it continues the style.
        getText().setSpan(span, start, end, start == end ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Takes spans of the same kind as like (for a StyleSpan, of the same style) off the
     * selection; the parts outside it keep them. Returns whether any was there.
     */
    private boolean clear(Object like) {
        Editable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        boolean found = false;
        for (Object old : text.getSpans(start, end, like.getClass())) {
            int oldStart = text.getSpanStart(old);
            int oldEnd = text.getSpanEnd(old);
            // With a range selected, spans that only touch its edges are kept; with a caret, every
            // span at it is taken. A StyleSpan of another style, such as italic while toggling
            // bold, is never touched.
            if (start != end && (oldEnd <= start || oldStart >= end)
                    || like instanceof StyleSpan && ((StyleSpan) old).getStyle() != ((StyleSpan) like).getStyle()) {
                continue;
            }
            text.removeSpan(old);
            found = true;
            // Bold over 0..10 with 3..6 selected is removed and put back as 0..3 and 6..10.
            if (oldStart < start) {
                // The left piece is exclusive at its end, so typing at the cut does not extend it.
                text.setSpan(copy(old), oldStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (oldEnd > end) {
                // The right piece keeps growing with text typed at its end, as apply's ranges do.
                text.setSpan(copy(old), end, oldEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return found;
    }

    private void align(Layout.Alignment alignment) {
        Editable text = getText();
        int[] p = paragraphs();
        for (AlignmentSpan.Standard old : text.getSpans(p[0], p[1], AlignmentSpan.Standard.class)) {
            int oldStart = text.getSpanStart(old);
            int oldEnd = text.getSpanEnd(old);
            text.removeSpan(old);
            // The paragraphs outside the selected ones keep their old alignment.
            if (oldStart < p[0]) {
                text.setSpan(new AlignmentSpan.Standard(old.getAlignment()), oldStart, p[0], Spanned.SPAN_PARAGRAPH);
            }
            if (oldEnd > p[1]) {
                text.setSpan(new AlignmentSpan.Standard(old.getAlignment()), p[1], oldEnd, Spanned.SPAN_PARAGRAPH);
            }
        }
        // SPAN_PARAGRAPH needs both ends on paragraph boundaries or setSpan throws; paragraphs()
        // supplies exactly such ends.
        text.setSpan(new AlignmentSpan.Standard(alignment), p[0], p[1], Spanned.SPAN_PARAGRAPH);
        changed();
    }

    /**
     * The start and the end of the paragraphs the selection touches; the end is after their last
     * line break, or the end of the text.
     */
    private int[] paragraphs() {
        Editable text = getText();
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = TextUtils.indexOf(text, '\n', Math.max(getSelectionStart(), getSelectionEnd()));
        // With "ab\ncd\nef" and the caret at 4, the start is 3 (after the first break) and the end
        // 6 (after the second). A caret in "ef" gives 6 and 8, the text length. A caret at 0
        // searches from -1, finds nothing and starts at 0.
        return new int[]{TextUtils.lastIndexOf(text, '\n', start - 1) + 1, end < 0 ? text.length() : end + 1};
    }

    private List<Integer> paragraphStarts(int[] p) {
        List<Integer> starts = new ArrayList<>();
        int i = p[0];
        do {
            starts.add(i);
            // indexOf stops at p[1]. When no further break is found, -1 makes i 0 and ends the
            // loop; a break at p[1] - 1 also ends it by making i equal p[1]. For "ab\ncd\nef" and
            // [0, 8] the starts are 0, 3 and 6, and an empty text gives just 0.
            i = TextUtils.indexOf(getText(), '\n', i, p[1]) + 1;
        } while (i > 0 && i < p[1]);
        return starts;
    }

    private static Object copy(Object span) {
        // Returns a fresh span of the same kind and value, because one span object can sit in the
        // text only once and both split pieces need their own. Only StyleSpan, the two colour
        // spans and UnderlineSpan reach it, the last through the final return.
        if (span instanceof StyleSpan) {
            return new StyleSpan(((StyleSpan) span).getStyle());
        } else if (span instanceof ForegroundColorSpan) {
            return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        } else if (span instanceof BackgroundColorSpan) {
            return new BackgroundColorSpan(((BackgroundColorSpan) span).getBackgroundColor());
        }
        return new UnderlineSpan();
    }
}
