/*
 * Binds the dialog_download_firmware layout: a ConstraintLayout root with a nested content
 * ConstraintLayout, a close image, a TextView under the btn_background id, a progress row and
 * title, tip and progress texts. The inflate overloads produce the view tree and delegate to bind.
 * bind checks eight child ids one after another and builds the binding only when all are present.
 * The first absent id ends the search and is reported by resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class DialogDownloadFirmwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView although its id starts with btn; bind casts whatever view has that id
   * to TextView, so the layout must use a TextView or a subclass.
   */
  @NonNull
  public final TextView btnBackground;

  @NonNull
  public final ImageView btnClose;

  /**
   * Read here as a ConstraintLayout; DialogDelObsBinding reads the same content id as a
   * LinearLayout, so the type comes from each layout and not from the id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout linearProgress;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and it does so only after confirming every argument is non-null.
   */
  private DialogDownloadFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBackground, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTop,
      @NonNull LinearLayout linearProgress, @NonNull ConstraintLayout root,
      @NonNull TextView tvProgress, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackground = btnBackground;
    this.btnClose = btnClose;
    this.content = content;
    this.ivTop = ivTop;
    this.linearProgress = linearProgress;
    this.root = root;
    this.tvProgress = tvProgress;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller is responsible for placing the returned
   * root.
   */
  @NonNull
  public static DialogDownloadFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is kept out of LayoutInflater so that it returns the dialog root and bind can search
   * under it. With attachToParent true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static DialogDownloadFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadFirmwareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure below can name the missing view.
    int id;
    // The first failed lookup exits through break with id still set to that lookup's id; later
    // lookups never run.
    missingId: {
      id = R.id.btn_background;
      TextView btnBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // A view with this id that is not an ImageView fails the implicit cast with
      // ClassCastException, so the break path handles only ids that are absent.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      // Needs no id because it is the top view; a root of any other class throws
      // ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      // All eight looked-up locals are non-null here; rootView fills both the private rootView and
      // the public root.
      return new DialogDownloadFirmwareBinding((ConstraintLayout) rootView, btnBackground, btnClose,
          content, ivTop, linearProgress, root, tvProgress, tvTips, tvTitle);
    }
    // A missing progress text, for example, produces "com.synevex.guangchun:id/tv_progress" as the
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
