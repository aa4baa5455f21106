/*
 * Holds typed references to the root and four views of the activity_receiver_share layout. inflate
 * creates the view tree and then always calls bind. bind confirms each view exists in a fixed
 * order and returns an instance only when none are missing.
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
 * Binds activity_receiver_share; bind throws if any of its views is missing.
 */
public final class ActivityReceiverShareBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it must be a LinearLayout because bind casts the given root to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDid;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvUrl;

  private ActivityReceiverShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvDid, @NonNull TextView tvGo, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDid = tvDid;
    this.tvGo = tvGo;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiverShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent cannot be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityReceiverShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout root for bind rather than
    // the parent container.
    View root = inflater.inflate(R.layout.activity_receiver_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiverShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_back, tv_did, tv_go, tv_url; the first null one breaks out with id still
    // pointing at it, and none of the remaining views are searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_did;
      TextView tvDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDid == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ActivityReceiverShareBinding((LinearLayout) rootView, ivBack, tvDid, tvGo, tvUrl);
    }
    // id here is always the failed lookup, so the resource name names exactly the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
