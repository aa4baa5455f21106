/*
 * Wraps the view tree inflated from R.layout.layout_register in a holder whose public final fields
 * reference thirteen child views and whose getRoot returns the top ConstraintLayout. Both inflate
 * overloads build the tree and pass it to bind, and bind also serves trees inflated elsewhere.
 * bind resolves every required id in a fixed order before the constructor runs, so a built
 * instance never holds a null field. A missing child stops construction with a
 * NullPointerException that names its id, and the holder keeps no other state.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class LayoutRegisterBinding implements ViewBinding {
  /**
   * Top of the bound tree: the same object passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelService;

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
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivEyePwd;

  @NonNull
  public final ImageView ivEyePwdAgain;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private LayoutRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelService, @NonNull ConstraintLayout clImageCode,
      @NonNull EditText etAccount, @NonNull EditText etCode, @NonNull EditText etPassword,
      @NonNull EditText etPasswordAgain, @NonNull EditText etVerifyCode, @NonNull ImageView ivCode,
      @NonNull ImageView ivEyePwd, @NonNull ImageView ivEyePwdAgain, @NonNull TextView tvGetCode,
      @NonNull TextView tvRegister, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cbSelService = cbSelService;
    this.clImageCode = clImageCode;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etVerifyCode = etVerifyCode;
    this.ivCode = ivCode;
    this.ivEyePwd = ivEyePwd;
    this.ivEyePwdAgain = ivEyePwdAgain;
    this.tvGetCode = tvGetCode;
    this.tvRegister = tvRegister;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // would return the parent instead of the inflated root. A non-null parent still supplies
    // layout params for the root, and the add happens on the next line.
    View root = inflater.inflate(R.layout.layout_register, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null one this call throws before
      // any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, and
    // only a full pass reaches the return. Lookups stop at the first missing view, so if both
    // et_code and tv_tips were absent the message would name et_code only.
    missingId: {
      id = R.id.cb_sel_service;
      CheckBox cbSelService = ViewBindings.findChildViewById(rootView, id);
      if (cbSelService == null) {
        break missingId;
      }

      id = R.id.cl_image_code;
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

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The lookups search only beneath rootView, so this cast is what checks the root's own type;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutRegisterBinding((ConstraintLayout) rootView, cbSelService, clImageCode,
          etAccount, etCode, etPassword, etPasswordAgain, etVerifyCode, ivCode, ivEyePwd,
          ivEyePwdAgain, tvGetCode, tvRegister, tvTips);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, such as one ending in id/et_code, and throws
    // Resources.NotFoundException for an id that is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
