/*
 * Gives typed, final access to the eight required child views of the item_videos layout, plus its
 * ConstraintLayout root. Both inflate overloads build the tree from that layout and pass it to
 * bind. Callers may also call bind directly on an existing tree. bind finds each child by ID in a
 * fixed order and builds the object only when all are present; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peldavo.vivaradio.R;

public final class ItemVideosBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind requires the root view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItemVideo;

  @NonNull
  public final ConstraintLayout constraintVideos;

  @NonNull
  public final ImageView imageItemVideo;

  @NonNull
  public final ImageView imagePlayVideo;

  @NonNull
  public final TextView textAutorVideos;

  @NonNull
  public final TextView textTitleVideos;

  @NonNull
  public final View viewAuxVideos;

  @NonNull
  public final View viewItemVideo;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ItemVideosBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardItemVideo,
      @NonNull ConstraintLayout constraintVideos, @NonNull ImageView imageItemVideo,
      @NonNull ImageView imagePlayVideo, @NonNull TextView textAutorVideos,
      @NonNull TextView textTitleVideos, @NonNull View viewAuxVideos,
      @NonNull View viewItemVideo) {
    this.rootView = rootView;
    this.cardItemVideo = cardItemVideo;
    this.constraintVideos = constraintVideos;
    this.imageItemVideo = imageItemVideo;
    this.imagePlayVideo = imagePlayVideo;
    this.textAutorVideos = textAutorVideos;
    this.textTitleVideos = textTitleVideos;
    this.viewAuxVideos = viewAuxVideos;
    this.viewItemVideo = viewItemVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout parameters from a container, and nothing is
   * attached.
   */
  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; parent only informs layout parameters, and addView runs only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and its descendants; the order below decides which ID is reported when
   * several are missing.
   */
  @NonNull
  public static ItemVideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it on the missing one.
    // For example, if viewAuxVideos is absent, six lookups succeed and the seventh breaks with id
    // equal to R.id.viewAuxVideos; viewItemVideo is then not looked up.
    missingId: {
      id = R.id.cardItemVideo;
      CardView cardItemVideo = rootView.findViewById(R.id.cardItemVideo);
      if (cardItemVideo == null) {
        break missingId;
      }

      id = R.id.constraintVideos;
      ConstraintLayout constraintVideos = rootView.findViewById(R.id.constraintVideos);
      if (constraintVideos == null) {
        break missingId;
      }

      id = R.id.imageItemVideo;
      ImageView imageItemVideo = rootView.findViewById(R.id.imageItemVideo);
      if (imageItemVideo == null) {
        break missingId;
      }

      id = R.id.imagePlayVideo;
      ImageView imagePlayVideo = rootView.findViewById(R.id.imagePlayVideo);
      if (imagePlayVideo == null) {
        break missingId;
      }

      id = R.id.textAutorVideos;
      TextView textAutorVideos = rootView.findViewById(R.id.textAutorVideos);
      if (textAutorVideos == null) {
        break missingId;
      }

      id = R.id.textTitleVideos;
      TextView textTitleVideos = rootView.findViewById(R.id.textTitleVideos);
      if (textTitleVideos == null) {
        break missingId;
      }

      id = R.id.viewAuxVideos;
      View viewAuxVideos = rootView.findViewById(R.id.viewAuxVideos);
      if (viewAuxVideos == null) {
        break missingId;
      }

      id = R.id.viewItemVideo;
      View viewItemVideo = rootView.findViewById(R.id.viewItemVideo);
      if (viewItemVideo == null) {
        break missingId;
      }

      // Only reachable once all eight lookups succeeded.
      return new ItemVideosBinding((ConstraintLayout) rootView, cardItemVideo, constraintVideos,
          imageItemVideo, imagePlayVideo, textAutorVideos, textTitleVideos, viewAuxVideos,
          viewItemVideo);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
