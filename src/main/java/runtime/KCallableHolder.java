package runtime;

import core.KCallableRef;

/**
 * Exposes the callable reference held by a wrapping object.
 */
public interface KCallableHolder {

    KCallableRef<?> getKCallable();
}
