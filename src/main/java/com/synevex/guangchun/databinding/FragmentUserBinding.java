/*
 * Gives typed access to the twelve required children of the fragment_user layout, whose root must
 * be a LinearLayout. Either inflate overload builds the view tree and hands its root to bind, and
 * bind also serves callers holding a view inflated by other means. bind searches for each child by
 * id in the same order as the fields and, only when all twelve are present, builds the instance
 * through the private constructor. The first child that cannot be found ends the process with a
 * NullPointerException naming its id, so callers never see a binding with empty fields.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and is final, so it
   * always refers to the view found during bind.
   */
  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clRecharge;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final TextView tv4gTips;

  @NonNull
  public final TextView tv4gTitle;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvHavDevice;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only way to get an instance is through bind, and the argument order must match
   * the order bind passes the found views in.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clRecharge,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull RelativeLayout rlAbout,
      @NonNull TextView tv4gTips, @NonNull TextView tv4gTitle, @NonNull TextView tvAccount,
      @NonNull TextView tvAlbum, @NonNull TextView tvHavDevice, @NonNull TextView tvLocal,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.clRecharge = clRecharge;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rlAbout = rlAbout;
    this.tv4gTips = tv4gTips;
    this.tv4gTitle = tv4gTitle;
    this.tvAccount = tvAccount;
    this.tvAlbum = tvAlbum;
    this.tvHavDevice = tvHavDevice;
    this.tvLocal = tvLocal;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the new view; it is added below when attachToParent is true,
    // which requires a non-null parent, and with false parent only sets the layout parameters.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor call and falls through to the error path with
    // id still set to the failed lookup. For example, if tv_account is absent, the seven lookups
    // from cl_account to tv_4g_title succeed, id is left at R.id.tv_account, and the four lookups
    // after it never run.
    missingId: {
      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_recharge;
      ConstraintLayout clRecharge = ViewBindings.findChildViewById(rootView, id);
      if (clRecharge == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rl_about;
      // Each lookup result is cast to the declared field type on assignment, so an element of a
      // different class under this id fails with ClassCastException, not with the missing-view
      // message.
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.tv_4g_tips;
      TextView tv4gTips = ViewBindings.findChildViewById(rootView, id);
      if (tv4gTips == null) {
        break missingId;
      }

      id = R.id.tv_4g_title;
      TextView tv4gTitle = ViewBindings.findChildViewById(rootView, id);
      if (tv4gTitle == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_hav_device;
      TextView tvHavDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvHavDevice == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout whose root has another type throws
      // ClassCastException after all twelve children have been found.
      return new FragmentUserBinding((LinearLayout) rootView, clAccount, clRecharge, iv1, iv2,
          rlAbout, tv4gTips, tv4gTitle, tvAccount, tvAlbum, tvHavDevice, tvLocal, tvVersion);
    }
    // getResourceName returns the name in package:type/entry form, so in the example above the
    // message ends with id/tv_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
