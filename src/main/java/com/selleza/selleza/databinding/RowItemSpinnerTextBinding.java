/*
 * Gives typed access to the single bold text view in the row_item_spinner_text layout, with static
 * factories to inflate the layout or bind to a view already built from it. The factories without a
 * binding component pass DataBindingUtil's default component to their deprecated overloads. Those
 * overloads give ViewDataBinding this layout's id and cast the binding it returns to this class.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class RowItemSpinnerTextBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final customeView.MyTextView_bold txtLblSpinner;

    /**
     * Keeps the bold text view found by the subclass; localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected RowItemSpinnerTextBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , customeView.MyTextView_bold txtLblSpinner) {
        super(bindingComponent, root_, localFieldCount);
        this.txtLblSpinner = txtLblSpinner;
    }

    @NonNull
    public static RowItemSpinnerTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemSpinnerTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root supplies layout parameters only and does not receive
        // the inflated row.
        return (RowItemSpinnerTextBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selleza.selleza.R.layout.row_item_spinner_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowItemSpinnerTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemSpinnerTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflating without a parent leaves the row detached and without parent-derived layout
        // parameters.
        return (RowItemSpinnerTextBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selleza.selleza.R.layout.row_item_spinner_text, null, false, bindingComponent);
    }
    public static RowItemSpinnerTextBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowItemSpinnerTextBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast succeeds only for a view inflated from row_item_spinner_text, whose layout id
        // selects the matching binding.
        return (RowItemSpinnerTextBinding)bind(bindingComponent, view, com.selleza.selleza.R.layout.row_item_spinner_text);
    }
}
