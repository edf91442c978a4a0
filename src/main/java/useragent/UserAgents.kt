package useragent

/** UserAgentCatalog under the names the Kotlin sections import it by. */
typealias UserAgents = UserAgentCatalog

typealias UserAgentList = UserAgentCatalog
