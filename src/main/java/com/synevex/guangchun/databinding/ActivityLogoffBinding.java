/*
 * Binds the logoff screen layout to a back image and three text views, with a LinearLayout as the
 * root. inflate builds the tree from R.layout.activity_logoff and passes its root to bind. bind
 * looks up the four views in order and either returns the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityLogoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvLogoffAgreement;

  @NonNull
  public final TextView tvLogoffTime;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private ActivityLogoffBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvApply, @NonNull TextView tvLogoffAgreement,
      @NonNull TextView tvLogoffTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvApply = tvApply;
    this.tvLogoffAgreement = tvLogoffAgreement;
    this.tvLogoffTime = tvLogoffTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root even when a parent
    // is given, which is the view bind expects.
    View root = inflater.inflate(R.layout.activity_logoff, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Storing the id before the search lets the code after the block report the failing view by
      // name.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_logoff_agreement;
      TextView tvLogoffAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoffAgreement == null) {
        break missingId;
      }

      id = R.id.tv_logoff_time;
      TextView tvLogoffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoffTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type cannot be bound
      // here.
      return new ActivityLogoffBinding((LinearLayout) rootView, ivBack, tvApply, tvLogoffAgreement,
          tvLogoffTime);
    }
    // Example: with iv_back and tv_apply present but tv_logoff_agreement absent, the break leaves
    // id at R.id.tv_logoff_agreement, and tv_logoff_time is not searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
