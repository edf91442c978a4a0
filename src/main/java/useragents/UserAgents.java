package useragents;

import java.util.List;

import app.model.UserAgent;
import useragent.UserAgentCatalog;

/** The user-agent catalog under the name the incognito tabs page reads it by from Java. */
public final class UserAgents {
    public static final List<UserAgent> userAgents = UserAgentCatalog.userAgents;

    private UserAgents() {
    }
}
