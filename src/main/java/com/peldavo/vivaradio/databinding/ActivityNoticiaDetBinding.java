/*
 * Holds typed references to the views of the news-detail layout: a collapsing app bar with image,
 * back and share icons, several text fields for title, author, date and category, and a WebView.
 * inflate creates the activity_noticia_det layout and passes its root to bind. bind looks up
 * thirteen children by id in a fixed order. The first lookup that returns null ends binding with a
 * NullPointerException naming that id; the root itself is only cast, not searched for.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.peldavo.vivaradio.R;

public final class ActivityNoticiaDetBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A CoordinatorLayout looked up by id inside the root, so it is a separate view from rootView.
   */
  @NonNull
  public final CoordinatorLayout constraintTopNotDet;

  @NonNull
  public final ImageView imageBackNot;

  @NonNull
  public final ImageView imageNotDet;

  @NonNull
  public final ImageView imageShareNot;

  @NonNull
  public final TextView textAutorNotDet;

  @NonNull
  public final TextView textAux2NotDet;

  @NonNull
  public final TextView textAuxNotDet;

  @NonNull
  public final TextView textCatNotDet;

  @NonNull
  public final TextView textDateNotDet;

  @NonNull
  public final TextView textTitleNotDet;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Looked up like every other child; bind does not configure it.
   */
  @NonNull
  public final WebView webViewNot;

  private ActivityNoticiaDetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout constraintTopNotDet,
      @NonNull ImageView imageBackNot, @NonNull ImageView imageNotDet,
      @NonNull ImageView imageShareNot, @NonNull TextView textAutorNotDet,
      @NonNull TextView textAux2NotDet, @NonNull TextView textAuxNotDet,
      @NonNull TextView textCatNotDet, @NonNull TextView textDateNotDet,
      @NonNull TextView textTitleNotDet, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull WebView webViewNot) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.constraintTopNotDet = constraintTopNotDet;
    this.imageBackNot = imageBackNot;
    this.imageNotDet = imageNotDet;
    this.imageShareNot = imageShareNot;
    this.textAutorNotDet = textAutorNotDet;
    this.textAux2NotDet = textAux2NotDet;
    this.textAuxNotDet = textAuxNotDet;
    this.textCatNotDet = textCatNotDet;
    this.textDateNotDet = textDateNotDet;
    this.textTitleNotDet = textTitleNotDet;
    this.toolbarLayout = toolbarLayout;
    this.webViewNot = webViewNot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticiaDetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticiaDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root, which bind must receive. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_noticia_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticiaDetBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path. Because id is set just
    // before each search, it identifies the failing view there.
    missingId: {
      // The resource is app_bar while the field is appBar. toolbar_layout maps to toolbarLayout
      // the same way; the other ids match their field names.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.constraintTopNotDet;
      CoordinatorLayout constraintTopNotDet = rootView.findViewById(id);
      if (constraintTopNotDet == null) {
        break missingId;
      }

      id = R.id.imageBackNot;
      ImageView imageBackNot = rootView.findViewById(id);
      if (imageBackNot == null) {
        break missingId;
      }

      id = R.id.imageNotDet;
      ImageView imageNotDet = rootView.findViewById(id);
      if (imageNotDet == null) {
        break missingId;
      }

      id = R.id.imageShareNot;
      ImageView imageShareNot = rootView.findViewById(id);
      if (imageShareNot == null) {
        break missingId;
      }

      // All six text fields are required, so a layout lacking any of them cannot be bound at all.
      id = R.id.textAutorNotDet;
      TextView textAutorNotDet = rootView.findViewById(id);
      if (textAutorNotDet == null) {
        break missingId;
      }

      id = R.id.textAux2NotDet;
      TextView textAux2NotDet = rootView.findViewById(id);
      if (textAux2NotDet == null) {
        break missingId;
      }

      id = R.id.textAuxNotDet;
      TextView textAuxNotDet = rootView.findViewById(id);
      if (textAuxNotDet == null) {
        break missingId;
      }

      id = R.id.textCatNotDet;
      TextView textCatNotDet = rootView.findViewById(id);
      if (textCatNotDet == null) {
        break missingId;
      }

      id = R.id.textDateNotDet;
      TextView textDateNotDet = rootView.findViewById(id);
      if (textDateNotDet == null) {
        break missingId;
      }

      id = R.id.textTitleNotDet;
      TextView textTitleNotDet = rootView.findViewById(id);
      if (textTitleNotDet == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.webViewNot;
      WebView webViewNot = rootView.findViewById(id);
      if (webViewNot == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a
      // CoordinatorLayout throws ClassCastException instead of the missing-id error.
      return new ActivityNoticiaDetBinding((CoordinatorLayout) rootView, appBar,
          constraintTopNotDet, imageBackNot, imageNotDet, imageShareNot, textAutorNotDet,
          textAux2NotDet, textAuxNotDet, textCatNotDet, textDateNotDet, textTitleNotDet,
          toolbarLayout, webViewNot);
    }
    // For example, if webViewNot is absent, id still equals R.id.webViewNot. getResourceName
    // renders it as a "package:id/webViewNot" style name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
