/*
 * Binds the activity_device_osd layout. Besides standard widgets, its views include a Monitor, two
 * MoveTextViews and two SwitchCompats. bind resolves ten child ids in a fixed order and builds the
 * binding only when all of them exist. Otherwise it throws for the first missing id. Both inflate
 * methods create the tree and delegate to bind.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;
import com.synevex.guangchun.ui.views.MoveTextView;
import com.welteren.gcd10000.core.device.custom.Monitor;

/**
 * Binds activity_device_osd; bind throws if any of its views is missing.
 */
public final class ActivityDeviceOsdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * Declared as Monitor, so the view at monitor_view must be that class or a subclass of it.
   */
  @NonNull
  public final Monitor monitorView;

  /**
   * osdNameText and osdTimeText must both be MoveTextView instances in the layout.
   */
  @NonNull
  public final MoveTextView osdNameText;

  @NonNull
  public final MoveTextView osdTimeText;

  @NonNull
  public final RelativeLayout rlOsd;

  @NonNull
  public final SwitchCompat scName;

  @NonNull
  public final SwitchCompat scTime;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, with every argument checked for null in bind first.
   */
  private ActivityDeviceOsdBinding(@NonNull LinearLayout rootView, @NonNull EditText et, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull Monitor monitorView, @NonNull MoveTextView osdNameText, @NonNull MoveTextView osdTimeText, @NonNull RelativeLayout rlOsd, @NonNull SwitchCompat scName, @NonNull SwitchCompat scTime, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.et = et;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.monitorView = monitorView;
    this.osdNameText = osdNameText;
    this.osdTimeText = osdTimeText;
    this.rlOsd = rlOsd;
    this.scName = scName;
    this.scTime = scTime;
    this.tvSave = tvSave;
  }

  /**
   * Exposes the root as LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceOsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceOsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added with addView, so bind always sees the layout
    // root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_device_osd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceOsdBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup for the error message.
    int id;
    // Any null result breaks to the throw. Only when all ten views are found does control reach
    // the return.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to Monitor. A view of another class at
      // this id raises ClassCastException instead of the missing-view error.
      id = R.id.monitor_view;
      Monitor monitorView = ViewBindings.findChildViewById(rootView, id);
      if (monitorView == null) {
        break missingId;
      }

      id = R.id.osd_name_text;
      MoveTextView osdNameText = ViewBindings.findChildViewById(rootView, id);
      if (osdNameText == null) {
        break missingId;
      }

      id = R.id.osd_time_text;
      MoveTextView osdTimeText = ViewBindings.findChildViewById(rootView, id);
      if (osdTimeText == null) {
        break missingId;
      }

      id = R.id.rl_osd;
      RelativeLayout rlOsd = ViewBindings.findChildViewById(rootView, id);
      if (rlOsd == null) {
        break missingId;
      }

      id = R.id.sc_name;
      SwitchCompat scName = ViewBindings.findChildViewById(rootView, id);
      if (scName == null) {
        break missingId;
      }

      id = R.id.sc_time;
      SwitchCompat scTime = ViewBindings.findChildViewById(rootView, id);
      if (scTime == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Wraps the root, cast to LinearLayout, together with all ten views found above.
      return new ActivityDeviceOsdBinding((LinearLayout) rootView, et, ivBack, ivClear, monitorView, osdNameText, osdTimeText, rlOsd, scName, scTime, tvSave);
    }
    // Reports the id that stopped the lookups. For example, if only sc_time is missing, the nine
    // other checks pass and the message names sc_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
