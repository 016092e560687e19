/*
 * Connects the search_fragment layout to its binding. mapBindings fills a three-slot array from
 * the static id table: the root RelativeLayout in slot 0, the search view in slot 1 and the list
 * view in slot 2. The constructor hands both child views to the superclass. No variables are
 * declared, so the dirty flag only marks the initial pending rebind.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selleza.selleza.R;

public class SearchFragmentBindingImpl extends SearchFragmentBinding  {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts search in slot 1 and list_view in slot 2; slot 0 is the root. Changing these indices
     * requires changing the casts in the constructor as well.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.list_view, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Starts with all bits set, becomes 0x1 in invalidateAll and is cleared by executeBindings,
     * always under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public SearchFragmentBindingImpl(@Nullable  android.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
        // Length 3 equals the root plus the two views mapped in sViewsWithIds, so the highest
        // index, 2, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            , (android.support.v7.widget.SearchView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so executeBindings runs once after
        // construction.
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
        // Reading and clearing happen in one locked step, so a concurrent invalidateAll keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no field change can request a rebind.
        return false;
    }
}
