/*
 * Gives typed access to the search view and list view in the search_fragment layout and provides
 * static factories that inflate it or wrap an already inflated view. Each factory without a
 * binding component supplies DataBindingUtil's default component to a deprecated overload. That
 * overload passes search_fragment's layout id to ViewDataBinding and casts the result, so callers
 * get both views as fields without looking them up by id.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class SearchFragmentBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.support.v7.widget.SearchView search;

    /**
     * The subclass passes the views in the order listView then search, which is the reverse of
     * their slot order in the bindings array.
     */
    protected SearchFragmentBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ListView listView
        , android.support.v7.widget.SearchView search) {
        super(bindingComponent, root_, localFieldCount);
        this.listView = listView;
        this.search = search;
    }

    @NonNull
    public static SearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is false, root provides layout parameters only and the layout is not
        // added to it.
        return (SearchFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selleza.selleza.R.layout.search_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated with no parent, so the caller must attach the returned root view.
        return (SearchFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selleza.selleza.R.layout.search_fragment, null, false, bindingComponent);
    }
    public static SearchFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must come from search_fragment so that the binding ViewDataBinding finds for
        // that layout id can be cast here.
        return (SearchFragmentBinding)bind(bindingComponent, view, com.selleza.selleza.R.layout.search_fragment);
    }
}
