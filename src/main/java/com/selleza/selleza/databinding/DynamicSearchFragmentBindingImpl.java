/*
 * Concrete binding for dynamic_search_fragment. It collects six views from the inflated tree,
 * exposes five through the parent's public fields, and keeps the root RelativeLayout in a private
 * field. As with the other bindings, the constructor ends with invalidateAll. invalidateAll sets
 * the dirty flag and requests a rebind, and executeBindings clears the flag without updating any
 * view.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.selleza.selleza.R;

public class DynamicSearchFragmentBindingImpl extends DynamicSearchFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five ids fill slots 1 to 5, and the root sits in slot 0 through its layout tag, so
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alertMsg, 1);
        sViewsWithIds.put(R.id.dynamic_search, 2);
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
        sViewsWithIds.put(R.id.dynamic_list_view, 4);
        sViewsWithIds.put(R.id.fab_add_form, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DynamicSearchFragmentBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DynamicSearchFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table above: R.id.fab_add_form maps to 5, so bindings[5] becomes
        // fabAddForm, and R.id.pull_to_refresh maps to 3, so bindings[3] becomes pullToRefresh.
        super(bindingComponent, root, 0
            , (customeView.MyTextView_bold) bindings[1]
            , (android.widget.ListView) bindings[4]
            , (android.support.v7.widget.SearchView) bindings[2]
            , (android.support.design.widget.FloatingActionButton) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
            );
        // The root has no public field in the parent class, so it is kept here to clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's old binding tag is cleared, this stores the binding itself on the root
        // so DataBindingUtil can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with a single bit before a rebind is
                // scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still outstanding.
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
        // Because the constructor registers zero observable fields, no localFieldId is matched and
        // no rebind is triggered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the lock with invalidateAll, so an invalidation either
        // happens before this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
