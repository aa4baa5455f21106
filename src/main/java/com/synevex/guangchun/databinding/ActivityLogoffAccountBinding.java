/*
 * Binds the account-logoff form layout to typed references for eleven views: text views, two edit
 * texts, two images, a constraint layout and a linear layout. inflate builds the tree from
 * R.layout.activity_logoff_account and passes its root to bind. bind resolves each view in a fixed
 * order and returns a binding only when every one is present. Otherwise it stops at the first
 * absent view and throws a NullPointerException whose message carries that view's resource name.
 * Callers read the final public fields and use getRoot to place the layout, for example as an
 * activity's content view.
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

public final class ActivityLogoffAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the resource id _tv1; the field name drops the leading underscore and keeps the
   * capital letter.
   */
  @NonNull
  public final TextView Tv1;

  /**
   * Typed as ConstraintLayout, so the view with id cl_image_code must be that class or a subclass
   * of it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clImageCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifySendNumber;

  /**
   * Private so that an instance exists only after bind has found all eleven views.
   */
  private ActivityLogoffAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView Tv1,
      @NonNull ConstraintLayout clImageCode, @NonNull EditText etCode,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivBack, @NonNull ImageView ivCode,
      @NonNull LinearLayout llCode, @NonNull TextView tvApply, @NonNull TextView tvGetCode,
      @NonNull TextView tvTitle, @NonNull TextView tvVerifySendNumber) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.clImageCode = clImageCode;
    this.etCode = etCode;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.llCode = llCode;
    this.tvApply = tvApply;
    this.tvGetCode = tvGetCode;
    this.tvTitle = tvTitle;
    this.tvVerifySendNumber = tvVerifySendNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoffAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is always the layout root; attaching, when
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_logoff_account, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Each step records the id before searching, which is how the code after the block knows
      // which view was absent.
      id = R.id._tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.cl_image_code;
      ConstraintLayout clImageCode = ViewBindings.findChildViewById(rootView, id);
      if (clImageCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_send_number;
      TextView tvVerifySendNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySendNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw.
      return new ActivityLogoffAccountBinding((LinearLayout) rootView, Tv1, clImageCode, etCode,
          etVerifyCode, ivBack, ivCode, llCode, tvApply, tvGetCode, tvTitle, tvVerifySendNumber);
    }
    // Example: if every lookup up to iv_code succeeds but ll_code is absent, id holds
    // R.id.ll_code. The message then ends with that resource's full name, and tv_apply and the
    // views after it are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
