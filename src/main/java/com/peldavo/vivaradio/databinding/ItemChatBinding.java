/*
 * Inflates or wraps the item_chat layout: a CoordinatorLayout root with an ImageView and two
 * TextViews found by ID. Both inflate overloads end in bind, which resolves imageChat, textChat
 * and textNombreChat in that order. It builds the holder only when all three exist and otherwise
 * throws a NullPointerException naming the first missing ID.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.peldavo.vivaradio.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageChat;

  @NonNull
  public final TextView textChat;

  @NonNull
  public final TextView textNombreChat;

  private ItemChatBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageChat,
      @NonNull TextView textChat, @NonNull TextView textNombreChat) {
    this.rootView = rootView;
    this.imageChat = imageChat;
    this.textChat = textChat;
    this.textNombreChat = textNombreChat;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from its layout attributes and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent provides layout parameters only; addView
    // below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to that view: a layout lacking textChat stops at
    // the second step, so textNombreChat is never searched.
    missingId: {
      id = R.id.imageChat;
      ImageView imageChat = rootView.findViewById(id);
      if (imageChat == null) {
        break missingId;
      }

      id = R.id.textChat;
      TextView textChat = rootView.findViewById(id);
      if (textChat == null) {
        break missingId;
      }

      id = R.id.textNombreChat;
      TextView textNombreChat = rootView.findViewById(id);
      if (textNombreChat == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only when every child was found.
      return new ItemChatBinding((CoordinatorLayout) rootView, imageChat, textChat, textNombreChat);
    }
    // The full resource name of the first missing ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
