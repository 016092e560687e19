/*
 * Keeps typed references to the views of the dynamic_row_item layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. The abstract class only
 * stores the five views given to its constructor; a concrete subclass finds those views and
 * handles rebinding. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dynamic_row_item. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;

import com.selleza.selleza.R;

public abstract class DynamicRowItemBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final customeView.MyTextView dynamicRowItemBottom;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout dynamicRowItemLinItem;
    @android.support.annotation.NonNull
    public final customeView.MyTextView dynamicRowItemStatus;
    @android.support.annotation.NonNull
    public final customeView.MyTextView dynamicRowItemStatusHistory;
    @android.support.annotation.NonNull
    public final customeView.MyTextView_bold dynamicRowItemSubmitedDate;
    /**
     * A subclass calls this once it has located the views. localFieldCount goes straight to
     * ViewDataBinding and sets how many observable fields that class tracks. The view arguments
     * are stored as given.
     */
    protected DynamicRowItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , customeView.MyTextView dynamicRowItemBottom, android.widget.LinearLayout dynamicRowItemLinItem, customeView.MyTextView dynamicRowItemStatus
        , customeView.MyTextView dynamicRowItemStatusHistory, customeView.MyTextView_bold dynamicRowItemSubmitedDate) {
        super(bindingComponent, root_, localFieldCount);
        this.dynamicRowItemBottom = dynamicRowItemBottom;
        this.dynamicRowItemLinItem = dynamicRowItemLinItem;
        this.dynamicRowItemStatus = dynamicRowItemStatus;
        this.dynamicRowItemStatusHistory = dynamicRowItemStatusHistory;
        this.dynamicRowItemSubmitedDate = dynamicRowItemSubmitedDate;
    }
    /**
     * When attachToRoot is true, the inflated root is added to root. When it is false, root only
     * supplies layout parameters, as LayoutInflater does.
     */
    @NonNull
    public static DynamicRowItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every other inflate overload ends here or in the overload below; only this path lets a
     * caller choose both the parent and the binding component.
     */
    @Deprecated
    public static DynamicRowItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<DynamicRowItemBinding>inflateInternal(inflater, R.layout.dynamic_row_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the layout's root element gets no parent
     * layout parameters at inflate time.
     */
    @NonNull
    public static DynamicRowItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicRowItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<DynamicRowItemBinding>inflateInternal(inflater, R.layout.dynamic_row_item, null, false, bindingComponent);
    }
    /**
     * Use this for a view that was already inflated from dynamic_row_item; the view must come from
     * that layout.
     */
    public static DynamicRowItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicRowItemBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable Object bindingComponent) {
        // The library's bind returns a general ViewDataBinding for the layout id, and the cast
        // narrows it to this type.
        return (DynamicRowItemBinding)bind(bindingComponent, view, R.layout.dynamic_row_item);
    }
}
