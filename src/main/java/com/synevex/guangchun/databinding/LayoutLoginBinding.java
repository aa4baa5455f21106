/*
 * Binds the five views of layout_login (a CheckBox, two EditTexts and two TextViews) to final
 * fields, so callers reach them without lookups. Either inflate overload builds the tree and calls
 * bind. bind checks each ID in turn and throws NullPointerException naming the first one not
 * found. Only when all five are present does it build the binding around the ConstraintLayout
 * root.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelService;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private, so bind is the only way in. etAccount and etPassword share a type, so swapping them
   * in bind's call would still compile.
   */
  private LayoutLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelService,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull TextView tvForget,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.cbSelService = cbSelService;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only when asked, so the return value is the layout's own
    // root, and parent, if any, only provides LayoutParams.
    View root = inflater.inflate(R.layout.layout_login, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when a required view is missing.
    int id;
    // The first null lookup leaves the block with id still set to that lookup's ID, which the
    // error message then names. For example, with cb_sel_service and et_account present but
    // et_password absent, the message names et_password.
    missingId: {
      id = R.id.cb_sel_service;
      CheckBox cbSelService = ViewBindings.findChildViewById(rootView, id);
      if (cbSelService == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // throws ClassCastException even though every child was found.
      return new LayoutLoginBinding((ConstraintLayout) rootView, cbSelService, etAccount,
          etPassword, tvForget, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
