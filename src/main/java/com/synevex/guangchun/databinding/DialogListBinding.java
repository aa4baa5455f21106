/*
 * Gives typed access to the views of the dialog_list layout. inflate builds the tree from
 * R.layout.dialog_list and passes it to bind. bind looks up the four required children by id and
 * builds the binding from them. The root view is held twice, privately for getRoot and as the
 * public root field. A layout missing any required id makes bind throw rather than return a
 * partial binding.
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

public final class DialogListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after each of its lookups has returned non-null.
     */
    private DialogListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
                              @NonNull ImageView ivTop, @NonNull ConstraintLayout root,
                              @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.content = content;
        this.ivTop = ivTop;
        this.root = root;
        this.rv = rv;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the tree comes back detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // parent is passed only so its layout params apply, and addView below does the attaching.
        // That needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order: content, iv_top, rv, tv_title. The first null one decides
        // the error even when later ones are missing too.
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

            // The root field is the cast rootView itself. A rootView of another type throws
            // ClassCastException here instead of the missing-view exception.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogListBinding((ConstraintLayout) rootView, content, ivTop, root, rv, tvTitle);
        }
        // Turns the id saved before the failed lookup into its resource name for the message. A
        // layout without rv reports the rv id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
