/*
 * Binds the lsv_item_about layout: its RelativeLayout root and eight required children, including
 * a MaterialRippleLayout from the material ripple library, become final typed fields. Both inflate
 * overloads inflate the layout and pass the tree to bind, which can also be called on an existing
 * tree. bind resolves each ID in a fixed order. If any lookup returns null, it throws a
 * NullPointerException carrying that ID's resource name; otherwise it calls the private
 * constructor.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.peldavo.vivaradio.R;

public final class LsvItemAboutBinding implements ViewBinding {
  /**
   * bind casts the incoming root to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed RelativeLayout; the view with ID linearLayout must be one, because the lookup result is
   * assigned to this type.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final RelativeLayout lytParent;

  @NonNull
  public final RelativeLayout relativeLayoutImage;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private LsvItemAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout linearLayoutText,
      @NonNull RelativeLayout lytParent, @NonNull RelativeLayout relativeLayoutImage,
      @NonNull MaterialRippleLayout ripple, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayout = linearLayout;
    this.linearLayoutText = linearLayoutText;
    this.lytParent = lytParent;
    this.relativeLayoutImage = relativeLayoutImage;
    this.ripple = ripple;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LsvItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call; attaching happens through addView, only when
   * requested, and requires a non-null parent.
   */
  @NonNull
  public static LsvItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lsv_item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names follow the IDs in camel case, for example R.id.linearLayout_text becomes
   * linearLayoutText and R.id.lyt_parent becomes lytParent.
   */
  @NonNull
  public static LsvItemAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before looking it up, so a break leaves id on the missing view. If
    // sub_title is absent, six lookups succeed, the seventh breaks with id equal to
    // R.id.sub_title, and title is never searched.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_text;
      LinearLayout linearLayoutText = rootView.findViewById(R.id.linearLayout_text);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      RelativeLayout lytParent = rootView.findViewById(R.id.lyt_parent);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.relativeLayout_image;
      RelativeLayout relativeLayoutImage = rootView.findViewById(R.id.relativeLayout_image);
      if (relativeLayoutImage == null) {
        break missingId;
      }

      id = R.id.ripple;
      MaterialRippleLayout ripple = rootView.findViewById(R.id.ripple);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(R.id.sub_title);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Only reached when all eight views were found.
      return new LsvItemAboutBinding((RelativeLayout) rootView, image, linearLayout,
          linearLayoutText, lytParent, relativeLayoutImage, ripple, subTitle, title);
    }
    // Only reached by a break; the resource name makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
