/*
 * Concrete binding for dynamic_row_item. It collects the layout's views into an array, hands them
 * to the parent constructor, and keeps the dirty flag that tells the library a rebind is pending.
 * The layout binds no expressions, so executeBindings only clears that flag. Construction ends
 * with invalidateAll, which marks the binding dirty and requests the first rebind.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.selleza.selleza.R;

public class DynamicRowItemBindingImpl extends DynamicRowItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which
        // mapBindings finds by its tag rather than an id, so 4 ids need an array of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dynamic_row_item_submited_date, 1);
        sViewsWithIds.put(R.id.dynamic_row_item_status, 2);
        sViewsWithIds.put(R.id.dynamic_row_item_status_history, 3);
        sViewsWithIds.put(R.id.dynamic_row_item_bottom, 4);
    }
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DynamicRowItemBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DynamicRowItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot table above: R.id.dynamic_row_item_bottom maps to 4, so
        // bindings[4] becomes dynamicRowItemBottom, and the root in slot 0 becomes
        // dynamicRowItemLinItem. The 0 registers no observable fields.
        super(bindingComponent, root, 0
            , (customeView.MyTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (customeView.MyTextView) bindings[2]
            , (customeView.MyTextView) bindings[3]
            , (customeView.MyTextView_bold) bindings[1]
            );
        // The root's binding tag is cleared first, then setRootTag stores this binding on the
        // root, so DataBindingUtil can later find the binding from the view.
        this.dynamicRowItemLinItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the initial all-ones value, and then a rebind is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags.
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
        // No observable fields were registered, so no id can match, and false means the change
        // needs no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under the same lock as invalidateAll, so a flag set
        // concurrently either lands before this snapshot or stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
