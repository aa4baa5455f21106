/*
 * Ties the login screen layout to typed references for two arrow images, three text views and two
 * included sub-layouts, each sub-layout wrapped in its own binding. An instance is obtained only
 * through inflate or bind. inflate builds the view tree from R.layout.activity_login and hands its
 * root to bind. bind looks up every required child by id and either returns a fully populated
 * binding or throws, naming the first id it could not find. All fields are final, so the
 * references stay fixed to the tree that was bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowLogin;

  @NonNull
  public final ImageView ivArrowRegister;

  /**
   * Holds a nested binding rather than a plain view, so the children of the included login layout
   * are reached through it.
   */
  @NonNull
  public final LayoutLoginBinding layoutLogin;

  @NonNull
  public final LayoutRegisterBinding layoutRegister;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields can be
   * null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowLogin,
      @NonNull ImageView ivArrowRegister, @NonNull LayoutLoginBinding layoutLogin,
      @NonNull LayoutRegisterBinding layoutRegister, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowLogin = ivArrowLogin;
    this.ivArrowRegister = ivArrowRegister;
    this.layoutLogin = layoutLogin;
    this.layoutRegister = layoutRegister;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams suited to it, but attachToRoot stays
    // false. With true, inflate would return the parent instead of the layout root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, it still names the view that
      // failed.
      id = R.id.iv_arrow_login;
      ImageView ivArrowLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLogin == null) {
        break missingId;
      }

      id = R.id.iv_arrow_register;
      ImageView ivArrowRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRegister == null) {
        break missingId;
      }

      id = R.id.layout_login;
      View layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }
      // Runs only once layout_login is found; the included layout's root view is what
      // LayoutLoginBinding.bind receives.
      LayoutLoginBinding binding_layoutLogin = LayoutLoginBinding.bind(layoutLogin);

      id = R.id.layout_register;
      View layoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }
      LayoutRegisterBinding binding_layoutRegister = LayoutRegisterBinding.bind(layoutRegister);

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; binding a tree with another
      // root type throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, ivArrowLogin, ivArrowRegister,
          binding_layoutLogin, binding_layoutRegister, tvLogin, tvRegister, tvTitle);
    }
    // Example: if both arrow images are found but layout_login is not, id here is
    // R.id.layout_login, its full resource name goes into the message, and the later views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
