/*
 * Wraps the R.layout.activity_tv tree in a holder of typed references to two FrameLayouts, an
 * ImageView and an ExoPlayer PlayerView. inflate builds the tree and hands it to bind, which
 * checks each required view in turn and creates the holder only when all are present. If one is
 * missing, bind throws a NullPointerException naming the first missing id. getRoot returns the top
 * FrameLayout so a caller can set it as content.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.peldavo.vivaradio.R;

public final class ActivityTvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameControlTv;

  /**
   * Refers to the root FrameLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout frameTv;

  @NonNull
  public final ImageView imagePlayTv;

  @NonNull
  public final PlayerView playerTv;

  private ActivityTvBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameControlTv,
      @NonNull FrameLayout frameTv, @NonNull ImageView imagePlayTv, @NonNull PlayerView playerTv) {
    this.rootView = rootView;
    this.frameControlTv = frameControlTv;
    this.frameTv = frameTv;
    this.imagePlayTv = imagePlayTv;
    this.playerTv = playerTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; if attachToParent is true it is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frame_control_tv;
      FrameLayout frameControlTv = rootView.findViewById(id);
      if (frameControlTv == null) {
        break missingId;
      }

      // Taken by cast instead of looked up, so frameTv needs no null check. If the root is not a
      // FrameLayout this throws a ClassCastException, but only after frame_control_tv has already
      // been found.
      FrameLayout frameTv = (FrameLayout) rootView;

      id = R.id.image_play_tv;
      ImageView imagePlayTv = rootView.findViewById(id);
      if (imagePlayTv == null) {
        break missingId;
      }

      id = R.id.player_tv;
      PlayerView playerTv = rootView.findViewById(id);
      if (playerTv == null) {
        break missingId;
      }

      return new ActivityTvBinding((FrameLayout) rootView, frameControlTv, frameTv, imagePlayTv,
          playerTv);
    }
    // If player_tv is missing after the other two were found, id still holds R.id.player_tv, and
    // that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
