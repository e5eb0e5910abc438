/*
 * Gives typed access to the bottom list row layout: itemDialogText points at the row's TextView,
 * and static factories either inflate the layout or bind a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.item_dialog_bottom_list.
 * ItemDialogBottomListBindingImpl extends this class.
 */
package com.obtarel.common_library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.common_library.R;

/**
 * Binding for item_dialog_bottom_list, one row of a bottom list dialog. The layout's root is the
 * row's TextView (id item_dialog_text); it declares no variables.
 */
public abstract class ItemDialogBottomListBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor, so it refers to the same view for the binding's whole
     * life.
     */
    @NonNull
    public final TextView itemDialogText;

    /**
     * _localFieldCount is how many observable fields the binding tracks; the Impl passes 0.
     */
    protected ItemDialogBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView itemDialogText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemDialogText = itemDialogText;
    }

    @NonNull
    public static ItemDialogBottomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // attachToRoot works as in LayoutInflater: true adds the row to root, while false only
        // uses root to make the row's layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDialogBottomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDialogBottomListBinding>inflateInternal(inflater, R.layout.item_dialog_bottom_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDialogBottomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row's own layout_ attributes are dropped; use the overload
        // that takes root when the parent is known.
        return ViewDataBinding.<ItemDialogBottomListBinding>inflateInternal(inflater, R.layout.item_dialog_bottom_list, null, false, component);
    }

    @NonNull
    public static ItemDialogBottomListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDialogBottomListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDialogBottomListBinding) bind(component, view, R.layout.item_dialog_bottom_list);
    }
}
