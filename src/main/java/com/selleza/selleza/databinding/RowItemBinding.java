/*
 * Gives typed access to the single text view of the row_item layout. Static factories inflate that
 * layout through ViewDataBinding.inflateInternal with R.layout.row_item, or wrap an existing view
 * through bind. Overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass finds the text view and passes it to the protected constructor.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;

import com.selleza.selleza.R;

public abstract class RowItemBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final customeView.MyTextView stringName;
    /**
     * Keeps the text view as given and passes localFieldCount to ViewDataBinding for its
     * observable-field tracking.
     */
    protected RowItemBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , customeView.MyTextView stringName) {
        super(bindingComponent, root_, localFieldCount);
        this.stringName = stringName;
    }
    /**
     * root is always used for layout parameters, and it receives the inflated view as a child only
     * when attachToRoot is true.
     */
    @NonNull
    public static RowItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<RowItemBinding>inflateInternal(inflater, R.layout.row_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the row's root element gets no parent layout parameters.
     */
    @NonNull
    public static RowItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<RowItemBinding>inflateInternal(inflater, R.layout.row_item, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from row_item.
     */
    public static RowItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowItemBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable Object bindingComponent) {
        // Narrows the general binding returned for R.layout.row_item to this type.
        return (RowItemBinding)bind(bindingComponent, view, R.layout.row_item);
    }
}
