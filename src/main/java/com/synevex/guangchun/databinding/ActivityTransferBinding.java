/*
 * Binds the activity_transfer layout. Both inflate overloads route into bind, which finds the
 * EditText, the back image and three TextViews under a LinearLayout root and hands them to the
 * private constructor. The fields are fixed once built, and a missing view stops bind with an
 * exception that names it.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGuest;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransfer;

  private ActivityTransferBinding(@NonNull LinearLayout rootView, @NonNull EditText etGuest,
      @NonNull ImageView ivBack, @NonNull TextView tvDevName, @NonNull TextView tvTitle,
      @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.etGuest = etGuest;
    this.ivBack = ivBack;
    this.tvDevName = tvDevName;
    this.tvTitle = tvTitle;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the
    // addView below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so the exit path can report which view was null. With et_guest
    // present but iv_back absent, the lookups stop at the second step and the message names
    // iv_back.
    missingId: {
      id = R.id.et_guest;
      EditText etGuest = ViewBindings.findChildViewById(rootView, id);
      if (etGuest == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityTransferBinding((LinearLayout) rootView, etGuest, ivBack, tvDevName,
          tvTitle, tvTransfer);
    }
    // getResourceName converts the failing numeric ID into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
