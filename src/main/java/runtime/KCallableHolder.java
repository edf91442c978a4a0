/*
 * Contract for an object that exposes a Kotlin Function through getKCallable.
 */
package runtime;

import kotlin.Function;

public interface KCallableHolder {

    Function<?> getKCallable();
}
