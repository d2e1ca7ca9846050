/*
 * Wraps the root of the content_scrolling layout in a ViewBinding that exposes only getRoot, since
 * bind looks up no child views.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldavo.vivaradio.R;

/**
 * The binding class for the "content_scrolling.xml" layout file.
 */
public final class ContentScrollingBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    private ContentScrollingBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand below, so root is the layout itself and never the
        // parent. Parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.content_scrolling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentScrollingBinding bind(@NonNull View rootView) {
        // This is the only check, so any non-null view is accepted whatever layout it came from.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ContentScrollingBinding(rootView);
    }
}
