/*
 * Maps the activity_user_info layout to typed fields: a ConstraintLayout, a back ImageView and
 * four TextViews under a LinearLayout root. Inflation goes through inflate into bind, which
 * resolves each view by ID and constructs the object only when all six are present.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvModifyPwd;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind can build an instance, which keeps each annotated field non-null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ImageView ivBack, @NonNull TextView tvLogOff,
      @NonNull TextView tvModifyPwd, @NonNull TextView tvQuit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.ivBack = ivBack;
    this.tvLogOff = tvLogOff;
    this.tvModifyPwd = tvModifyPwd;
    this.tvQuit = tvQuit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is this layout's top view. When
    // attachToParent is true, the parent must be non-null and receives the view through addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id just before its lookup, and a null result breaks out with that ID
    // kept. For example, if only tv_quit were missing, cl_account through tv_modify_pwd resolve,
    // the fifth lookup fails, and the exception names tv_quit.
    missingId: {
      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_modify_pwd;
      TextView tvModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwd == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, clAccount, ivBack, tvLogOff,
          tvModifyPwd, tvQuit, tvTitle);
    }
    // Resolves the failing ID to its resource name for the exception text; NullPointerException
    // signals that a required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
