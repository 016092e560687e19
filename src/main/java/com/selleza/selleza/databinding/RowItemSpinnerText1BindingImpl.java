/*
 * Wires the row_item_spinner_text1 layout to its binding. A static table tells mapBindings which
 * array slot the text view goes into, with the root RelativeLayout in slot 0, and the constructor
 * passes the text view to the superclass. The layout declares no variables, so the dirty-flag
 * cycle only records that one rebind is pending and clears that flag when bindings run.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selleza.selleza.R;

public class RowItemSpinnerText1BindingImpl extends RowItemSpinnerText1Binding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the text view's id in slot 1; slot 0 is taken by the root layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_lbl_spinner1, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single bit
     * 0x1, and executeBindings sets it back to zero. All reads and writes happen under this
     * object's lock.
     */
    private long mDirtyFlags = -1L;

    public RowItemSpinnerText1BindingImpl(@Nullable  android.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
        // An array length of 2 covers the root plus the one view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowItemSpinnerText1BindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (customeView.MyTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // setRootTag records this binding on the root view so that a later bind on that view can
        // find it again.
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so the first pass runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    // The layout has no bound variables, so only the dirty flags are reset.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a concurrent invalidateAll either
        // happens before the read or leaves a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A localFieldCount of 0 means no observable fields are tracked, so this never asks for a
        // rebind.
        return false;
    }
}
