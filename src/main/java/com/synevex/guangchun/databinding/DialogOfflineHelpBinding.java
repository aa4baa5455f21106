/*
 * Gives typed references to the views of the dialog_offline_help layout. inflate builds the tree
 * from R.layout.dialog_offline_help and passes it to bind. bind looks up six required children by
 * id, in field order, and hands them to the private constructor. The root ConstraintLayout is held
 * both privately for getRoot and as the public root field. A layout lacking any of the six ids
 * makes bind throw, naming the first one not found.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class DialogOfflineHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView Title;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvOk;

    /**
     * Called only by bind, after every lookup succeeded, so no field is ever null.
     */
    private DialogOfflineHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Title,
                                     @NonNull ConstraintLayout content, @NonNull ImageView ivClose,
                                     @NonNull ImageView ivTop, @NonNull ConstraintLayout root,
                                     @NonNull TextView tvContent, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.Title = Title;
        this.content = content;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.root = root;
        this.tvContent = tvContent;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOfflineHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the result is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOfflineHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // parent is used for layout params only, with attaching done by addView afterwards. That
        // path needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_offline_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a layout missing an id fails even though the tree may
        // already sit in parent.
        return bind(root);
    }

    @NonNull
    public static DialogOfflineHelpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order of checks: _title, content, iv_close, iv_top, tv_content, tv_ok. Each id is stored
        // before its lookup, so a missing iv_close leaves id at R.id.iv_close and skips the rest.
        missingId: {
            id = R.id._title;
            TextView Title = ViewBindings.findChildViewById(rootView, id);
            if (Title == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            // The root field is rootView cast, not looked up. If rootView isn't a
            // ConstraintLayout, this throws ClassCastException after the first four lookups
            // passed.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // rootView and root reach the constructor as one and the same ConstraintLayout.
            return new DialogOfflineHelpBinding((ConstraintLayout) rootView, Title, content, ivClose,
                    ivTop, root, tvContent, tvOk);
        }
        // The message carries the full name of the id saved before the failed lookup, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
