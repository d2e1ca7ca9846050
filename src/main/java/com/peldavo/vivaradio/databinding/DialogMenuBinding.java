/*
 * Holds direct references to the views of the dialog_menu layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from the layout and passes its root to bind,
 * which finds twenty-two child views by ID and hands them, with the root cast to
 * CoordinatorLayout, to the private constructor. Every field is final and set once, so a binding
 * always points at the views of the one tree it was built from. getRoot returns the outer view
 * that callers place on screen.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.peldavo.vivaradio.R;

public final class DialogMenuBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the View return type of the
   * ViewBinding contract to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintFootter;

  @NonNull
  public final ConstraintLayout constraintMenu;

  @NonNull
  public final ConstraintLayout constraintRedesMenu;

  @NonNull
  public final ImageView imageDownMenu;

  @NonNull
  public final ImageView imageFacebookMenu;

  @NonNull
  public final ImageView imageInstagramMenu;

  @NonNull
  public final ImageView imageLogoMenu;

  @NonNull
  public final ImageView imageMenuMenu;

  @NonNull
  public final ImageView imageWebMenu;

  @NonNull
  public final ImageView imageWhatsappMenu;

  @NonNull
  public final NestedScrollView nestedMenu;

  @NonNull
  public final TextView textChatMenu;

  @NonNull
  public final TextView textCopyRMenu;

  @NonNull
  public final TextView textInicioMenu;

  @NonNull
  public final TextView textMensajesMenu;

  @NonNull
  public final TextView textNotMenu;

  @NonNull
  public final TextView textProg2Menu;

  @NonNull
  public final TextView textProgMenu;

  @NonNull
  public final TextView textTvMenu;

  @NonNull
  public final TextView textVideoMenu;

  @NonNull
  public final TextView textWebMenu;

  @NonNull
  public final View viewLineMenu;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so the argument order here must match the call in bind exactly;
   * a swap would still compile but wire fields to the wrong views.
   */
  private DialogMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintFootter, @NonNull ConstraintLayout constraintMenu,
      @NonNull ConstraintLayout constraintRedesMenu, @NonNull ImageView imageDownMenu,
      @NonNull ImageView imageFacebookMenu, @NonNull ImageView imageInstagramMenu,
      @NonNull ImageView imageLogoMenu, @NonNull ImageView imageMenuMenu,
      @NonNull ImageView imageWebMenu, @NonNull ImageView imageWhatsappMenu,
      @NonNull NestedScrollView nestedMenu, @NonNull TextView textChatMenu,
      @NonNull TextView textCopyRMenu, @NonNull TextView textInicioMenu,
      @NonNull TextView textMensajesMenu, @NonNull TextView textNotMenu,
      @NonNull TextView textProg2Menu, @NonNull TextView textProgMenu, @NonNull TextView textTvMenu,
      @NonNull TextView textVideoMenu, @NonNull TextView textWebMenu, @NonNull View viewLineMenu) {
    this.rootView = rootView;
    this.constraintFootter = constraintFootter;
    this.constraintMenu = constraintMenu;
    this.constraintRedesMenu = constraintRedesMenu;
    this.imageDownMenu = imageDownMenu;
    this.imageFacebookMenu = imageFacebookMenu;
    this.imageInstagramMenu = imageInstagramMenu;
    this.imageLogoMenu = imageLogoMenu;
    this.imageMenuMenu = imageMenuMenu;
    this.imageWebMenu = imageWebMenu;
    this.imageWhatsappMenu = imageWhatsappMenu;
    this.nestedMenu = nestedMenu;
    this.textChatMenu = textChatMenu;
    this.textCopyRMenu = textCopyRMenu;
    this.textInicioMenu = textInicioMenu;
    this.textMensajesMenu = textMensajesMenu;
    this.textNotMenu = textNotMenu;
    this.textProg2Menu = textProg2Menu;
    this.textProgMenu = textProgMenu;
    this.textTvMenu = textTvMenu;
    this.textVideoMenu = textVideoMenu;
    this.textWebMenu = textWebMenu;
    this.viewLineMenu = viewLineMenu;
  }

  /**
   * Returns the same root object that was passed to bind, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a container; the
   * caller must add it to the screen itself, for example as a dialog's content.
   */
  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent. Passing the parent still lets the inflater build the root's layout params from
    // it.
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one made by inflate, as long as it holds every
   * required ID and its root is a CoordinatorLayout.
   */
  @NonNull
  public static DialogMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return, while id still
    // holds the ID that failed. For example, if imageLogoMenu is absent, the seven lookups before
    // it succeed but are dropped, and the error names the imageLogoMenu ID.
    missingId: {
      id = R.id.constraintFootter;
      ConstraintLayout constraintFootter = rootView.findViewById(id);
      if (constraintFootter == null) {
        break missingId;
      }

      id = R.id.constraintMenu;
      ConstraintLayout constraintMenu = rootView.findViewById(id);
      if (constraintMenu == null) {
        break missingId;
      }

      id = R.id.constraintRedesMenu;
      ConstraintLayout constraintRedesMenu = rootView.findViewById(id);
      if (constraintRedesMenu == null) {
        break missingId;
      }

      id = R.id.imageDownMenu;
      ImageView imageDownMenu = rootView.findViewById(id);
      if (imageDownMenu == null) {
        break missingId;
      }

      id = R.id.imageFacebookMenu;
      ImageView imageFacebookMenu = rootView.findViewById(id);
      if (imageFacebookMenu == null) {
        break missingId;
      }

      id = R.id.imageInstagramMenu;
      ImageView imageInstagramMenu = rootView.findViewById(id);
      if (imageInstagramMenu == null) {
        break missingId;
      }

      id = R.id.imageLogoMenu;
      ImageView imageLogoMenu = rootView.findViewById(id);
      if (imageLogoMenu == null) {
        break missingId;
      }

      id = R.id.imageMenuMenu;
      ImageView imageMenuMenu = rootView.findViewById(id);
      if (imageMenuMenu == null) {
        break missingId;
      }

      id = R.id.imageWebMenu;
      ImageView imageWebMenu = rootView.findViewById(id);
      if (imageWebMenu == null) {
        break missingId;
      }

      id = R.id.imageWhatsappMenu;
      ImageView imageWhatsappMenu = rootView.findViewById(id);
      if (imageWhatsappMenu == null) {
        break missingId;
      }

      id = R.id.nestedMenu;
      NestedScrollView nestedMenu = rootView.findViewById(id);
      if (nestedMenu == null) {
        break missingId;
      }

      id = R.id.textChatMenu;
      TextView textChatMenu = rootView.findViewById(id);
      if (textChatMenu == null) {
        break missingId;
      }

      id = R.id.textCopyRMenu;
      TextView textCopyRMenu = rootView.findViewById(id);
      if (textCopyRMenu == null) {
        break missingId;
      }

      id = R.id.textInicioMenu;
      TextView textInicioMenu = rootView.findViewById(id);
      if (textInicioMenu == null) {
        break missingId;
      }

      id = R.id.textMensajesMenu;
      TextView textMensajesMenu = rootView.findViewById(id);
      if (textMensajesMenu == null) {
        break missingId;
      }

      id = R.id.textNotMenu;
      TextView textNotMenu = rootView.findViewById(id);
      if (textNotMenu == null) {
        break missingId;
      }

      id = R.id.textProg2Menu;
      TextView textProg2Menu = rootView.findViewById(id);
      if (textProg2Menu == null) {
        break missingId;
      }

      id = R.id.textProgMenu;
      TextView textProgMenu = rootView.findViewById(id);
      if (textProgMenu == null) {
        break missingId;
      }

      id = R.id.textTvMenu;
      TextView textTvMenu = rootView.findViewById(id);
      if (textTvMenu == null) {
        break missingId;
      }

      id = R.id.textVideoMenu;
      TextView textVideoMenu = rootView.findViewById(id);
      if (textVideoMenu == null) {
        break missingId;
      }

      id = R.id.textWebMenu;
      TextView textWebMenu = rootView.findViewById(id);
      if (textWebMenu == null) {
        break missingId;
      }

      id = R.id.viewLineMenu;
      View viewLineMenu = rootView.findViewById(id);
      if (viewLineMenu == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type throws ClassCastException
      // here instead of the missing-view error.
      return new DialogMenuBinding((CoordinatorLayout) rootView, constraintFootter,
          constraintMenu, constraintRedesMenu, imageDownMenu, imageFacebookMenu,
          imageInstagramMenu, imageLogoMenu, imageMenuMenu, imageWebMenu, imageWhatsappMenu,
          nestedMenu, textChatMenu, textCopyRMenu, textInicioMenu, textMensajesMenu, textNotMenu,
          textProg2Menu, textProgMenu, textTvMenu, textVideoMenu, textWebMenu, viewLineMenu);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so a half-built binding is never returned; failure is an
    // exception, not null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
