/*
 * Inflates or wraps the item_new_radio layout: a CoordinatorLayout root holding one
 * PanoramaImageView with ID panoramaImageNewRadio. Both inflate overloads end in bind, which looks
 * up that view and either builds the holder or throws a NullPointerException naming the missing
 * ID.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.gjiazhe.panoramaimageview.PanoramaImageView;
import com.peldavo.vivaradio.R;

public final class ItemNewRadioBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PanoramaImageView panoramaImageNewRadio;

  private ItemNewRadioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PanoramaImageView panoramaImageNewRadio) {
    this.rootView = rootView;
    this.panoramaImageNewRadio = panoramaImageNewRadio;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes produce no layout parameters and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches it and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_new_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break always leaves id equal to R.id.panoramaImageNewRadio.
    missingId: {
      id = R.id.panoramaImageNewRadio;
      PanoramaImageView panoramaImageNewRadio = rootView.findViewById(id);
      if (panoramaImageNewRadio == null) {
        break missingId;
      }

      // The root is cast only after the child was found, so a wrong root type raises
      // ClassCastException rather than the missing-view exception.
      return new ItemNewRadioBinding((CoordinatorLayout) rootView, panoramaImageNewRadio);
    }
    // The exception message includes the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
