/*
 * Gives typed access to the R.layout.activity_tv_main tree: a CoordinatorLayout root, a nested
 * CoordinatorLayout found by id, and a Toolbar. The static inflate methods create the tree and
 * pass it to bind, and bind may also be called on a tree inflated elsewhere. Either path returns a
 * holder only when every required view is present. Otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.peldavo.vivaradio.R;

public final class ActivityTvMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout containerTvMain;

  /**
   * Same object as rootView; the binding exposes the root under this name as well.
   */
  @NonNull
  public final CoordinatorLayout coordinatorTvMain;

  @NonNull
  public final Toolbar toolbarTvMain;

  private ActivityTvMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout containerTvMain, @NonNull CoordinatorLayout coordinatorTvMain,
      @NonNull Toolbar toolbarTvMain) {
    this.rootView = rootView;
    this.containerTvMain = containerTvMain;
    this.coordinatorTvMain = coordinatorTvMain;
    this.toolbarTvMain = toolbarTvMain;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout parameters from
    // the parent. Attaching happens by addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tv_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerTvMain;
      CoordinatorLayout containerTvMain = rootView.findViewById(id);
      if (containerTvMain == null) {
        break missingId;
      }

      // The root cast needs no null check, but a root of another type makes this throw a
      // ClassCastException.
      CoordinatorLayout coordinatorTvMain = (CoordinatorLayout) rootView;

      id = R.id.toolbarTvMain;
      Toolbar toolbarTvMain = rootView.findViewById(id);
      if (toolbarTvMain == null) {
        break missingId;
      }

      return new ActivityTvMainBinding((CoordinatorLayout) rootView, containerTvMain,
          coordinatorTvMain, toolbarTvMain);
    }
    // getResourceName turns the recorded integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
