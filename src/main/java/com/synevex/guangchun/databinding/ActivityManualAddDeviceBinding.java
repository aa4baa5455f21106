/*
 * Gives typed access to the views of the activity_manual_add_device layout. Both inflate methods
 * inflate that layout and pass its root to bind. bind looks up fifteen child views by ID,
 * including four EditText and six numbered TextView fields, and throws on the first that is
 * missing. Only a complete set reaches the private constructor, so no public field of a built
 * object is null; the root is kept as a LinearLayout for getRoot.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class ActivityManualAddDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields hold references to the live views, not copies of their content, so reading etName's
   * text later returns whatever has been typed by then.
   */
  @NonNull
  public final EditText etAdmin;

  @NonNull
  public final EditText etDid;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as SmartRefreshLayout, so the view under R.id.srl must be of that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * tvName1 to tvName6 each have their own ID, tv_name_1 to tv_name_6, and bind looks them up in
   * that ascending order.
   */
  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvName6;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references unchecked; bind calls it only after all fifteen lookups succeed.
   */
  private ActivityManualAddDeviceBinding(@NonNull LinearLayout rootView, @NonNull EditText etAdmin,
      @NonNull EditText etDid, @NonNull EditText etName, @NonNull EditText etPassword,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull TextView tvName4, @NonNull TextView tvName5, @NonNull TextView tvName6,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAdmin = etAdmin;
    this.etDid = etDid;
    this.etName = etName;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.srl = srl;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned; when attachToParent
    // is true it is added with addView afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_manual_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. Lookups follow field order, so if et_admin and
   * tv_save are both missing, the exception names et_admin.
   */
  @NonNull
  public static ActivityManualAddDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception below can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still naming that view, skipping the
    // return.
    missingId: {
      id = R.id.et_admin;
      EditText etAdmin = ViewBindings.findChildViewById(rootView, id);
      if (etAdmin == null) {
        break missingId;
      }

      id = R.id.et_did;
      EditText etDid = ViewBindings.findChildViewById(rootView, id);
      if (etDid == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tv_name_4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tv_name_5;
      TextView tvName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvName5 == null) {
        break missingId;
      }

      id = R.id.tv_name_6;
      TextView tvName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvName6 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityManualAddDeviceBinding((LinearLayout) rootView, etAdmin, etDid, etName,
          etPassword, ivBack, ivSearch, srl, tvName1, tvName2, tvName3, tvName4, tvName5, tvName6,
          tvSave, tvTitle);
    }
    // getResourceName gives the ID's package:type/entry name so the message is readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
