// Stand-in for Firebase Auth (not served here): a provider's proof of sign-in (provider id and token).
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    public String getProvider() { return provider; }
}
