/*
 * Binds a layout with a title bar, a check box and several text views, including an OK text view,
 * to a holder with a LinearLayout root. Each inflate overload ends in bind, and bind can also be
 * called on an existing root. Views are looked up in a fixed order, and the first missing id stops
 * the search and is reported in a NullPointerException.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityObsGuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate field from tv1 below, bound to R.id._tv1 rather than R.id.tv1; the two names differ
   * only in letter case.
   */
  @NonNull
  public final TextView Tv1;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvObsColor1;

  @NonNull
  public final TextView tvObsColor2;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order as the lookups in bind, so adding a view means extending
   * the fields, this constructor and bind together.
   */
  private ActivityObsGuiBinding(@NonNull LinearLayout rootView, @NonNull TextView Tv1,
      @NonNull CheckBox cb, @NonNull RelativeLayout rlTitle, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvObsColor1,
      @NonNull TextView tvObsColor2, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.cb = cb;
    this.rlTitle = rlTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvObsColor1 = tvObsColor1;
    this.tvObsColor2 = tvObsColor2;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObsGuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObsGuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_obs_gui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObsGuiBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      // Looked up first, so a layout missing both _tv1 and tv1 reports _tv1.
      id = R.id._tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.cb;
      // Assigned as a CheckBox, so a view with id cb of another type throws ClassCastException
      // instead of reaching the null check.
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_obs_color1;
      TextView tvObsColor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvObsColor1 == null) {
        break missingId;
      }

      id = R.id.tv_obs_color2;
      TextView tvObsColor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvObsColor2 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout.
      return new ActivityObsGuiBinding((LinearLayout) rootView, Tv1, cb, rlTitle, tv1, tv2, tv3,
          tvObsColor1, tvObsColor2, tvOk, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id, for example ending
    // in id/tv_ok if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
