/*
 * Binds the dialog_main layout. Inflate inflates it, and bind collects the Button, ProgressBar and
 * WebView under a CoordinatorLayout root, or throws with the first missing ID's resource name. The
 * root is stored twice, as the value of getRoot and as coordinatorDialogMain.
 */
package com.peldavo.vivaradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.peldavo.vivaradio.R;

/**
 * The binding class for the "dialog_main.xml" layout file.
 */
public final class DialogMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final Button buttonCerrarDialogMain;
    @NonNull
    public final CoordinatorLayout coordinatorDialogMain;
    @NonNull
    public final ProgressBar progressbarDialogMain;
    @NonNull
    public final WebView webviewMain;
    /**
     * Private; bind is the only caller and passes the same cast root for rootView and
     * coordinatorDialogMain.
     */
    private DialogMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button buttonCerrarDialogMain,
            @NonNull CoordinatorLayout coordinatorDialogMain,
            @NonNull ProgressBar progressbarDialogMain, @NonNull WebView webviewMain) {
        this.rootView = rootView;
        this.buttonCerrarDialogMain = buttonCerrarDialogMain;
        this.coordinatorDialogMain = coordinatorDialogMain;
        this.progressbarDialogMain = progressbarDialogMain;
        this.webviewMain = webviewMain;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so root is the inflated layout; with true, LayoutInflater would return
        // parent. A null parent with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMainBinding bind(@NonNull View rootView) {
        int id;
        // Any break jumps past the return to the exception below, with id naming the view that was
        // not found.
        missingId: {
            id = R.id.button_cerrar_dialog_main;
            Button buttonCerrarDialogMain = rootView.findViewById(id);
            if (buttonCerrarDialogMain == null) {
                break missingId;
            }

            // The root itself, cast rather than looked up. A root that is not a CoordinatorLayout
            // throws ClassCastException here, after the button check but before the progress bar
            // lookup.
            CoordinatorLayout coordinatorDialogMain = (CoordinatorLayout) rootView;

            id = R.id.progressbar_dialog_main;
            ProgressBar progressbarDialogMain = rootView.findViewById(id);
            if (progressbarDialogMain == null) {
                break missingId;
            }

            id = R.id.webview_main;
            WebView webviewMain = rootView.findViewById(id);
            if (webviewMain == null) {
                break missingId;
            }

            return new DialogMainBinding((CoordinatorLayout) rootView, buttonCerrarDialogMain,
                    coordinatorDialogMain, progressbarDialogMain, webviewMain);
        }
        // Example: a layout without webview_main passes the first two lookups and breaks with id
        // set to R.id.webview_main, so the message carries that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
