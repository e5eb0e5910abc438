/*
 * Gives typed access to the two views of the item_group_contact layout, an image view and a text
 * view. It also provides inflate and bind factories that all pass this layout id to the library.
 * This class declares no model field or variable setter of its own.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tim.uikit.R;

public abstract class ItemGroupContactBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChildCheck;
    @NonNull
    public final TextView labelExpandChild;

    /**
     * Both fields are final and are set once from the views the subclass mapped.
     */
    protected ItemGroupContactBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivChildCheck
            , TextView labelExpandChild
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChildCheck = ivChildCheck;
        this.labelExpandChild = labelExpandChild;
    }

    /**
     * When attachToRoot is true the layout is added to root. When it is false, root only provides
     * layout parameters and the caller adds the view.
     */
    @NonNull
    public static ItemGroupContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGroupContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemGroupContactBinding>inflateInternal(inflater, R.layout.item_group_contact, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflated root is neither attached nor given parent layout parameters.
     */
    @NonNull
    public static ItemGroupContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGroupContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemGroupContactBinding>inflateInternal(inflater, R.layout.item_group_contact, null, false, component);
    }

    /**
     * The view must be the root of an inflated item_group_contact layout.
     */
    @NonNull
    public static ItemGroupContactBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGroupContactBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemGroupContactBinding) bind(component, view, R.layout.item_group_contact);
    }
}
