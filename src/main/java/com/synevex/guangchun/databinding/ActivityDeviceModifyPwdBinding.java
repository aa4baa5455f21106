/*
 * Binds the activity_device_modify_pwd layout: a LinearLayout root with three EditTexts, three
 * ImageViews, an inner LinearLayout and a TextView. inflate hands the created tree to bind, which
 * checks the eight child ids one at a time. bind either returns a complete binding or throws for
 * the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds activity_device_modify_pwd; bind throws if any of its views is missing.
 */
public final class ActivityDeviceModifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNewPwd;

  @NonNull
  public final EditText edtOldPwd;

  @NonNull
  public final EditText edtPwdRe;

  @NonNull
  public final ImageView imgEyeRe;

  @NonNull
  public final ImageView imgNewEye;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llOldPwd;

  @NonNull
  public final TextView tvApply;

  /**
   * Called only by bind, once all eight lookups have succeeded.
   */
  private ActivityDeviceModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNewPwd, @NonNull EditText edtOldPwd, @NonNull EditText edtPwdRe, @NonNull ImageView imgEyeRe, @NonNull ImageView imgNewEye, @NonNull ImageView ivBack, @NonNull LinearLayout llOldPwd, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.edtNewPwd = edtNewPwd;
    this.edtOldPwd = edtOldPwd;
    this.edtPwdRe = edtPwdRe;
    this.imgEyeRe = imgEyeRe;
    this.imgNewEye = imgNewEye;
    this.ivBack = ivBack;
    this.llOldPwd = llOldPwd;
    this.tvApply = tvApply;
  }

  /**
   * The covariant return type lets callers treat the root as a LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. Attaching happens
    // separately and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_modify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceModifyPwdBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always names the view whose check failed.
    int id;
    // A break from any check goes straight to the throw and skips the remaining lookups.
    missingId: {
      // edt_new_pwd comes first, so its absence is reported before any other missing view.
      id = R.id.edt_new_pwd;
      EditText edtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPwd == null) {
        break missingId;
      }

      id = R.id.edt_old_pwd;
      EditText edtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd_re;
      EditText edtPwdRe = ViewBindings.findChildViewById(rootView, id);
      if (edtPwdRe == null) {
        break missingId;
      }

      id = R.id.img_eye_re;
      ImageView imgEyeRe = ViewBindings.findChildViewById(rootView, id);
      if (imgEyeRe == null) {
        break missingId;
      }

      id = R.id.img_new_eye;
      ImageView imgNewEye = ViewBindings.findChildViewById(rootView, id);
      if (imgNewEye == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_old_pwd;
      LinearLayout llOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (llOldPwd == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDeviceModifyPwdBinding((LinearLayout) rootView, edtNewPwd, edtOldPwd, edtPwdRe, imgEyeRe, imgNewEye, ivBack, llOldPwd, tvApply);
    }
    // The resource name, such as one ending in id/ll_old_pwd, makes the exception show which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
