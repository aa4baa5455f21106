/*
 * Wraps the dialog_loading layout, whose root is a ConstraintLayout, in typed references to its
 * two required children, avi and tvDev. inflate creates the tree from R.layout.dialog_loading and
 * hands it to bind. bind looks both children up and passes them to the private constructor. There
 * is no public root field, so the root is reached only through getRoot.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;
import com.synevex.guangchun.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView avi;

    @NonNull
    public final TextView tvDev;

    /**
     * Private, and bind is its only caller, so both child fields are non-null once built.
     */
    private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull AVLoadingIndicatorView avi, @NonNull TextView tvDev) {
        this.rootView = rootView;
        this.avi = avi;
        this.tvDev = tvDev;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the tree is returned detached, without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // parent supplies layout params only; the addView below does the attaching. It throws if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // avi is checked before tv_dev, so when both are absent the error names avi.
        missingId: {
            id = R.id.avi;
            AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
            if (avi == null) {
                break missingId;
            }

            id = R.id.tv_dev;
            TextView tvDev = ViewBindings.findChildViewById(rootView, id);
            if (tvDev == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only here, after both lookups. A root of another
            // type therefore fails with ClassCastException rather than the missing-view message.
            return new DialogLoadingBinding((ConstraintLayout) rootView, avi, tvDev);
        }
        // id still holds the value assigned just before the failed lookup, so the message names
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
