/*
 * Exposes the three TextViews of dialog_privacy, named dialogCancel, dialogOk and dialogPrivacy,
 * plus the root LinearLayout. inflate builds the tree and forwards it to bind, which requires all
 * three ids and otherwise throws naming the first one it lacks.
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
 * Binds dialog_privacy; bind throws if any of its views is missing.
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogPrivacy;

  /**
   * Only bind calls this, so each field refers to a view that was found in the tree.
   */
  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel, @NonNull TextView dialogOk, @NonNull TextView dialogPrivacy) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogOk = dialogOk;
    this.dialogPrivacy = dialogPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root comes back even when a parent is passed.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a missing dialog_cancel is reported even if the other two are missing
      // too.
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_privacy;
      TextView dialogPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrivacy == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, dialogCancel, dialogOk, dialogPrivacy);
    }
    // getResourceName gives a full name such as package:id/dialog_ok, making the message readable
    // where the raw int id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
