package app.dao;

import app.dto.ControlledSiteDto;
import i1.k_2;
import i1.q_2;
import n1.f_2;

/**
 * Binding positions 1 to 4 follow id, time, url and favicon in c().
 */
public final class ControlledSiteInsertAdapter extends k_2 {
    public ControlledSiteInsertAdapter(q_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // nullif stores NULL for an id of 0, and OR IGNORE skips a conflicting row without raising
        // an error.
        return "INSERT OR IGNORE INTO `controlled_site` (`id`,`time`,`url`,`favicon`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object entity) {
        ControlledSiteDto controlledSiteDto = (ControlledSiteDto) entity;
        statement.u0(1, controlledSiteDto.getId());
        statement.u0(2, controlledSiteDto.getTime());
        if (controlledSiteDto.getUrl() == null) {
            statement.T(3);
        } else {
            statement.B(3, controlledSiteDto.getUrl());
        }
        if (controlledSiteDto.getFavicon() == null) {
            statement.T(4);
        } else {
            statement.B(4, controlledSiteDto.getFavicon());
        }
    }
}
