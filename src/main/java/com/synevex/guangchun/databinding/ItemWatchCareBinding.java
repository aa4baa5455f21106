/*
 * Typed access to item_watch_care: two image views, ivCheck and ivImg, and the tvPoint text view,
 * all under a LinearLayout root. inflate delegates to bind, which constructs the binding only
 * after all three lookups succeed. The first failed lookup ends the attempt with an exception
 * carrying that view's resource name.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds item_watch_care; bind throws if any of its views is missing.
 */
public final class ItemWatchCareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvPoint;

  private ItemWatchCareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck, @NonNull ImageView ivImg, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImg = ivImg;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource sets this apart from ItemScreenBinding, whose ids and fields are
    // identical.
    View root = inflater.inflate(R.layout.item_watch_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchCareBinding bind(@NonNull View rootView) {
    int id;
    // id has no initial value, but Java's definite-assignment rule is satisfied because id is
    // assigned before every break that reaches the failure code.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all three lookups
      // have passed.
      return new ItemWatchCareBinding((LinearLayout) rootView, ivCheck, ivImg, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
