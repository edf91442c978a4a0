package app.dao;

import i1.k_2;
import i1.q_2;
import n1.f_2;
import app.dto.SettingsDto;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class SettingsUpdateAdapter extends k_2 {
  public SettingsUpdateAdapter(final q_2 database) {
    super(database);
  }

  @Override
  public final String c() {
    return "UPDATE OR ABORT `settings` SET `id` = ?,`email` = ?,`accountNumber` = ?,`searchEngine` = ?,`blockAds` = ?,`blockTracking` = ?,`blockPopups` = ?,`storeHistoryDays` = ?,`closeIncognitoTabs` = ?,`lastHistoryRemoval` = ?,`lastAnimeSync` = ?,`lastNewsSync` = ?,`saveOpenedTasOnExit` = ?,`userAgent` = ?,`darkMode` = ?,`zoomLevel` = ?,`enableWebRtc` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(final f_2 statement, final Object o) {
    final SettingsDto entity = (SettingsDto) o;
    statement.u0(1, entity.getId());
    if (entity.getEmail() == null) {
      statement.T(2);
    } else {
      statement.B(2, entity.getEmail());
    }
    if (entity.getAccountNumber() == null) {
      statement.T(3);
    } else {
      statement.B(3, entity.getAccountNumber());
    }
    if (entity.getSearchEngine() == null) {
      statement.T(4);
    } else {
      statement.B(4, entity.getSearchEngine());
    }
    // Booleans are written as 1 or 0, and reads treat any nonzero value as true.
    final int _tmp = entity.getBlockAds() ? 1 : 0;
    statement.u0(5, _tmp);
    final int _tmp_1 = entity.getBlockTracking() ? 1 : 0;
    statement.u0(6, _tmp_1);
    final int _tmp_2 = entity.getBlockPopups() ? 1 : 0;
    statement.u0(7, _tmp_2);
    statement.u0(8, entity.getStoreHistoryDays());
    final int _tmp_3 = entity.getCloseIncognitoTabs() ? 1 : 0;
    statement.u0(9, _tmp_3);
    statement.u0(10, entity.getLastHistoryRemoval());
    statement.u0(11, entity.getLastAnimeSync());
    statement.u0(12, entity.getLastNewsSync());
    final int _tmp_4 = entity.getSaveOpenedTasOnExit() ? 1 : 0;
    statement.u0(13, _tmp_4);
    if (entity.getUserAgent() == null) {
      statement.T(14);
    } else {
      statement.B(14, entity.getUserAgent());
    }
    final int _tmp_5 = entity.getDarkMode() ? 1 : 0;
    statement.u0(15, _tmp_5);
    statement.u0(16, entity.getZoomLevel());
    final int _tmp_6 = entity.getEnableWebRtc() ? 1 : 0;
    statement.u0(17, _tmp_6);
    // WHERE clause id
    statement.u0(18, entity.getId());
  }
}
