/*
 * Gives typed references to the main screen's views: the drawer root, app bar, toolbar, bottom
 * navigation, fragment container, and radio and chat areas. inflate builds the activity_main
 * layout and hands its root to bind, which looks up ten required children by id and takes the
 * drawer from the root itself. The lookups run in a fixed order, and the first one that fails
 * stops construction with a NullPointerException naming that id. Once built, the instance only
 * stores its references and hands them back.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.peldavo.vivaradio.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; getRoot returns it, typed as DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarMain;

  @NonNull
  public final BottomNavigationView bottomNavMain;

  @NonNull
  public final ConstraintLayout constraintChatMain;

  @NonNull
  public final CoordinatorLayout containerRadioMain;

  @NonNull
  public final CoordinatorLayout coordinatorChatMain;

  @NonNull
  public final CoordinatorLayout coordinatorMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewAuxMain;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarMain,
      @NonNull BottomNavigationView bottomNavMain,
      @NonNull ConstraintLayout constraintChatMain,
      @NonNull CoordinatorLayout containerRadioMain,
      @NonNull CoordinatorLayout coordinatorChatMain,
      @NonNull CoordinatorLayout coordinatorMain, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout mainContent,
      @NonNull Toolbar toolbar, @NonNull View viewAuxMain) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.bottomNavMain = bottomNavMain;
    this.constraintChatMain = constraintChatMain;
    this.containerRadioMain = containerRadioMain;
    this.coordinatorChatMain = coordinatorChatMain;
    this.coordinatorMain = coordinatorMain;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
    this.viewAuxMain = viewAuxMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    // attachToParent then adds it manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before findViewById. A null result breaks out of this block with id
    // still naming the missing view, and later lookups are skipped.
    missingId: {
      id = R.id.appBarMain;
      AppBarLayout appBarMain = rootView.findViewById(id);
      if (appBarMain == null) {
        break missingId;
      }

      id = R.id.bottomNavMain;
      BottomNavigationView bottomNavMain = rootView.findViewById(id);
      if (bottomNavMain == null) {
        break missingId;
      }

      id = R.id.constraintChatMain;
      ConstraintLayout constraintChatMain = rootView.findViewById(id);
      if (constraintChatMain == null) {
        break missingId;
      }

      id = R.id.containerRadioMain;
      CoordinatorLayout containerRadioMain = rootView.findViewById(id);
      if (containerRadioMain == null) {
        break missingId;
      }

      id = R.id.coordinatorChatMain;
      CoordinatorLayout coordinatorChatMain = rootView.findViewById(id);
      if (coordinatorChatMain == null) {
        break missingId;
      }

      // Resource ids written with underscores map to camel-case fields, e.g. coordinator_main
      // becomes coordinatorMain.
      id = R.id.coordinator_main;
      CoordinatorLayout coordinatorMain = rootView.findViewById(id);
      if (coordinatorMain == null) {
        break missingId;
      }

      // Not a lookup: the root is the drawer, so a root of another type fails here with
      // ClassCastException, not the NullPointerException below.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAuxMain;
      View viewAuxMain = rootView.findViewById(id);
      if (viewAuxMain == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and drawerLayout end up as the
      // same instance.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarMain, bottomNavMain,
          constraintChatMain, containerRadioMain, coordinatorChatMain, coordinatorMain,
          drawerLayout, fragmentContainer, mainContent, toolbar, viewAuxMain);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, making the message
    // readable. For example, a missing bottom navigation yields a name ending in id/bottomNavMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
