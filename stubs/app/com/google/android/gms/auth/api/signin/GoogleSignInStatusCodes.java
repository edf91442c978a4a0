package com.google.android.gms.auth.api.signin;

/** Stand-in for Google sign-in's status codes (see GoogleSignIn): the one the stand-in answers. */
public final class GoogleSignInStatusCodes {

    /** The sign-in failed; the library's value. */
    public static final int SIGN_IN_FAILED = 12500;

    private GoogleSignInStatusCodes() {
    }
}
