/*
 * Maps the R.layout.activity_videos tree to typed fields for its AppBarLayout, a CoordinatorLayout
 * container and a Toolbar, keeping the root CoordinatorLayout for getRoot. inflate creates the
 * tree and delegates to bind, which looks up the three views in order and creates the holder only
 * if all exist. A missing view stops the lookup at once and raises a NullPointerException that
 * names its resource id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.peldavo.vivaradio.R;

public final class ActivityVideosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarVideo;

  /**
   * Looked up by R.id.containerVideos, not taken by casting the root.
   */
  @NonNull
  public final CoordinatorLayout containerVideos;

  @NonNull
  public final Toolbar toolbarVideo;

  private ActivityVideosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarVideo, @NonNull CoordinatorLayout containerVideos,
      @NonNull Toolbar toolbarVideo) {
    this.rootView = rootView;
    this.appbarVideo = appbarVideo;
    this.containerVideos = containerVideos;
    this.toolbarVideo = toolbarVideo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is not attached here; if attachToParent is true it is added with addView
    // afterwards, which fails when parent is null.
    View root = inflater.inflate(R.layout.activity_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout holding the three ids. The final cast
   * throws a ClassCastException otherwise, but only after all three lookups succeed.
   */
  @NonNull
  public static ActivityVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbarVideo;
      AppBarLayout appbarVideo = rootView.findViewById(id);
      if (appbarVideo == null) {
        break missingId;
      }

      id = R.id.containerVideos;
      CoordinatorLayout containerVideos = rootView.findViewById(id);
      if (containerVideos == null) {
        break missingId;
      }

      id = R.id.toolbarVideo;
      Toolbar toolbarVideo = rootView.findViewById(id);
      if (toolbarVideo == null) {
        break missingId;
      }

      return new ActivityVideosBinding((CoordinatorLayout) rootView, appbarVideo, containerVideos,
          toolbarVideo);
    }
    // For example, if appbarVideo and containerVideos are found but toolbarVideo is not, id holds
    // R.id.toolbarVideo here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
