package di2;

import deps.ServiceDependencies;

/**
 * Joins the app context, repository and service dependency interfaces into one component type.
 */
public interface AppComponent extends AppContextProvider, AppDependencies, ServiceDependencies {
}
