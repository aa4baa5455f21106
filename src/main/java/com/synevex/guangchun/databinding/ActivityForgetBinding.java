/*
 * Gives typed access to the fourteen child views of the activity_forget layout plus its
 * LinearLayout root. inflate hands the root to bind, which checks the fourteen ids in a fixed
 * order. bind then either builds the instance through the private constructor or throws, naming
 * the first id it could not find. Fields are final, so the references cannot be reassigned, but
 * the views they point to stay mutable.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * 忘记密码
 */
public final class ActivityForgetBinding implements ViewBinding {
  /**
   * Not a lookup result: this is the view passed to bind, cast to LinearLayout, and it is what
   * getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clImageCode;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivEyePwd;

  @NonNull
  public final ImageView ivEyePwdAgain;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and several share a type, such as the five EditText parameters in a
   * row. A swapped argument in bind would still compile but wire a field to the wrong view, so
   * keep this order and the call in bind in step.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clImageCode, @NonNull EditText etAccount, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull EditText etPasswordAgain, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivBack, @NonNull ImageView ivCode, @NonNull ImageView ivEyePwd,
      @NonNull ImageView ivEyePwdAgain, @NonNull TextView tvForget, @NonNull TextView tvGetCode,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clImageCode = clImageCode;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.ivEyePwd = ivEyePwd;
    this.ivEyePwdAgain = ivEyePwdAgain;
    this.tvForget = tvForget;
    this.tvGetCode = tvGetCode;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when it is true, the root is added below by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the error code, with id still set
    // to the id that failed, so the throw is written once rather than fourteen times.
    missingId: {
      id = R.id.cl_image_code;
      // findChildViewById searches the views under rootView, so an id also used in other layouts,
      // such as iv_back or tv_title, only matches within this tree.
      ConstraintLayout clImageCode = ViewBindings.findChildViewById(rootView, id);
      if (clImageCode == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_eye_pwd;
      ImageView ivEyePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivEyePwd == null) {
        break missingId;
      }

      id = R.id.iv_eye_pwd_again;
      ImageView ivEyePwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivEyePwdAgain == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups returned a view, so no field of the new instance is
      // null.
      return new ActivityForgetBinding((LinearLayout) rootView, clImageCode, etAccount, etCode,
          etPassword, etPasswordAgain, etVerifyCode, ivBack, ivCode, ivEyePwd, ivEyePwdAgain,
          tvForget, tvGetCode, tvTips, tvTitle);
    }
    // Turns the failing numeric id into its resource name for the message, e.g. a name ending in
    // id/et_code if that id is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
