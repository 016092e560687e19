/*
 * Keeps typed references to the four views of the dynamic_row_item_status_history layout and
 * provides static ways to create or attach a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dynamic_row_item_status_history. The bind
 * overloads wrap a view that already exists. When no binding component is supplied,
 * DataBindingUtil.getDefaultComponent() is used. The concrete subclass locates the views and
 * passes them to the protected constructor.
 */
package com.selleza.selleza.databinding;

import android.support.annotation.NonNull;

import com.selleza.selleza.R;

public abstract class DynamicRowItemStatusHistoryBinding extends android.databinding.ViewDataBinding {
    @android.support.annotation.NonNull
    public final customeView.MyTextView lblStatusHistoryComment;
    @android.support.annotation.NonNull
    public final customeView.MyTextView lblStatusHistoryDtime;
    @android.support.annotation.NonNull
    public final customeView.MyTextView_bold lblStatusHistoryStatus;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linStatusHistory;
    /**
     * The arguments come in the order the subclass supplies them. localFieldCount is forwarded
     * unchanged to ViewDataBinding, which uses it to size its observable-field tracking.
     */
    protected DynamicRowItemStatusHistoryBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , customeView.MyTextView lblStatusHistoryComment, customeView.MyTextView lblStatusHistoryDtime, customeView.MyTextView_bold lblStatusHistoryStatus
        , android.widget.LinearLayout linStatusHistory) {
        super(bindingComponent, root_, localFieldCount);
        this.lblStatusHistoryComment = lblStatusHistoryComment;
        this.lblStatusHistoryDtime = lblStatusHistoryDtime;
        this.lblStatusHistoryStatus = lblStatusHistoryStatus;
        this.linStatusHistory = linStatusHistory;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters for the inflated view. With
     * true, the view is also added to root.
     */
    @NonNull
    public static DynamicRowItemStatusHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The other inflate overloads either call this one or follow the same path; here the caller
     * picks both the parent and the binding component.
     */
    @Deprecated
    public static DynamicRowItemStatusHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<DynamicRowItemStatusHistoryBinding>inflateInternal(inflater, R.layout.dynamic_row_item_status_history, root, attachToRoot, bindingComponent);
    }
    /**
     * Has no parent, so the layout's root element receives no parent layout parameters while it is
     * inflated.
     */
    @NonNull
    public static DynamicRowItemStatusHistoryBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicRowItemStatusHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<DynamicRowItemStatusHistoryBinding>inflateInternal(inflater, R.layout.dynamic_row_item_status_history, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view that was inflated from dynamic_row_item_status_history by some
     * other means.
     */
    public static DynamicRowItemStatusHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DynamicRowItemStatusHistoryBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable Object bindingComponent) {
        // The result from ViewDataBinding.bind is typed for any layout, so it is cast to this
        // class for the status-history layout id.
        return (DynamicRowItemStatusHistoryBinding)bind(bindingComponent, view, R.layout.dynamic_row_item_status_history);
    }
}
