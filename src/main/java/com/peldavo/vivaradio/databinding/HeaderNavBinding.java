/*
 * Wraps the header_nav layout, whose root must be a ConstraintLayout. No child views are
 * referenced, so bind only checks for null and casts. inflate builds the view and hands it to
 * bind.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peldavo.vivaradio.R;

public final class HeaderNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HeaderNavBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNavBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNavBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only guard; its message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new HeaderNavBinding((ConstraintLayout) rootView);
  }
}
