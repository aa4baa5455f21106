/*
 * Gives typed access to the activity_photo_big_image layout through a root LinearLayout and six
 * child views. Inflation and binding are split: inflate creates the tree and delegates to bind.
 * bind accepts any tree, checks that each required id exists in a fixed order, and only then
 * creates the instance. A missing view turns into an exception that names it.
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

/**
 * Binds activity_photo_big_image; bind throws if any of its views is missing.
 */
public final class ActivityPhotoBigImageBinding implements ViewBinding {
  /**
   * Set from the argument of bind and exposed through getRoot, which returns this same instance
   * rather than a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvImgName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  private ActivityPhotoBigImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull ImageView ivBack, @NonNull TextView tvDel, @NonNull TextView tvImgName, @NonNull TextView tvName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.image = image;
    this.ivBack = ivBack;
    this.tvDel = tvDel;
    this.tvImgName = tvImgName;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so pass a parent whenever attaching
   * is requested.
   */
  @NonNull
  public static ActivityPhotoBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout's root; passing true
    // would make LayoutInflater return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_photo_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBigImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at the failing resource and breaks out. For example, if image
    // is found but iv_back is not, id equals R.id.iv_back when the throw below runs, and tv_del
    // through tv_share are never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_img_name;
      TextView tvImgName = ViewBindings.findChildViewById(rootView, id);
      if (tvImgName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the cast to LinearLayout is the
      // last requirement and fails if the tree's root has a different type.
      return new ActivityPhotoBigImageBinding((LinearLayout) rootView, image, ivBack, tvDel, tvImgName, tvName, tvShare);
    }
    // Converts the remembered id to its resource name so that the exception text identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
