/*
 * Binds dialog_time_week, which pairs two WheelView pickers with seven numbered labels tv1 to tv7,
 * plus all, cancel and submit labels and two titles. inflate builds the tree and passes it to
 * bind; bind looks up all sixteen child ids one by one, stopping at the first missing one and
 * throwing with its name, and only then constructs the object. The fields are public and final, so
 * once bound, callers read views directly and getRoot returns the root LinearLayout.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;
import com.synevex.guangchun.ui.views.wheelview.WheelView;

/**
 * Binds dialog_time_week; bind throws if any of its views is missing.
 */
public final class DialogTimeWeekBinding implements ViewBinding {
  /**
   * Root of the dialog; llContent and llWeek are separate LinearLayout views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llWeek;

  /**
   * tv1 to tv7 are seven separate fields rather than an array, so code that treats them as a group
   * must list each one.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWeekTitle;

  /**
   * WheelView is this app's own class from its ui.views.wheelview package, so the layout must name
   * that class for this typed field.
   */
  @NonNull
  public final WheelView wvEnd;

  @NonNull
  public final WheelView wvStart;

  /**
   * Seventeen parameters, many of them TextView; the argument order in bind must match this list
   * exactly, since a swap between same-typed views would compile silently.
   */
  private DialogTimeWeekBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle, @NonNull LinearLayout llContent, @NonNull LinearLayout llWeek, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tvAll, @NonNull TextView tvCancel, @NonNull TextView tvSubmit, @NonNull TextView tvWeekTitle, @NonNull WheelView wvEnd, @NonNull WheelView wvStart) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.llContent = llContent;
    this.llWeek = llWeek;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvWeekTitle = tvWeekTitle;
    this.wvEnd = wvEnd;
    this.wvStart = wvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the dialog root, not parent, is returned to bind.
    View root = inflater.inflate(R.layout.dialog_time_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeWeekBinding bind(@NonNull View rootView) {
    // Set before each of the sixteen lookups so the error path names the right view.
    int id;
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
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

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // Unlike tv1 to tv5, the sixth and seventh labels use the ids tv_6 and tv_7, so the layout
      // must keep those underscore ids or bind throws.
      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_week_title;
      TextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      // The end wheel is looked up before the start wheel; if both are missing, wv_end is the one
      // reported.
      id = R.id.wv_end;
      WheelView wvEnd = ViewBindings.findChildViewById(rootView, id);
      if (wvEnd == null) {
        break missingId;
      }

      id = R.id.wv_start;
      WheelView wvStart = ViewBindings.findChildViewById(rootView, id);
      if (wvStart == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the root cast is the last thing that can
      // still fail.
      return new DialogTimeWeekBinding((LinearLayout) rootView, dialogTitle, llContent, llWeek, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tvAll, tvCancel, tvSubmit, tvWeekTitle, wvEnd, wvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
