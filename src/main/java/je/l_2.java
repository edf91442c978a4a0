package je;

import kotlin.jvm.functions.Function1;

/**
 * Function1 under the short name of the shrunk code, whose implementers write invoke as a.
 */
public interface l_2 extends Function1 {

    Object a(Object o);

    @Override
    default Object invoke(Object o) {
        return a(o);
    }
}
