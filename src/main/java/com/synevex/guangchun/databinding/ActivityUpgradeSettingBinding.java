/*
 * Holds the eight required views of the activity_upgrade_setting layout, two ImageViews and six
 * TextViews, plus its LinearLayout root. Both inflate overloads end in bind, which looks up each
 * ID in a fixed order and passes the results to the private constructor. As a result every field
 * is non-null and set only once. getRoot returns the root for display, and bind throws on the
 * first ID it cannot find.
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

public final class ActivityUpgradeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCurVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdateVersion;

  @NonNull
  public final TextView tvVersionInfo;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * Called only from bind, after each argument has been checked for null.
   */
  private ActivityUpgradeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView ivBack, @NonNull TextView tvCurVersion, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate, @NonNull TextView tvUpdateVersion, @NonNull TextView tvVersionInfo,
      @NonNull TextView tvVersionTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.ivBack = ivBack;
    this.tvCurVersion = tvCurVersion;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvUpdateVersion = tvUpdateVersion;
    this.tvVersionInfo = tvVersionInfo;
    this.tvVersionTitle = tvVersionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params apply and the view is left detached.
   */
  @NonNull
  public static ActivityUpgradeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout's own top view. Any requested attachment is
    // done by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_upgrade_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the failing ID. Lookups run from img1 first to tv_version_title last, so when
    // several views are absent the error reports the earliest one in this order.
    missingId: {
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_cur_version;
      TextView tvCurVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurVersion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityUpgradeSettingBinding((LinearLayout) rootView, img1, ivBack, tvCurVersion,
          tvTitle, tvUpdate, tvUpdateVersion, tvVersionInfo, tvVersionTitle);
    }
    // Builds the message from the resource name rather than the number, which makes the absent
    // view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
