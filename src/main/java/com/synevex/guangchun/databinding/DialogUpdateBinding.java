/*
 * Binds the dialog_update layout, a ConstraintLayout holding a title, a content container, a top
 * image, a NestedScrollView, content and version texts, and two button texts. inflate builds the
 * tree and passes it to bind. bind resolves eight ids in a fixed order, reuses the root itself for
 * the root field, and constructs the holder once all are present. The first absent id ends the
 * lookups and is reported in a NullPointerException.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through R.id._title, so renaming that id in the layout must be matched in bind.
   */
  @NonNull
  public final TextView Title;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivTop;

  /**
   * Typed as NestedScrollView, so the view with id nsv must be that class or a subclass.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * Same object as rootView, obtained by casting the view passed to bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvVersion;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Title,
      @NonNull ConstraintLayout content, @NonNull ImageView ivTop, @NonNull NestedScrollView nsv,
      @NonNull ConstraintLayout root, @NonNull TextView tvContent, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvRightBtn, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.Title = Title;
    this.content = content;
    this.ivTop = ivTop;
    this.nsv = nsv;
    this.root = root;
    this.tvContent = tvContent;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root so that bind sees it; addView
    // attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First lookup; if it fails, the message names _title and none of the later ids are checked.
      id = R.id._title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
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

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      // Sits between lookups but does no search; a root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new DialogUpdateBinding((ConstraintLayout) rootView, Title, content, ivTop, nsv, root,
          tvContent, tvLeftBtn, tvRightBtn, tvVersion);
    }
    // Example: with tv_version absent, the seven earlier lookups succeed, id is left at
    // R.id.tv_version, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
