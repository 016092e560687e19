/*
 * Gives typed access to the five views of the dynamic_search_fragment layout: a message label, a
 * search box, a pull-to-refresh container, a list, and a floating action button. Static factories
 * either inflate the layout through ViewDataBinding.inflateInternal with
 * R.layout.dynamic_search_fragment, or wrap a view that already exists through bind. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). A concrete subclass
 * resolves the views and passes them to the protected constructor.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;

import com.selleza.selleza.R;

public abstract class DynamicSearchFragmentBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final customeView.MyTextView_bold alertMsg;
    @android.support.annotation.NonNull
    public final android.widget.ListView dynamicListView;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.SearchView dynamicSearch;
    @android.support.annotation.NonNull
    public final android.support.design.widget.FloatingActionButton fabAddForm;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout pullToRefresh;
    /**
     * Stores each view reference exactly as passed. localFieldCount goes to ViewDataBinding, which
     * sets how many observable fields that class watches.
     */
    protected DynamicSearchFragmentBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , customeView.MyTextView_bold alertMsg, android.widget.ListView dynamicListView, android.support.v7.widget.SearchView dynamicSearch
        , android.support.design.widget.FloatingActionButton fabAddForm, android.support.v4.widget.SwipeRefreshLayout pullToRefresh) {
        super(bindingComponent, root_, localFieldCount);
        this.alertMsg = alertMsg;
        this.dynamicListView = dynamicListView;
        this.dynamicSearch = dynamicSearch;
        this.fabAddForm = fabAddForm;
        this.pullToRefresh = pullToRefresh;
    }
    /**
     * When attachToRoot is true, the inflated root becomes a child of root. When it is false, root
     * is used only to build layout parameters.
     */
    @NonNull
    public static DynamicSearchFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every other inflate overload leads either here or to the two-argument form below; this is
     * the only one where both parent and component are the caller's choice.
     */
    @Deprecated
    public static DynamicSearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<DynamicSearchFragmentBinding>inflateInternal(inflater, R.layout.dynamic_search_fragment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the layout's root element gets no parent layout parameters
     * during inflation.
     */
    @NonNull
    public static DynamicSearchFragmentBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicSearchFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<DynamicSearchFragmentBinding>inflateInternal(inflater, R.layout.dynamic_search_fragment, null, false, bindingComponent);
    }
    /**
     * For a view inflated from dynamic_search_fragment outside these factories.
     */
    public static DynamicSearchFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicSearchFragmentBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable Object bindingComponent) {
        // Narrows the ViewDataBinding returned for the layout id to this type.
        return (DynamicSearchFragmentBinding)bind(bindingComponent, view, R.layout.dynamic_search_fragment);
    }
}
