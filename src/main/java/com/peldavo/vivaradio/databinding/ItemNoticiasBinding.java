/*
 * Inflates or wraps the item_noticias layout: a CardView root containing another CardView, an
 * ImageView and three TextViews, each found by ID. Both inflate overloads end in bind, which
 * resolves the five children in a fixed order. It builds the holder when all exist and otherwise
 * throws a NullPointerException naming the first one missing.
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

public final class ItemNoticiasBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by ID rather than taken from the root, so it is a different view from rootView unless
   * the root itself carries the cardItemNot ID.
   */
  @NonNull
  public final CardView cardItemNot;

  @NonNull
  public final ImageView imageItemNot;

  @NonNull
  public final TextView text2ItemNot;

  @NonNull
  public final TextView text3ItemNot;

  @NonNull
  public final TextView textTitItemNot;

  private ItemNoticiasBinding(@NonNull CardView rootView, @NonNull CardView cardItemNot,
      @NonNull ImageView imageItemNot, @NonNull TextView text2ItemNot,
      @NonNull TextView text3ItemNot, @NonNull TextView textTitItemNot) {
    this.rootView = rootView;
    this.cardItemNot = cardItemNot;
    this.imageItemNot = imageItemNot;
    this.text2ItemNot = text2ItemNot;
    this.text3ItemNot = text3ItemNot;
    this.textTitItemNot = textTitItemNot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticiasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from its layout attributes and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_noticias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticiasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cardItemNot, imageItemNot, text2ItemNot, text3ItemNot, textTitItemNot. If
    // imageItemNot and textTitItemNot are both absent, the break happens at the second step and
    // only imageItemNot is reported.
    missingId: {
      id = R.id.cardItemNot;
      CardView cardItemNot = rootView.findViewById(id);
      if (cardItemNot == null) {
        break missingId;
      }

      id = R.id.imageItemNot;
      ImageView imageItemNot = rootView.findViewById(id);
      if (imageItemNot == null) {
        break missingId;
      }

      id = R.id.text2ItemNot;
      TextView text2ItemNot = rootView.findViewById(id);
      if (text2ItemNot == null) {
        break missingId;
      }

      id = R.id.text3ItemNot;
      TextView text3ItemNot = rootView.findViewById(id);
      if (text3ItemNot == null) {
        break missingId;
      }

      id = R.id.textTitItemNot;
      TextView textTitItemNot = rootView.findViewById(id);
      if (textTitItemNot == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, but only after all five
      // lookups have succeeded.
      return new ItemNoticiasBinding((CardView) rootView, cardItemNot, imageItemNot, text2ItemNot,
          text3ItemNot, textTitItemNot);
    }
    // Turns the ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
