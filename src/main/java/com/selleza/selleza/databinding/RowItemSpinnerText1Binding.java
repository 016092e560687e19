/*
 * Gives typed access to the one text view in the row_item_spinner_text1 layout and provides static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * that takes no binding component fills in DataBindingUtil's default component and forwards to its
 * deprecated overload. That overload hands this layout's resource id to ViewDataBinding and casts
 * the binding it returns to this type.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class RowItemSpinnerText1Binding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final customeView.MyTextView txtLblSpinner1;

    /**
     * Only keeps the view passed in by the subclass; the localFieldCount value goes unchanged to
     * ViewDataBinding.
     */
    protected RowItemSpinnerText1Binding(Object bindingComponent, android.view.View root_, int localFieldCount
        , customeView.MyTextView txtLblSpinner1) {
        super(bindingComponent, root_, localFieldCount);
        this.txtLblSpinner1 = txtLblSpinner1;
    }

    @NonNull
    public static RowItemSpinnerText1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemSpinnerText1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters and the row is not added
        // to it.
        return (RowItemSpinnerText1Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selleza.selleza.R.layout.row_item_spinner_text1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowItemSpinnerText1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemSpinnerText1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the row has no parent-derived layout
        // parameters until a caller adds it to a container.
        return (RowItemSpinnerText1Binding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selleza.selleza.R.layout.row_item_spinner_text1, null, false, bindingComponent);
    }
    public static RowItemSpinnerText1Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowItemSpinnerText1Binding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from row_item_spinner_text1 so that the binding
        // ViewDataBinding returns for that layout id can be cast to this type.
        return (RowItemSpinnerText1Binding)bind(bindingComponent, view, com.selleza.selleza.R.layout.row_item_spinner_text1);
    }
}
