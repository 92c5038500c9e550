/*
 * Binds a rich-text editing screen. It holds a toolbar, an ad container, a RecyclerView, a
 * horizontally scrolling strip of formatting icons and a bottom add button. It extends
 * ActivityEducationBinding and passes it the looked-up views together with the root. With no
 * variables or observables, invalidateAll, requestRebind and executeBindings only manage one dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RichTextEditorBinding extends ActivityEducationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set, so hasPendingBindings() is true until the first executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Indices 1 to 22 are fixed slots in the bindings array, and slot 0 is kept for the
        // RelativeLayout root. A new id needs the next free index and a larger slot count in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.ajs, 1);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.toolbar, 2);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.ll_ads, 3);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.recylcerview, 4);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.ll_style, 5);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_bold, 6);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_italic, 7);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_underline, 8);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_align_left, 9);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_align_center, 10);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_align_right, 11);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_insert_numbers, 12);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_insert_bullets, 13);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_indent, 14);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_outdent, 15);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_txt_color, 16);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_bg_color, 17);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.action_insert_checkbox, 18);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.ll_btnbottom, 19);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.Btn_Add, 20);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.Img_add, 21);
        sViewsWithIds.put(com.raldatra.cvbuilder.R.id.Txt_add, 22);

    }

    public RichTextEditorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the 22 mapped views. It must stay above the largest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private RichTextEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not slot order. For example, slot 20
        // (Btn_Add) comes first and slot 0, the root, second. Each cast must match the layout's
        // view type, or construction fails with ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout)bindings[20],
                (RelativeLayout)bindings[0], (ImageView)bindings[21],
                (TextView)bindings[22], (ImageView)bindings[10],
                (ImageView)bindings[9], (ImageView)bindings[11],
                (ImageView)bindings[17], (ImageView)bindings[6],
                (ImageView)bindings[14], (ImageView)bindings[13],
                (ImageView)bindings[18], (ImageView)bindings[12],
                (ImageView)bindings[7], (ImageView)bindings[15],
                (ImageView)bindings[16], (ImageView)bindings[8],
                (LinearLayout)bindings[1], (FrameLayout)bindings[3],
                (LinearLayout)bindings[19], (HorizontalScrollView)bindings[5],
                (RecyclerView)bindings[4], (Toolbar)bindings[2]);

        // Clears the lookup tag on the inherited root. setRootTag then links the root view to this
        // binding.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Narrows the flags to the single bit this layout uses and leaves pending work marked
            // until the next pass.
            this.mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset happens here, since no view in this layout takes a bound value.
        synchronized(this) {

            this.mDirtyFlags = 0L;
        }



    }
}
