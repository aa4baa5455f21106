/*
 * Binds the dialog_obs_server layout, whose root is a LinearLayout, to its four required TextView
 * children. inflate builds the tree from R.layout.dialog_obs_server and passes it to bind. bind
 * finds tv, tv1, tv2 and tv_server_num in that order and builds the binding, or throws on the
 * first one missing. There is no public root field; the root comes only from getRoot.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class DialogObsServerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvServerNum;

    /**
     * Private, so instances come only from bind, after all four lookups returned non-null.
     */
    private DialogObsServerBinding(@NonNull LinearLayout rootView, @NonNull TextView tv,
                                   @NonNull TextView tv1, @NonNull TextView tv2,
                                   @NonNull TextView tvServerNum) {
        this.rootView = rootView;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvServerNum = tvServerNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogObsServerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the tree is built detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogObsServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates without attaching, using parent just for layout params. Then addView attaches
        // by hand, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.dialog_obs_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogObsServerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break leaves id at the view that failed. With tv and tv1 present but tv2 absent, id is
        // R.id.tv2.
        missingId: {
            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_server_num;
            TextView tvServerNum = ViewBindings.findChildViewById(rootView, id);
            if (tvServerNum == null) {
                break missingId;
            }

            // The LinearLayout cast comes only after the lookups, so a root of another type throws
            // ClassCastException here.
            return new DialogObsServerBinding((LinearLayout) rootView, tv, tv1, tv2, tvServerNum);
        }
        // Converts the saved id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
