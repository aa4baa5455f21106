/*
 * Binds the dialog_format layout to typed references to its views. inflate builds the tree from
 * R.layout.dialog_format and hands it to bind. bind looks up each required child by id and passes
 * them all to the private constructor. The instance then exposes the views as final public fields,
 * all pointing into that one tree. Callers either inflate a new tree or call bind on one they
 * already hold. A tree lacking any required id makes bind throw instead of returning a partial
 * binding.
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

public final class DialogFormatBinding implements ViewBinding {
    /**
     * Returned by getRoot. The public root field is the same object, since bind casts the same
     * rootView for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView Tips;

    @NonNull
    public final TextView Tips1;

    @NonNull
    public final TextView Tips2;

    @NonNull
    public final TextView Title;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView ivFormat;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvLeftBtn;

    @NonNull
    public final TextView tvRightBtn;

    private DialogFormatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Tips,
                                @NonNull TextView Tips1, @NonNull TextView Tips2, @NonNull TextView Title,
                                @NonNull ConstraintLayout content, @NonNull ImageView ivFormat,
                                @NonNull ImageView ivTop, @NonNull ConstraintLayout root,
                                @NonNull TextView tvLeftBtn, @NonNull TextView tvRightBtn) {
        this.rootView = rootView;
        this.Tips = Tips;
        this.Tips1 = Tips1;
        this.Tips2 = Tips2;
        this.Title = Title;
        this.content = content;
        this.ivFormat = ivFormat;
        this.ivTop = ivTop;
        this.root = root;
        this.tvLeftBtn = tvLeftBtn;
        this.tvRightBtn = tvRightBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFormatBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the tree is built detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Always passes false here but still passes parent, so LayoutInflater can take layout
        // params from it while attaching is done by hand below. parent must be non-null whenever
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.dialog_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the view was attached, so a missing id fails here even after
        // the tree was added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogFormatBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is assigned before its lookup, so on a break id holds exactly the failed one. If
        // _tips is found and _tips1 is not, id stays R.id._tips1 and the remaining lookups are
        // skipped.
        missingId: {
            id = R.id._tips;
            TextView Tips = ViewBindings.findChildViewById(rootView, id);
            if (Tips == null) {
                break missingId;
            }

            id = R.id._tips1;
            TextView Tips1 = ViewBindings.findChildViewById(rootView, id);
            if (Tips1 == null) {
                break missingId;
            }

            id = R.id._tips2;
            TextView Tips2 = ViewBindings.findChildViewById(rootView, id);
            if (Tips2 == null) {
                break missingId;
            }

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

            id = R.id.iv_format;
            ImageView ivFormat = ViewBindings.findChildViewById(rootView, id);
            if (ivFormat == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            // A cast, not a lookup, so the root field is rootView itself. A rootView that isn't a
            // ConstraintLayout fails here with ClassCastException after the seven lookups above
            // succeeded, not with the missing-view error.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_left_btn;
            TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBtn == null) {
                break missingId;
            }

            id = R.id.tv_right_btn;
            TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBtn == null) {
                break missingId;
            }

            return new DialogFormatBinding((ConstraintLayout) rootView, Tips, Tips1, Tips2, Title, content,
                    ivFormat, ivTop, root, tvLeftBtn, tvRightBtn);
        }
        // getResourceName gives the full name in package:type/entry form. If only tv_right_btn is
        // absent, the message ends in id/tv_right_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
