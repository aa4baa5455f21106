/*
 * Holds typed references to the views of the fragment_camera_list layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and hand it to bind, which resolves six
 * required children by ID and constructs the binding only when all of them exist. Unlike the
 * dialog bindings in this package, no public field mirrors the root; it is reachable only through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class FragmentCameraListBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; it is not looked up, so any view of that type is accepted as
   * root whatever its ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as SmartRefreshLayout, so the layout must use that class or a subclass under this ID, or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvTitle;

  private FragmentCameraListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddDevice, @NonNull ImageView ivRefresh, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvNotify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAddDevice = ivAddDevice;
    this.ivRefresh = ivRefresh;
    this.rv = rv;
    this.srl = srl;
    this.tvNotify = tvNotify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment.
   */
  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the new root, which bind needs; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_camera_list, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its ID and breaks out, skipping the constructor.
    missingId: {
      ImageView ivAddDevice = ViewBindings.findChildViewById(rootView, R.id.iv_add_device);
      if (ivAddDevice == null) {
        id = R.id.iv_add_device;
        break missingId;
      }

      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, R.id.iv_refresh);
      if (ivRefresh == null) {
        id = R.id.iv_refresh;
        break missingId;
      }

      RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }

      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        id = R.id.srl;
        break missingId;
      }

      TextView tvNotify = ViewBindings.findChildViewById(rootView, R.id.tv_notify);
      if (tvNotify == null) {
        id = R.id.tv_notify;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-ID error.
      return new FragmentCameraListBinding((LinearLayout) rootView, ivAddDevice, ivRefresh, rv,
          srl, tvNotify, tvTitle);
    }
    // Reports only the first absent ID in lookup order: if iv_refresh and tv_title are both
    // missing, the message names iv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
