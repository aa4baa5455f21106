/*
 * Binds the activity_share_url layout, holding its root LinearLayout and three child views.
 * inflate creates the tree and always calls bind. bind confirms each of the three ids in turn and
 * builds the instance only when none are missing, so its fields are never null.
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
 * Binds activity_share_url; bind throws if any of its views is missing.
 */
public final class ActivityShareUrlBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot and required to be a LinearLayout by bind's cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvUrl;

  private ActivityShareUrlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvCopy, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvCopy = tvCopy;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached, and the root's layout attributes wait until the caller
   * places the root in a container.
   */
  @NonNull
  public static ActivityShareUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; addView then attaches it
    // and needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareUrlBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_back, tv_copy, tv_url; the first missing view breaks out with id still set, so a
    // tree missing both tv_copy and tv_url reports only tv_copy.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ActivityShareUrlBinding((LinearLayout) rootView, ivBack, tvCopy, tvUrl);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
