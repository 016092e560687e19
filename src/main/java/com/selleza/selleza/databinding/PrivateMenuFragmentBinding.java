/*
 * Gives typed access to the list and search box of the private_menu_fragment layout. Static
 * factories inflate that layout through ViewDataBinding.inflateInternal with
 * R.layout.private_menu_fragment, or attach to an existing view through bind. When no component is
 * passed, DataBindingUtil.getDefaultComponent() is used. A concrete subclass finds the two views
 * and supplies them to the protected constructor.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;

import com.selleza.selleza.R;

public abstract class PrivateMenuFragmentBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final android.widget.ListView privateMenuListview;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SearchView privateMenuSearch;
    /**
     * Saves both views as passed. localFieldCount is handed to ViewDataBinding for its
     * observable-field bookkeeping.
     */
    protected PrivateMenuFragmentBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ListView privateMenuListview, android.support.v7.widget.SearchView privateMenuSearch) {
        super(bindingComponent, root_, localFieldCount);
        this.privateMenuListview = privateMenuListview;
        this.privateMenuSearch = privateMenuSearch;
    }
    /**
     * root supplies layout parameters, and it also receives the view as a child only when
     * attachToRoot is true.
     */
    @NonNull
    public static PrivateMenuFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The final step for the parent-aware overloads, where the caller also chooses the binding
     * component.
     */
    @Deprecated
    public static PrivateMenuFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<PrivateMenuFragmentBinding>inflateInternal(inflater, R.layout.private_menu_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes no parent, so the root element of private_menu_fragment is inflated without parent
     * layout parameters.
     */
    @NonNull
    public static PrivateMenuFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PrivateMenuFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<PrivateMenuFragmentBinding>inflateInternal(inflater, R.layout.private_menu_fragment, null, false, bindingComponent);
    }
    /**
     * Attaches to a view that was already inflated from private_menu_fragment.
     */
    public static PrivateMenuFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PrivateMenuFragmentBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable Object bindingComponent) {
        // The library call returns a general binding for the layout id, and the cast narrows it to
        // this type.
        return (PrivateMenuFragmentBinding)bind(bindingComponent, view, R.layout.private_menu_fragment);
    }
}
