// Stand-in for Firebase Auth (not served here): the local signed-in user.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String providerId;

    FirebaseUser(String uid, String displayName, String providerId) {
        this.uid = uid;
        this.displayName = displayName;
        this.providerId = providerId;
    }

    public String getUid() { return uid; }

    public String getDisplayName() { return displayName; }

    /** The local user has no profile photo. */
    public Uri getPhotoUrl() { return null; }

    public String getProviderId() { return providerId; }
}
