/*
 * Connects the row_item_spinner_text2_msg layout to its binding. mapBindings puts the root
 * RelativeLayout in slot 0 and the message text view in the slot given by the static id table, and
 * the constructor passes that view to the superclass. With no declared variables, the dirty flag
 * only tracks whether the initial rebind is still pending.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selleza.selleza.R;

public class RowItemSpinnerText2MsgBindingImpl extends RowItemSpinnerText2MsgBinding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the message view's id slot 1 in the bindings array, after the root in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_lbl_spinner2_msg, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with every bit set; invalidateAll narrows it to 0x1 and executeBindings resets it to
     * 0. It is guarded by the object's monitor.
     */
    private long mDirtyFlags = -1L;

    public RowItemSpinnerText2MsgBindingImpl(@Nullable  android.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
        // A length of 3 or more would be needed if another id were added; 2 fits the root plus one
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowItemSpinnerText2MsgBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (customeView.MyTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag before setRootTag means the view's tag slot then refers only to
        // this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the flag dirty and asks for a rebind, so the newly built binding runs
        // executeBindings once.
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
        // Copying and clearing inside one lock keeps a concurrent invalidateAll from losing its
        // bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }
}
