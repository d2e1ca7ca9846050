/*
 * Binds the lyt_volume layout: a LinearLayout root holding two ImageViews and a VerticalSeekBar
 * from the h6ah4i vertical seek bar library. The inflate overloads build the tree from the layout
 * and pass it to bind. bind resolves img_volume_max, img_volume_min and seek_bar_volume in that
 * order. If one is absent, it throws a NullPointerException naming the first missing ID. The
 * returned binding exposes all three as non-null final fields.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.peldavo.vivaradio.R;

public final class LytVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVolumeMax;

  @NonNull
  public final ImageView imgVolumeMin;

  /**
   * The view with ID seek_bar_volume must be a VerticalSeekBar, since the lookup result is
   * assigned to this type.
   */
  @NonNull
  public final VerticalSeekBar seekBarVolume;

  private LytVolumeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVolumeMax,
      @NonNull ImageView imgVolumeMin, @NonNull VerticalSeekBar seekBarVolume) {
    this.rootView = rootView;
    this.imgVolumeMax = imgVolumeMax;
    this.imgVolumeMin = imgVolumeMin;
    this.seekBarVolume = seekBarVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call; the view is added to parent afterwards only
   * when attachToParent is true.
   */
  @NonNull
  public static LytVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lyt_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytVolumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup: if img_volume_min is missing, the first lookup succeeds, the
    // second breaks with id equal to R.id.img_volume_min, and the seek bar is not searched.
    missingId: {
      id = R.id.img_volume_max;
      ImageView imgVolumeMax = rootView.findViewById(R.id.img_volume_max);
      if (imgVolumeMax == null) {
        break missingId;
      }

      id = R.id.img_volume_min;
      ImageView imgVolumeMin = rootView.findViewById(R.id.img_volume_min);
      if (imgVolumeMin == null) {
        break missingId;
      }

      id = R.id.seek_bar_volume;
      VerticalSeekBar seekBarVolume = rootView.findViewById(R.id.seek_bar_volume);
      if (seekBarVolume == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views.
      return new LytVolumeBinding((LinearLayout) rootView, imgVolumeMax, imgVolumeMin,
          seekBarVolume);
    }
    // Only reached by a break; names the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
