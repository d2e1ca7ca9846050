/*
 * Inflates or wraps the fragment_social layout and holds typed references to its root, a
 * SwipeRefreshLayout and a WebView. Both inflate overloads end in bind, which looks up each
 * required child by ID and either builds the holder or throws a NullPointerException naming the
 * first ID not found. The root must be a CoordinatorLayout, and it is exposed twice: through
 * getRoot and as the coordinatorLayout field.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.peldavo.vivaradio.R;

public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a child view: bind casts the root and passes the same object here and into rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webview1;

  private FragmentSocialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull WebView webview1) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webview1 = webview1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout attributes produce no layout parameters,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent only supplies
    // layout parameters and the view is added by hand below. A true attachToParent with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this block.
    // The id left behind names the first missing view: a layout without webview1 passes the first
    // check and exits at the second with id equal to R.id.webview1.
    missingId: {
      // Throws ClassCastException if the root is not a CoordinatorLayout, before any child is
      // looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webview1;
      WebView webview1 = rootView.findViewById(id);
      if (webview1 == null) {
        break missingId;
      }

      return new FragmentSocialBinding((CoordinatorLayout) rootView, coordinatorLayout,
          swipeRefreshLayout, webview1);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
