/*
 * Saves and loads Settings through the settings DAO, mapping with SettingsMapper in both
 * directions. saveSettings is a suspend call written in Java form. loadSettings returns a flow
 * wrapped in SettingsFlow, and get reads the current value at once.
 */
package app.data;

import android.app.Application;

import com.tv.browser.open.common.model.Settings;
import com.tv.browser.open.database.AppDatabase;

import app.dto.SettingsMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class SettingsRepository implements app.repository.SettingsRepository {

    public final Application application;

    public SettingsRepository(Application application) {
        this.application = application;
    }

    @Override
    public Object saveSettings(Settings state, Continuation<? super Unit> $completion) {
        final Object o = AppDatabase.Companion.getInstance(application).getSettingsDao()
                .insert(SettingsMapper.toDto(state), $completion);
        // If the DAO suspended, its marker goes back so the caller waits for completion; otherwise
        // Unit means the insert has already finished.
        return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE;
    }

    @Override
    public Flow<Settings> loadSettings() {
        return new SettingsFlow(
                AppDatabase.Companion.getInstance(application).getSettingsDao().observeAll()
        );
    }

    @Override
    public Settings get() {
        return SettingsMapper.convertDto(AppDatabase.Companion.getInstance(application).getSettingsDao().get());
    }
}
