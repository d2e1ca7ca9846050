/*
 * Binds the nav_drawer_header layout, a RelativeLayout root with two TextViews and one ImageView
 * that bind requires. The inflate overloads inflate the layout and pass the tree to bind, which
 * may also wrap a tree built elsewhere. bind looks up appEmail, appName and imageView in that
 * order. It throws a NullPointerException naming the first missing ID, or returns a binding whose
 * fields are all non-null.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldavo.vivaradio.R;

public final class NavDrawerHeaderBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a header whose root has another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appEmail;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView imageView;

  /**
   * Private; bind is the only caller and has already checked each view for null.
   */
  private NavDrawerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView appEmail,
      @NonNull TextView appName, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.appEmail = appEmail;
    this.appName = appName;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching; parent, when given, only supplies layout parameters, and addView
   * runs when attachToParent is true.
   */
  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If appName is missing, appEmail is found first, then the second lookup breaks with id equal
    // to R.id.appName, and imageView is not looked up.
    missingId: {
      id = R.id.appEmail;
      TextView appEmail = rootView.findViewById(R.id.appEmail);
      if (appEmail == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = rootView.findViewById(R.id.appName);
      if (appName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      return new NavDrawerHeaderBinding((RelativeLayout) rootView, appEmail, appName, imageView);
    }
    // Only reached through a break; the resource name identifies the missing view in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
