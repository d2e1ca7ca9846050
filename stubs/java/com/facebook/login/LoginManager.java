// Stand-in for the Facebook SDK (not served here): logs the local user in, as if the Facebook login screen had returned at once.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class LoginManager {
    /** The request code the Facebook SDK uses for its login screen. */
    static final int LOGIN_REQUEST_CODE = 64206;
    private static final String EXTRA_TOKEN = "com.facebook.login.token";
    private static final String EXTRA_USER_ID = "com.facebook.login.user_id";
    private static final String EXTRA_PERMISSIONS = "com.facebook.login.permissions";
    private static LoginManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<CallbackManagerImpl> managers = Collections.newSetFromMap(new WeakHashMap<>());
    private final SecureRandom random = new SecureRandom();
    private final String userId = String.valueOf(100000000000000L + (long) (random.nextDouble() * 899999999999999L));
    private final String token = newToken();
    private AccessToken current;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    /**
     * Logs the process's local Facebook user in with the permissions; the result is posted on the main thread
     * to the login callbacks registered with registerCallback, as the login screen's activity result would be.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (activity == null) throw new FacebookException("Cannot log in without an activity");
        Set<String> granted = new HashSet<>(permissions == null ? Collections.<String>emptySet() : permissions);
        if (current != null) granted.addAll(current.getPermissions());
        final Intent data = new Intent()
                .putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_USER_ID, userId)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(granted));
        main.post(() -> {
            for (CallbackManagerImpl manager : new ArrayList<>(managers))
                manager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
        });
    }

    /** Makes the callback receive this manager's login results through the given CallbackManager. */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl))
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        CallbackManagerImpl manager = (CallbackManagerImpl) callbackManager;
        managers.add(manager);
        manager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
                callback.onError(new FacebookException("Login failed"));
            } else {
                current = new AccessToken(data.getStringExtra(EXTRA_TOKEN), data.getStringExtra(EXTRA_USER_ID),
                        new HashSet<>(data.getStringArrayListExtra(EXTRA_PERMISSIONS)));
                callback.onSuccess(new LoginResult(current));
            }
            return true;
        });
    }

    private String newToken() {
        StringBuilder token = new StringBuilder("EAA");
        for (int i = 0; i < 40; i++) token.append(Character.forDigit(random.nextInt(36), 36));
        return token.toString();
    }
}
