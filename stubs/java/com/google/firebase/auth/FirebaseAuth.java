// Stand-in for Firebase Auth (not served here): signs a local user in from a provider's credential, for this process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private volatile FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() { return currentUser; }

    /** Signs in the user the credential stands for: the same provider account always gets the same uid. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (credential == null || credential.token == null || credential.token.isEmpty()) {
            source.setException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
            return source.getTask();
        }
        String uid = uid(credential.getProvider() + ":" + credential.token);
        final FirebaseUser user = new FirebaseUser(uid, "Usuario " + uid.substring(0, 5), credential.getProvider());
        currentUser = user;
        source.setResult(() -> user);
        return source.getTask();
    }

    /** 28 characters of a SHA-256 of the provider account, like Firebase's uids. */
    private static String uid(String account) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(account.getBytes(StandardCharsets.UTF_8));
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            StringBuilder uid = new StringBuilder(28);
            for (int i = 0; i < 28; i++) uid.append(chars.charAt((digest[i] & 0xff) % chars.length()));
            return uid.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
