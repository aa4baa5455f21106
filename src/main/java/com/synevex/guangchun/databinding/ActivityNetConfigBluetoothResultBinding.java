/*
 * Binds the activity_net_config_bluetooth_result layout to five typed children under a
 * LinearLayout root. inflate produces the view tree and passes its root to bind, which finds
 * iv_back, rv, srl, tv_add_device and tv_title by id. bind then either returns an instance holding
 * them or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityNetConfigBluetoothResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Only the RecyclerView itself is bound, and bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvTitle;

  private ActivityNetConfigBluetoothResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvAddDevice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rv = rv;
    this.srl = srl;
    this.tvAddDevice = tvAddDevice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetConfigBluetoothResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetConfigBluetoothResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the layout root itself, which bind casts
    // to LinearLayout. Attachment, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_net_config_bluetooth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetConfigBluetoothResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // For example, if rv is absent, the block exits with id equal to R.id.rv, srl and the later
    // ids are never checked, and the message names rv.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, else it throws
      // ClassCastException after all five lookups have passed.
      return new ActivityNetConfigBluetoothResultBinding((LinearLayout) rootView, ivBack, rv, srl,
          tvAddDevice, tvTitle);
    }
    // id is still R.id.<name> of the failing lookup, so the message shows that id's
    // package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
