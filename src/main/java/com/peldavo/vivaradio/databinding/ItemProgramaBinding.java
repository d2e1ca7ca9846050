/*
 * Wraps the view tree of the item_programa layout in an object with one typed, final field for
 * each of thirteen required child views, so callers read views directly instead of searching by
 * ID. Both inflate overloads build the tree from the layout resource and pass it to bind. bind can
 * also be called on a tree that already exists. bind looks up every child, then hands them with
 * the root to the private constructor. If a lookup finds nothing, bind throws a
 * NullPointerException naming that ID, so a binding that is returned never holds a null view.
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

public final class ItemProgramaBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardItemTimeProg;

  @NonNull
  public final ConstraintLayout constraintItemTimeProg;

  @NonNull
  public final ConstraintLayout constraintOnliveItemProg;

  @NonNull
  public final ConstraintLayout constraintTitItemProg;

  @NonNull
  public final ImageView imageItemTimeProg;

  @NonNull
  public final ImageView imageOnliveItemProg;

  @NonNull
  public final TextView textDescItemProg;

  @NonNull
  public final TextView textHoraItemProg;

  @NonNull
  public final TextView textItemTimeProg;

  @NonNull
  public final TextView textOnLiveItemProg;

  @NonNull
  public final TextView textTitItemProg;

  @NonNull
  public final View view1ItemTimeProg;

  @NonNull
  public final View view2ItemTimeProg;

  /**
   * Private, so instances come only from bind, which has already checked each view for null; the
   * assignments just store the references.
   */
  private ItemProgramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardItemTimeProg, @NonNull ConstraintLayout constraintItemTimeProg,
      @NonNull ConstraintLayout constraintOnliveItemProg,
      @NonNull ConstraintLayout constraintTitItemProg, @NonNull ImageView imageItemTimeProg,
      @NonNull ImageView imageOnliveItemProg, @NonNull TextView textDescItemProg,
      @NonNull TextView textHoraItemProg, @NonNull TextView textItemTimeProg,
      @NonNull TextView textOnLiveItemProg, @NonNull TextView textTitItemProg,
      @NonNull View view1ItemTimeProg, @NonNull View view2ItemTimeProg) {
    this.rootView = rootView;
    this.cardItemTimeProg = cardItemTimeProg;
    this.constraintItemTimeProg = constraintItemTimeProg;
    this.constraintOnliveItemProg = constraintOnliveItemProg;
    this.constraintTitItemProg = constraintTitItemProg;
    this.imageItemTimeProg = imageItemTimeProg;
    this.imageOnliveItemProg = imageOnliveItemProg;
    this.textDescItemProg = textDescItemProg;
    this.textHoraItemProg = textHoraItemProg;
    this.textItemTimeProg = textItemTimeProg;
    this.textOnLiveItemProg = textOnLiveItemProg;
    this.textTitItemProg = textTitItemProg;
    this.view1ItemTimeProg = view1ItemTimeProg;
    this.view2ItemTimeProg = view2ItemTimeProg;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, the same object on every
   * call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so no parent generates layout parameters for the
   * root and the caller must add the view to a container itself.
   */
  @NonNull
  public static ItemProgramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout parameters; the view
   * is added here, and only when attachToParent is true. Passing true with a null parent makes
   * parent.addView throw.
   */
  @NonNull
  public static ItemProgramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_programa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and builds the binding only when
   * all thirteen are found; rootView may come from inflate or from any other tree with these IDs.
   */
  @NonNull
  public static ItemProgramaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result that breaks out of this block leaves id
    // naming the missing view. For example, if textHoraItemProg is absent, the first seven lookups
    // succeed and the eighth fails with id equal to R.id.textHoraItemProg; the five views after it
    // are never looked up, and the error reports that one ID.
    missingId: {
      id = R.id.cardItemTimeProg;
      CardView cardItemTimeProg = rootView.findViewById(R.id.cardItemTimeProg);
      if (cardItemTimeProg == null) {
        break missingId;
      }

      id = R.id.constraintItemTimeProg;
      ConstraintLayout constraintItemTimeProg = rootView.findViewById(R.id.constraintItemTimeProg);
      if (constraintItemTimeProg == null) {
        break missingId;
      }

      id = R.id.constraintOnliveItemProg;
      ConstraintLayout constraintOnliveItemProg = rootView.findViewById(R.id.constraintOnliveItemProg);
      if (constraintOnliveItemProg == null) {
        break missingId;
      }

      id = R.id.constraintTitItemProg;
      ConstraintLayout constraintTitItemProg = rootView.findViewById(R.id.constraintTitItemProg);
      if (constraintTitItemProg == null) {
        break missingId;
      }

      id = R.id.imageItemTimeProg;
      ImageView imageItemTimeProg = rootView.findViewById(R.id.imageItemTimeProg);
      if (imageItemTimeProg == null) {
        break missingId;
      }

      id = R.id.imageOnliveItemProg;
      ImageView imageOnliveItemProg = rootView.findViewById(R.id.imageOnliveItemProg);
      if (imageOnliveItemProg == null) {
        break missingId;
      }

      id = R.id.textDescItemProg;
      TextView textDescItemProg = rootView.findViewById(R.id.textDescItemProg);
      if (textDescItemProg == null) {
        break missingId;
      }

      id = R.id.textHoraItemProg;
      TextView textHoraItemProg = rootView.findViewById(R.id.textHoraItemProg);
      if (textHoraItemProg == null) {
        break missingId;
      }

      id = R.id.textItemTimeProg;
      TextView textItemTimeProg = rootView.findViewById(R.id.textItemTimeProg);
      if (textItemTimeProg == null) {
        break missingId;
      }

      id = R.id.textOnLiveItemProg;
      TextView textOnLiveItemProg = rootView.findViewById(R.id.textOnLiveItemProg);
      if (textOnLiveItemProg == null) {
        break missingId;
      }

      id = R.id.textTitItemProg;
      TextView textTitItemProg = rootView.findViewById(R.id.textTitItemProg);
      if (textTitItemProg == null) {
        break missingId;
      }

      id = R.id.view1ItemTimeProg;
      View view1ItemTimeProg = rootView.findViewById(R.id.view1ItemTimeProg);
      if (view1ItemTimeProg == null) {
        break missingId;
      }

      id = R.id.view2ItemTimeProg;
      View view2ItemTimeProg = rootView.findViewById(R.id.view2ItemTimeProg);
      if (view2ItemTimeProg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so every constructor argument is
      // non-null.
      return new ItemProgramaBinding((ConstraintLayout) rootView, cardItemTimeProg,
          constraintItemTimeProg, constraintOnliveItemProg, constraintTitItemProg,
          imageItemTimeProg, imageOnliveItemProg, textDescItemProg, textHoraItemProg,
          textItemTimeProg, textOnLiveItemProg, textTitItemProg, view1ItemTimeProg,
          view2ItemTimeProg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable; if the ID is unknown to these resources,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
