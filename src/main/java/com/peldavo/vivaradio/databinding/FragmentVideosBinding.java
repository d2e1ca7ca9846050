/*
 * Inflates or wraps the fragment_videos layout, whose ConstraintLayout root must contain a
 * RecyclerView and a YouTubePlayerView. inflate builds the view tree and hands it to bind, which
 * resolves recyclerVideos, then youtubeVideos. It either constructs the holder with both
 * references or throws a NullPointerException naming the missing ID.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.peldavo.vivaradio.R;

public final class FragmentVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerVideos;

  @NonNull
  public final YouTubePlayerView youtubeVideos;

  private FragmentVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerVideos, @NonNull YouTubePlayerView youtubeVideos) {
    this.rootView = rootView;
    this.recyclerVideos = recyclerVideos;
    this.youtubeVideos = youtubeVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's layout attributes are not turned into layout
    // parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent as a source of layout parameters only; a
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup exits with id set to that view's ID: if only youtubeVideos is missing,
    // the message names youtubeVideos, not recyclerVideos.
    missingId: {
      id = R.id.recyclerVideos;
      RecyclerView recyclerVideos = rootView.findViewById(id);
      if (recyclerVideos == null) {
        break missingId;
      }

      id = R.id.youtubeVideos;
      YouTubePlayerView youtubeVideos = rootView.findViewById(id);
      if (youtubeVideos == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once both children were found.
      return new FragmentVideosBinding((ConstraintLayout) rootView, recyclerVideos, youtubeVideos);
    }
    // Builds the message from the full resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
