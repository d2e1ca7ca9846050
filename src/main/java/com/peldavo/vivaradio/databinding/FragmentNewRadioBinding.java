/*
 * Turns the fragment_new_radio layout into an object that holds each of its child views in a typed
 * field. Each inflate overload inflates the layout and passes the root to bind. bind looks up
 * every child by ID in a fixed order and passes them all to the private constructor. The int id
 * always holds the ID of the lookup in progress, so the first child that is absent ends the lookup
 * and is named in a NullPointerException. Once built, an instance does not change, and its public
 * final fields and getRoot give callers the views without further lookups.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peldavo.vivaradio.R;
import com.zhpan.indicator.IndicatorView;

public final class FragmentNewRadioBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout so getRoot can return the concrete root type; bind
   * casts the passed view to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardTvNewRadio;

  @NonNull
  public final ConstraintLayout constraintRedesNewRadio;

  @NonNull
  public final ImageView imageChat;

  @NonNull
  public final ImageView imageDownRadio;

  @NonNull
  public final ImageView imageFacebookNewRadio;

  @NonNull
  public final ImageView imageInstagramNewRadio;

  @NonNull
  public final ImageView imageOnliveNewRadio;

  @NonNull
  public final ImageView imageTvNewRadio;

  @NonNull
  public final ImageView imageWebNewRadio;

  @NonNull
  public final ImageView imageWhatsappNewRadio;

  @NonNull
  public final ImageView imageYoutubeNewRadio;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ConstraintLayout textAppName;

  @NonNull
  public final TextView textDescNewRadio;

  @NonNull
  public final TextView textEnDirecto;

  @NonNull
  public final TextView textTitNewRadio;

  @NonNull
  public final TextView textTvNewRadio;

  @NonNull
  public final View viewAuxNewRadio;

  @NonNull
  public final View viewLineRadio;

  @NonNull
  public final ViewPager2 viewPager2NewRadio;

  /**
   * Private, so instances come only from bind, which checks that every argument was found in the
   * hierarchy before the fields are set.
   */
  private FragmentNewRadioBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardTvNewRadio, @NonNull ConstraintLayout constraintRedesNewRadio,
      @NonNull ImageView imageChat, @NonNull ImageView imageDownRadio,
      @NonNull ImageView imageFacebookNewRadio, @NonNull ImageView imageInstagramNewRadio,
      @NonNull ImageView imageOnliveNewRadio, @NonNull ImageView imageTvNewRadio,
      @NonNull ImageView imageWebNewRadio, @NonNull ImageView imageWhatsappNewRadio,
      @NonNull ImageView imageYoutubeNewRadio, @NonNull IndicatorView indicatorView,
      @NonNull ConstraintLayout textAppName, @NonNull TextView textDescNewRadio,
      @NonNull TextView textEnDirecto, @NonNull TextView textTitNewRadio,
      @NonNull TextView textTvNewRadio, @NonNull View viewAuxNewRadio,
      @NonNull View viewLineRadio, @NonNull ViewPager2 viewPager2NewRadio) {
    this.rootView = rootView;
    this.cardTvNewRadio = cardTvNewRadio;
    this.constraintRedesNewRadio = constraintRedesNewRadio;
    this.imageChat = imageChat;
    this.imageDownRadio = imageDownRadio;
    this.imageFacebookNewRadio = imageFacebookNewRadio;
    this.imageInstagramNewRadio = imageInstagramNewRadio;
    this.imageOnliveNewRadio = imageOnliveNewRadio;
    this.imageTvNewRadio = imageTvNewRadio;
    this.imageWebNewRadio = imageWebNewRadio;
    this.imageWhatsappNewRadio = imageWhatsappNewRadio;
    this.imageYoutubeNewRadio = imageYoutubeNewRadio;
    this.indicatorView = indicatorView;
    this.textAppName = textAppName;
    this.textDescNewRadio = textDescNewRadio;
    this.textEnDirecto = textEnDirecto;
    this.textTitNewRadio = textTitNewRadio;
    this.textTvNewRadio = textTvNewRadio;
    this.viewAuxNewRadio = viewAuxNewRadio;
    this.viewLineRadio = viewLineRadio;
    this.viewPager2NewRadio = viewPager2NewRadio;
  }

  /**
   * Returns the same root on every call; the covariant return type narrows the interface's View to
   * CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentNewRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params for the root from it.
    // Attachment is false here and done separately below, so inflate returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_radio, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a required child fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere; findViewById searches the root and all its
   * descendants, so views at any nesting depth are found. The root itself must be a
   * CoordinatorLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentNewRadioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump: every failed lookup breaks out to the error path
    // below, and reaching the return means all twenty lookups succeeded.
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found. For example, if only viewPager2NewRadio is missing, the first nineteen lookups
      // pass and id holds R.id.viewPager2NewRadio when the block ends.
      id = R.id.cardTvNewRadio;
      CardView cardTvNewRadio = rootView.findViewById(id);
      if (cardTvNewRadio == null) {
        break missingId;
      }

      id = R.id.constraintRedesNewRadio;
      ConstraintLayout constraintRedesNewRadio = rootView.findViewById(id);
      if (constraintRedesNewRadio == null) {
        break missingId;
      }

      id = R.id.imageChat;
      ImageView imageChat = rootView.findViewById(id);
      if (imageChat == null) {
        break missingId;
      }

      id = R.id.imageDownRadio;
      ImageView imageDownRadio = rootView.findViewById(id);
      if (imageDownRadio == null) {
        break missingId;
      }

      id = R.id.imageFacebookNewRadio;
      ImageView imageFacebookNewRadio = rootView.findViewById(id);
      if (imageFacebookNewRadio == null) {
        break missingId;
      }

      id = R.id.imageInstagramNewRadio;
      ImageView imageInstagramNewRadio = rootView.findViewById(id);
      if (imageInstagramNewRadio == null) {
        break missingId;
      }

      id = R.id.imageOnliveNewRadio;
      ImageView imageOnliveNewRadio = rootView.findViewById(id);
      if (imageOnliveNewRadio == null) {
        break missingId;
      }

      id = R.id.imageTvNewRadio;
      ImageView imageTvNewRadio = rootView.findViewById(id);
      if (imageTvNewRadio == null) {
        break missingId;
      }

      id = R.id.imageWebNewRadio;
      ImageView imageWebNewRadio = rootView.findViewById(id);
      if (imageWebNewRadio == null) {
        break missingId;
      }

      id = R.id.imageWhatsappNewRadio;
      ImageView imageWhatsappNewRadio = rootView.findViewById(id);
      if (imageWhatsappNewRadio == null) {
        break missingId;
      }

      id = R.id.imageYoutubeNewRadio;
      ImageView imageYoutubeNewRadio = rootView.findViewById(id);
      if (imageYoutubeNewRadio == null) {
        break missingId;
      }

      // The lookup uses the layout's indicator_view ID, which is spelled differently from the
      // field name indicatorView.
      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.textAppName;
      ConstraintLayout textAppName = rootView.findViewById(id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.textDescNewRadio;
      TextView textDescNewRadio = rootView.findViewById(id);
      if (textDescNewRadio == null) {
        break missingId;
      }

      id = R.id.textEnDirecto;
      TextView textEnDirecto = rootView.findViewById(id);
      if (textEnDirecto == null) {
        break missingId;
      }

      id = R.id.textTitNewRadio;
      TextView textTitNewRadio = rootView.findViewById(id);
      if (textTitNewRadio == null) {
        break missingId;
      }

      id = R.id.textTvNewRadio;
      TextView textTvNewRadio = rootView.findViewById(id);
      if (textTvNewRadio == null) {
        break missingId;
      }

      id = R.id.viewAuxNewRadio;
      View viewAuxNewRadio = rootView.findViewById(id);
      if (viewAuxNewRadio == null) {
        break missingId;
      }

      id = R.id.viewLineRadio;
      View viewLineRadio = rootView.findViewById(id);
      if (viewLineRadio == null) {
        break missingId;
      }

      id = R.id.viewPager2NewRadio;
      ViewPager2 viewPager2NewRadio = rootView.findViewById(id);
      if (viewPager2NewRadio == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each @NonNull field holds a real
      // view.
      return new FragmentNewRadioBinding((CoordinatorLayout) rootView, cardTvNewRadio,
          constraintRedesNewRadio, imageChat, imageDownRadio, imageFacebookNewRadio,
          imageInstagramNewRadio, imageOnliveNewRadio, imageTvNewRadio, imageWebNewRadio,
          imageWhatsappNewRadio, imageYoutubeNewRadio, indicatorView, textAppName, textDescNewRadio,
          textEnDirecto, textTitNewRadio, textTvNewRadio, viewAuxNewRadio, viewLineRadio,
          viewPager2NewRadio);
    }
    // Converts the failing numeric ID into its resource name, of the form package:id/entry, so the
    // message names the view rather than a raw integer. When several views are missing, only the
    // first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
