/*
 * Binds the dialog_playback_help layout to typed references for its views. inflate builds the tree
 * from R.layout.dialog_playback_help and hands it to bind. bind looks up content, tv_ok and
 * tv_title, then builds the binding. Here content is a LinearLayout while the root is a
 * ConstraintLayout. The root is kept privately for getRoot and also as the public root field.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class DialogPlaybackHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind, after all three lookups succeed, is the only path to an instance.
     */
    private DialogPlaybackHelpBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull LinearLayout content, @NonNull ConstraintLayout root,
                                      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.content = content;
        this.root = root;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlaybackHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the tree is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlaybackHelpBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; attaching happens by addView below. That needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_playback_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlaybackHelpBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order: content, then tv_ok, then tv_title. A break leaves id at the failed one, so a
        // layout missing only tv_title reports R.id.tv_title.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root field is rootView cast. A non-ConstraintLayout root throws
            // ClassCastException here, after content was found, instead of the missing-view
            // message.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogPlaybackHelpBinding((ConstraintLayout) rootView, content, root, tvOk,
                    tvTitle);
        }
        // Builds the message from the full resource name of the saved id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
