/*
 * Holds typed references to the two TextViews of the dialog_tips_suspension layout, under a
 * LinearLayout root. A caller either inflates the layout through one of the inflate overloads,
 * both of which end in bind, or passes an existing view straight to bind.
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

public final class DialogTipsSuspensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPerContent;

  @NonNull
  public final TextView tvPerName;

  private DialogTipsSuspensionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPerContent, @NonNull TextView tvPerName) {
    this.rootView = rootView;
    this.tvPerContent = tvPerContent;
    this.tvPerName = tvPerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsSuspensionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsSuspensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params here; attachment happens in the next step,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_tips_suspension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsSuspensionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id at the failing lookup. If both views are
    // missing, tv_per_content is the one reported, since the block exits at the first null.
    missingId: {
      id = R.id.tv_per_content;
      TextView tvPerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPerContent == null) {
        break missingId;
      }

      id = R.id.tv_per_name;
      TextView tvPerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPerName == null) {
        break missingId;
      }

      return new DialogTipsSuspensionBinding((LinearLayout) rootView, tvPerContent, tvPerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the full resource name returned by
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
