package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for Google Play services' sign-in screen (see GoogleSignIn): it answers the sign-in
 * request at once. The setting google.signin.account (a system property) names the Google
 * account that signs in; the account id is derived from that address. Without the setting the
 * sign-in fails with SIGN_IN_FAILED.
 */
public final class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("google.signin.account", "").trim();
        Intent result = new Intent();
        if (email.isEmpty()) {
            result.putExtra(GoogleSignIn.EXTRA_STATUS, GoogleSignInStatusCodes.SIGN_IN_FAILED);
        } else {
            UUID uuid = UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
            String id = Long.toString(uuid.getMostSignificantBits() & Long.MAX_VALUE);
            result.putExtra(GoogleSignIn.EXTRA_STATUS, 0);
            result.putExtra(GoogleSignIn.EXTRA_ID, id);
            result.putExtra(GoogleSignIn.EXTRA_EMAIL, email);
            getSharedPreferences(GoogleSignIn.PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString(GoogleSignIn.EXTRA_ID, id)
                    .putString(GoogleSignIn.EXTRA_EMAIL, email)
                    .apply();
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
