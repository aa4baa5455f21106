/*
 * Gives typed access to the views of the activity_modify_pwd layout. The inflate methods inflate
 * that layout and pass its root to bind. bind looks up eleven child views by ID and throws on the
 * first one absent. Only when all are present does it build the object through the private
 * constructor. The root is kept as a LinearLayout for getRoot, and every field is final.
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

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested under the LinearLayout root, found by its own ID rather than being
   * the root.
   */
  @NonNull
  public final ConstraintLayout clAccount;

  /**
   * The three EditText fields reference live views, so their text is whatever is in the views when
   * read, not a snapshot taken at bind time.
   */
  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivNewAgain;

  @NonNull
  public final ImageView ivOld;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references unchecked; only bind calls it, after all eleven lookups succeed.
   */
  private ActivityModifyPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull EditText etNewPwd, @NonNull EditText etOldPwd,
      @NonNull EditText etPwdAgain, @NonNull ImageView ivBack, @NonNull ImageView ivNew,
      @NonNull ImageView ivNewAgain, @NonNull ImageView ivOld, @NonNull TextView tvSave,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivBack = ivBack;
    this.ivNew = ivNew;
    this.ivNewAgain = ivNewAgain;
    this.ivOld = ivOld;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; if attachToParent is true it is
    // added by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, so et_new_pwd is checked before et_old_pwd, and if both are
   * missing the exception names et_new_pwd.
   */
  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    // A null result breaks out here with id naming the missing view, skipping the return.
    missingId: {
      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_new_again;
      ImageView ivNewAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivNewAgain == null) {
        break missingId;
      }

      id = R.id.iv_old;
      ImageView ivOld = ViewBindings.findChildViewById(rootView, id);
      if (ivOld == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityModifyPwdBinding((LinearLayout) rootView, clAccount, etNewPwd, etOldPwd,
          etPwdAgain, ivBack, ivNew, ivNewAgain, ivOld, tvSave, tvTips, tvTitle);
    }
    // Turns the integer ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
