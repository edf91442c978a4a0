package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;

/**
 * Stand-in for Google sign-in (com.google.android.gms:play-services-auth), whose service, Google
 * Play services, is not here: only the members the app calls. The sign-in request is answered by
 * SignInHubActivity, which signs in the account that the setting google.signin.account
 * names, or fails with SIGN_IN_FAILED when it names none. The signed-in account is remembered on
 * this machine until signOut, as Play services would.
 */
public final class GoogleSignIn {

    static final String PREFERENCES = "google_sign_in";
    static final String EXTRA_ID = "googleSignInId";
    static final String EXTRA_EMAIL = "googleSignInEmail";
    static final String EXTRA_STATUS = "googleSignInStatus";

    private GoogleSignIn() {
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Activity activity, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    @NonNull
    public static GoogleSignInClient getClient(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account that a sign-in answered with, or the sign-in's failure as an ApiException. */
    @NonNull
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)));
        }
        int status = data.getIntExtra(EXTRA_STATUS, GoogleSignInStatusCodes.SIGN_IN_FAILED);
        String id = data.getStringExtra(EXTRA_ID);
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (status != 0 || id == null || email == null) {
            return Tasks.forException(new ApiException(new Status(status)));
        }
        return Tasks.forResult(account(id, email));
    }

    /** The account signed in on this machine, or null. */
    @Nullable
    public static GoogleSignInAccount getLastSignedInAccount(@NonNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(EXTRA_ID, null);
        String email = preferences.getString(EXTRA_EMAIL, null);
        return id != null && email != null ? account(id, email) : null;
    }

    static GoogleSignInAccount account(String id, String email) {
        // The library's own factory: id, id token, email, display name, given and family name,
        // photo, expiry (seconds), obfuscated identifier, granted scopes.
        return GoogleSignInAccount.zaa(id, null, email, null, null, null, null, Long.MAX_VALUE / 1000, id, new HashSet<>());
    }
}
