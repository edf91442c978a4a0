/*
 * Serves Repository from Firebase Remote Config. load fetches and activates values, then passes
 * onSuccess to an e_2 completion listener; getAppVersion and getData read the activated
 * "remoteAppVersion" string and "remoteData" JSON.
 */
package app.source;

import com.google.firebase.firestore.core.e_2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tv.browser.open.common.model.Data;

import app.contract.Repository;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigSource implements Repository {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigSource(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final String getAppVersion() {
        String string = this.remoteConfig.getString("remoteAppVersion");
        Intrinsics.checkNotNullExpressionValue(string, "remoteConfig.getString(REMOTE_APP_VERSION_KEY)");
        return string;
    }

    @Override
    public final void load(Function0<Unit> onSuccess) {
        // getString reads only activated values, so reads made before this task completes see the
        // previously active config.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(new e_2(onSuccess, 4));
    }

    @Override
    public final Data getData() {
        String jsonString = this.remoteConfig.getString("remoteData");
        Intrinsics.checkNotNullExpressionValue(jsonString, "remoteConfig.getString(REMOTE_DATA_KEY)");
        // Gson returns null for an empty string, which the next check turns into an exception;
        // malformed JSON makes fromJson throw.
        Object parsed = new Gson().fromJson(jsonString, Data.class);
        Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(string, Data::class.java)");
        return (Data) parsed;
    }
}
