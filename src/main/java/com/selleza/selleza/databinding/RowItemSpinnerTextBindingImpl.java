/*
 * Connects the row_item_spinner_text layout to its binding. The static id table puts the bold text
 * view in slot 1 and the root RelativeLayout in slot 0, and the constructor passes that view to
 * the superclass. With no variables declared, executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selleza.selleza.R;

public class RowItemSpinnerTextBindingImpl extends RowItemSpinnerTextBinding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slot 1 to the bold label's id; the root layout takes slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_lbl_spinner, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts as all ones, becomes 0x1 after invalidateAll, and drops to 0 once bindings run; it is
     * always accessed under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public RowItemSpinnerTextBindingImpl(@Nullable  android.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
        // The length of 2 matches the root plus the single view named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowItemSpinnerTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (customeView.MyTextView_bold) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Ties this binding to the root view so that a later bind on that view can return it.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the initial executeBindings pass happens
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
        // Zeroing the flags inside the same lock as the read means a concurrent invalidateAll is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so this always returns false.
        return false;
    }
}
