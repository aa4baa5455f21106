/*
 * Wraps the dialog_tips_one layout, whose root is a LinearLayout, and exposes its two required
 * TextViews as fields. inflate builds the tree and delegates to bind, which checks dialog_ok and
 * then tv_title and throws for the first one missing.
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

public final class DialogTipsOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView tvTitle;

  private DialogTipsOneBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; addView does the attaching only
    // when asked.
    View root = inflater.inflate(R.layout.dialog_tips_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsOneBinding bind(@NonNull View rootView) {
    // Tracks the current id so the failure path after the labeled block reports the lookup that
    // broke out.
    int id;
    missingId: {
      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; any other type throws a
      // ClassCastException.
      return new DialogTipsOneBinding((LinearLayout) rootView, dialogOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
