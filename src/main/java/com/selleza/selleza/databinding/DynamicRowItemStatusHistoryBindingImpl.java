/*
 * Concrete binding for dynamic_row_item_status_history. It resolves the four views through a
 * static id-to-slot table and hands them to the parent class. It also tracks whether a rebind is
 * pending. The constructor marks the binding dirty and schedules a rebind. Because no expressions
 * are bound, executeBindings only resets the flags.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.selleza.selleza.R;

public class DynamicRowItemStatusHistoryBindingImpl extends DynamicRowItemStatusHistoryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, found by its layout tag, so the three ids below fill slots 1 to 3
        // of a 4-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lbl_status_history_status, 1);
        sViewsWithIds.put(R.id.lbl_status_history_comment, 2);
        sViewsWithIds.put(R.id.lbl_status_history_dtime, 3);
    }
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DynamicRowItemStatusHistoryBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DynamicRowItemStatusHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot feeds one field: R.id.lbl_status_history_dtime maps to 3, so bindings[3]
        // becomes lblStatusHistoryDtime, and the root in slot 0 becomes linStatusHistory.
        super(bindingComponent, root, 0
            , (customeView.MyTextView) bindings[2]
            , (customeView.MyTextView) bindings[3]
            , (customeView.MyTextView_bold) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tag left on the root, then stores this binding as the root's tag so
        // the view can be mapped back to it.
        this.linStatusHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit, which hasPendingBindings reports until the rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so every call returns false and
        // causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock that invalidateAll also holds.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
