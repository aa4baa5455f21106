/*
 * Gives typed access to the four text views of the item_recharge row: tvDeviceName, tvDid, tvFlow
 * and tvRecharge. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated view to bind. Either way, bind checks the ids one by one and
 * constructs the instance only when all are present, so the public fields are never null. getRoot
 * hands back the same root view that was bound.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds item_recharge; bind throws if any of its views is missing.
 */
public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDid;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvRecharge;

  private ItemRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeviceName, @NonNull TextView tvDid, @NonNull TextView tvFlow, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvDid = tvDid;
    this.tvFlow = tvFlow;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so no parent layout params are generated for the root
   * until it is placed in a container.
   */
  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If all four views exist but the root is not a LinearLayout, this throws ClassCastException
   * instead, because the cast happens only at construction.
   */
  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_did;
      TextView tvDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDid == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      return new ItemRechargeBinding((LinearLayout) rootView, tvDeviceName, tvDid, tvFlow, tvRecharge);
    }
    // The resource name is resolved only on failure, from the id left by the last lookup. For
    // example, it gives tv_flow's name when tv_device_name and tv_did were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
