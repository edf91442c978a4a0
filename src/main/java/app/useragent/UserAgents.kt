package app.useragent

/** UserAgentCatalog under the name the anime and movies sections import it by. */
typealias UserAgents = useragent.UserAgentCatalog
