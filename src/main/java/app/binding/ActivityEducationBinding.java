/*
 * Abstract data-binding base for the list editor screen that only holds references to its views. A
 * concrete subclass inflates the layout, finds each view and hands them to the protected
 * constructor, which stores them in final public fields for the activity to use. No variables or
 * bound expressions are declared here, so the screen's behaviour lives in the code that reads
 * these fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list editor screen: toolbar, the rows, the formatting bar (ll_style) with its
 * action buttons, and the add button.
 */
public abstract class ActivityEducationBinding extends ViewDataBinding {

    /**
     * Container for appending a row; addIcon and addText are its icon and label.
     */
    @NonNull
    public final LinearLayout btnAdd;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final TextView addText;
    @NonNull
    public final ImageView actionAlignCenter;
    @NonNull
    public final ImageView actionAlignLeft;
    @NonNull
    public final ImageView actionAlignRight;
    @NonNull
    public final ImageView actionBgColor;
    @NonNull
    public final ImageView actionBold;
    @NonNull
    public final ImageView actionIndent;
    @NonNull
    public final ImageView actionInsertBullets;
    @NonNull
    public final ImageView actionInsertCheckbox;
    @NonNull
    public final ImageView actionInsertNumbers;
    @NonNull
    public final ImageView actionItalic;
    @NonNull
    public final ImageView actionOutdent;
    @NonNull
    public final ImageView actionTxtColor;
    @NonNull
    public final ImageView actionUnderline;
    /**
     * Scrollable strip taken from the llStyle argument; the action fields above are the ImageViews
     * inside it, and their click handling is not set up in this class.
     */
    @NonNull
    public final HorizontalScrollView formatBar;
    /**
     * List of the rows being edited, taken from the recylcerview argument.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters arrive in layout order, not field order, and several are renamed on the way in
     * (imgAdd becomes addIcon, txtAdd becomes addText, llStyle becomes formatBar); localFieldCount
     * is passed to ViewDataBinding unchanged.
     */
    protected ActivityEducationBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout btnAdd,
                                       RelativeLayout rlRoot, ImageView imgAdd, TextView txtAdd, ImageView actionAlignCenter,
                                       ImageView actionAlignLeft, ImageView actionAlignRight, ImageView actionBgColor,
                                       ImageView actionBold, ImageView actionIndent, ImageView actionInsertBullets,
                                       ImageView actionInsertCheckbox, ImageView actionInsertNumbers, ImageView actionItalic,
                                       ImageView actionOutdent, ImageView actionTxtColor, ImageView actionUnderline,
                                       LinearLayout ajs, FrameLayout llAds, LinearLayout llBtnbottom,
                                       HorizontalScrollView llStyle, RecyclerView recylcerview, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btnAdd = btnAdd;
        this.rlRoot = rlRoot;
        this.addIcon = imgAdd;
        this.addText = txtAdd;
        this.actionAlignCenter = actionAlignCenter;
        this.actionAlignLeft = actionAlignLeft;
        this.actionAlignRight = actionAlignRight;
        this.actionBgColor = actionBgColor;
        this.actionBold = actionBold;
        this.actionIndent = actionIndent;
        this.actionInsertBullets = actionInsertBullets;
        this.actionInsertCheckbox = actionInsertCheckbox;
        this.actionInsertNumbers = actionInsertNumbers;
        this.actionItalic = actionItalic;
        this.actionOutdent = actionOutdent;
        this.actionTxtColor = actionTxtColor;
        this.actionUnderline = actionUnderline;
        this.formatBar = llStyle;
        this.recyclerView = recylcerview;
        this.toolbar = toolbar;
    }
}
