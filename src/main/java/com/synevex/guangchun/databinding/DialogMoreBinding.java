/*
 * Binds the dialog_more layout to typed fields for its required children. inflate builds the tree
 * from R.layout.dialog_more and passes it to bind. bind looks up content, iv_top, rv_item and
 * tv_quit in that order, then calls the private constructor. The root view is stored both
 * privately for getRoot and publicly as root. The first missing id ends bind with an exception, so
 * a partly filled binding is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class DialogMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvItem;

    @NonNull
    public final TextView tvQuit;

    private DialogMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
                              @NonNull ImageView ivTop, @NonNull ConstraintLayout root,
                              @NonNull RecyclerView rvItem, @NonNull TextView tvQuit) {
        this.rootView = rootView;
        this.content = content;
        this.ivTop = ivTop;
        this.root = root;
        this.rvItem = rvItem;
        this.tvQuit = tvQuit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the view is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Always inflates unattached, using parent only for layout params. Attaching is done here
        // by addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Setting id before each lookup means a break leaves it naming the failed view. If rv_item
        // is absent, id is R.id.rv_item and tv_quit is never looked up.
        missingId: {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            // Same object as rootView, cast rather than found. A non-ConstraintLayout root throws
            // ClassCastException here, after content and iv_top were already found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.rv_item;
            RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
            if (rvItem == null) {
                break missingId;
            }

            id = R.id.tv_quit;
            TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            // Both rootView and root go to the constructor as the same ConstraintLayout.
            return new DialogMoreBinding((ConstraintLayout) rootView, content, ivTop, root, rvItem, tvQuit);
        }
        // Builds the message from the full resource name of the saved id, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
