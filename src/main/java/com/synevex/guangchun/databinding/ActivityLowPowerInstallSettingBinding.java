/*
 * Gives typed access to the seven required views of the activity_low_power_install_setting layout,
 * two of which are Monitor views. inflate builds the tree and passes its root to bind. bind looks
 * up each ID in order and either constructs the binding or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welteren.gcd10000.core.device.custom.Monitor;
import com.synevex.guangchun.R;

public final class ActivityLowPowerInstallSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * monitorView1 and monitorView2 come from separate IDs, and bind needs both of them.
   */
  @NonNull
  public final Monitor monitorView1;

  @NonNull
  public final Monitor monitorView2;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SwitchCompat scMirror;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every view has been found, so all fields hold non-null views.
   */
  private ActivityLowPowerInstallSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull Monitor monitorView1,
      @NonNull Monitor monitorView2, @NonNull RelativeLayout rlTitle,
      @NonNull SwitchCompat scMirror, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.monitorView1 = monitorView1;
    this.monitorView2 = monitorView2;
    this.rlTitle = rlTitle;
    this.scMirror = scMirror;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLowPowerInstallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException. The inflater itself never attaches; attaching happens only through the
   * addView call.
   */
  @NonNull
  public static ActivityLowPowerInstallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_low_power_install_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its local's type, so a view with a matching ID but the wrong
   * class throws ClassCastException rather than being skipped.
   */
  @NonNull
  public static ActivityLowPowerInstallSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id holding the missing ID. The return inside means the throw
    // below runs only on failure.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.monitor_view1;
      Monitor monitorView1 = ViewBindings.findChildViewById(rootView, id);
      if (monitorView1 == null) {
        break missingId;
      }

      id = R.id.monitor_view2;
      Monitor monitorView2 = ViewBindings.findChildViewById(rootView, id);
      if (monitorView2 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sc_mirror;
      SwitchCompat scMirror = ViewBindings.findChildViewById(rootView, id);
      if (scMirror == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even when all seven children were
      // found.
      return new ActivityLowPowerInstallSettingBinding((LinearLayout) rootView, ivBack, ivBg,
          monitorView1, monitorView2, rlTitle, scMirror, tvTitle);
    }
    // The integer ID is turned back into its resource name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
