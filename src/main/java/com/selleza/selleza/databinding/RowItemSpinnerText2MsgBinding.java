/*
 * Gives typed access to the one text view in the row_item_spinner_text2_msg layout and provides
 * static factories that inflate the layout or wrap an existing view. Each overload without a
 * binding component adds DataBindingUtil's default component and calls its deprecated sibling.
 * That sibling passes the layout id to ViewDataBinding and casts the result to this class, so the
 * layout id and this type must stay paired.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class RowItemSpinnerText2MsgBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final customeView.MyTextView txtLblSpinner2Msg;

    /**
     * Keeps the view found by the subclass and passes localFieldCount to ViewDataBinding
     * unchanged.
     */
    protected RowItemSpinnerText2MsgBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , customeView.MyTextView txtLblSpinner2Msg) {
        super(bindingComponent, root_, localFieldCount);
        this.txtLblSpinner2Msg = txtLblSpinner2Msg;
    }

    @NonNull
    public static RowItemSpinnerText2MsgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemSpinnerText2MsgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root contributes only layout parameters and does not become
        // the row's parent.
        return (RowItemSpinnerText2MsgBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selleza.selleza.R.layout.row_item_spinner_text2_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowItemSpinnerText2MsgBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowItemSpinnerText2MsgBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent and attachToRoot is false, so the caller must add the returned root
        // view to a container.
        return (RowItemSpinnerText2MsgBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.selleza.selleza.R.layout.row_item_spinner_text2_msg, null, false, bindingComponent);
    }
    public static RowItemSpinnerText2MsgBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowItemSpinnerText2MsgBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Works only on a view inflated from row_item_spinner_text2_msg; the binding
        // ViewDataBinding finds for that layout id is cast to this type.
        return (RowItemSpinnerText2MsgBinding)bind(bindingComponent, view, com.selleza.selleza.R.layout.row_item_spinner_text2_msg);
    }
}
