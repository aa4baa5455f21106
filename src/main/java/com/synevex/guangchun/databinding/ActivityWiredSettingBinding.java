/*
 * Gives typed access to the wired setting screen's back icon, IP type row and three labels,
 * failing early when the layout lacks any of them. inflate builds the tree from the layout
 * resource and forwards it to bind; bind checks the five ids in a fixed order and constructs the
 * object only once each resolves. The fields are public and final, so callers read views directly,
 * and getRoot hands back the enclosing LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds activity_wired_setting; bind throws if any of its views is missing.
 */
public final class ActivityWiredSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlIpType;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvIpType;

  @NonNull
  public final TextView tvSave;

  private ActivityWiredSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RelativeLayout rlIpType, @NonNull TextView tvIpAddress, @NonNull TextView tvIpType, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlIpType = rlIpType;
    this.tvIpAddress = tvIpAddress;
    this.tvIpType = tvIpType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWiredSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWiredSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wired_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWiredSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block and falls through to the throw; the success path leaves
    // only through the return inside.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The lookup is generic, so if the layout turns rl_ip_type into something other than a
      // RelativeLayout, this assignment fails with ClassCastException.
      id = R.id.rl_ip_type;
      RelativeLayout rlIpType = ViewBindings.findChildViewById(rootView, id);
      if (rlIpType == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_ip_type;
      TextView tvIpType = ViewBindings.findChildViewById(rootView, id);
      if (tvIpType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityWiredSettingBinding((LinearLayout) rootView, ivBack, rlIpType, tvIpAddress, tvIpType, tvSave);
    }
    // When several views are missing, only the first in check order is named: back icon, IP type
    // row, address, type, then save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
