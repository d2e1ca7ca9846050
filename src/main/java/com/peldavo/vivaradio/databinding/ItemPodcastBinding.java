/*
 * Inflates or wraps the item_podcast layout: a CardView root containing a CardView, two
 * ImageViews, two TextViews and a plain View, each found by ID. Both inflate overloads end in
 * bind, which resolves the six children in declaration order. It either builds the holder or
 * throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.peldavo.vivaradio.R;

public final class ItemPodcastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardImageItemPodcast;

  @NonNull
  public final ImageView imageItemPodcast;

  @NonNull
  public final ImageView imagePlayItemPodcast;

  @NonNull
  public final TextView textDesItemPodcast;

  @NonNull
  public final TextView textTitItemPodcast;

  /**
   * Typed as plain View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View viewLineItemPodcast;

  private ItemPodcastBinding(@NonNull CardView rootView,
      @NonNull CardView cardImageItemPodcast, @NonNull ImageView imageItemPodcast,
      @NonNull ImageView imagePlayItemPodcast, @NonNull TextView textDesItemPodcast,
      @NonNull TextView textTitItemPodcast, @NonNull View viewLineItemPodcast) {
    this.rootView = rootView;
    this.cardImageItemPodcast = cardImageItemPodcast;
    this.imageItemPodcast = imageItemPodcast;
    this.imagePlayItemPodcast = imagePlayItemPodcast;
    this.textDesItemPodcast = textDesItemPodcast;
    this.textTitItemPodcast = textTitItemPodcast;
    this.viewLineItemPodcast = viewLineItemPodcast;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without generated layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups in order: cardImageItemPodcast, imageItemPodcast, imagePlayItemPodcast,
    // textDesItemPodcast, textTitItemPodcast, viewLineItemPodcast. A layout lacking only
    // viewLineItemPodcast passes five checks and breaks at the last with id set to its ID.
    missingId: {
      id = R.id.cardImageItemPodcast;
      // cardImageItemPodcast is looked up by ID rather than taken from the root, so it is a
      // separate view from rootView unless the root carries that ID.
      CardView cardImageItemPodcast = rootView.findViewById(id);
      if (cardImageItemPodcast == null) {
        break missingId;
      }

      id = R.id.imageItemPodcast;
      ImageView imageItemPodcast = rootView.findViewById(id);
      if (imageItemPodcast == null) {
        break missingId;
      }

      id = R.id.imagePlayItemPodcast;
      ImageView imagePlayItemPodcast = rootView.findViewById(id);
      if (imagePlayItemPodcast == null) {
        break missingId;
      }

      id = R.id.textDesItemPodcast;
      TextView textDesItemPodcast = rootView.findViewById(id);
      if (textDesItemPodcast == null) {
        break missingId;
      }

      id = R.id.textTitItemPodcast;
      TextView textTitItemPodcast = rootView.findViewById(id);
      if (textTitItemPodcast == null) {
        break missingId;
      }

      id = R.id.viewLineItemPodcast;
      View viewLineItemPodcast = rootView.findViewById(id);
      if (viewLineItemPodcast == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CardView raises ClassCastException only
      // after every child was found.
      return new ItemPodcastBinding((CardView) rootView, cardImageItemPodcast, imageItemPodcast,
          imagePlayItemPodcast, textDesItemPodcast, textTitItemPodcast, viewLineItemPodcast);
    }
    // The message carries the full resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
