/*
 * Declares one SettingsDto read, a Flow of all of them, and an insert written as a Kotlin suspend
 * function.
 */
package app.dao;

import app.dto.SettingsDto;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RecentItemStore {
  SettingsDto get();
  Flow<List<SettingsDto>> observeAll();
  Object insert(SettingsDto item, Continuation<? super Unit> continuation);
}
