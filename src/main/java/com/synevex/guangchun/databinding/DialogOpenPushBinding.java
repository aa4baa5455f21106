/*
 * Binds the dialog_open_push layout to typed references for its required views. inflate builds the
 * tree from R.layout.dialog_open_push and passes it to bind. bind looks up eight children by id,
 * in declaration order, and passes them to the private constructor. Some of the eight are
 * ConstraintLayouts themselves, so the binding exposes nested containers as well as leaf views.
 * The root is held privately for getRoot and again as the public root field. Any missing id ends
 * bind with an exception naming the first one not found.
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

public final class DialogOpenPushBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView Iv;

    @NonNull
    public final TextView Tv1;

    @NonNull
    public final TextView Tv2;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvRightBtn;

    /**
     * Private; only bind calls it, once all eight lookups returned non-null.
     */
    private DialogOpenPushBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Iv,
                                  @NonNull TextView Tv1, @NonNull TextView Tv2, @NonNull ConstraintLayout cl,
                                  @NonNull ConstraintLayout content, @NonNull ImageView ivClose,
                                  @NonNull ImageView ivTop, @NonNull ConstraintLayout root,
                                  @NonNull TextView tvRightBtn) {
        this.rootView = rootView;
        this.Iv = Iv;
        this.Tv1 = Tv1;
        this.Tv2 = Tv2;
        this.cl = cl;
        this.content = content;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.root = root;
        this.tvRightBtn = tvRightBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenPushBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the tree is returned unattached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passes parent only for layout params and never lets LayoutInflater attach. The addView
        // below does that, and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_open_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenPushBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run _iv, _tv1, _tv2, cl, content, iv_close, iv_top, tv_right_btn. id is set
        // before each one, so if cl is absent the error names cl and the later views are never
        // searched.
        missingId: {
            id = R.id._iv;
            ImageView Iv = ViewBindings.findChildViewById(rootView, id);
            if (Iv == null) {
                break missingId;
            }

            id = R.id._tv1;
            TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
            if (Tv1 == null) {
                break missingId;
            }

            id = R.id._tv2;
            TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
            if (Tv2 == null) {
                break missingId;
            }

            // cl must be found as a ConstraintLayout child; it is a separate view from both
            // content and the root.
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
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

            // Cast rather than found, so root is rootView itself. A rootView of another type
            // throws ClassCastException here, after seven lookups succeeded.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_right_btn;
            TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBtn == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block.
            return new DialogOpenPushBinding((ConstraintLayout) rootView, Iv, Tv1, Tv2, cl, content, ivClose,
                    ivTop, root, tvRightBtn);
        }
        // getResourceName turns the saved id into package:type/entry, so a missing tv_right_btn
        // gives a message ending in id/tv_right_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
