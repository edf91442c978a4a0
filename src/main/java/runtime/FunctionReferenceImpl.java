/*
 * Function reference with flags fixed at 0. It is built either bound to a given receiver or,
 * without one, with CallableReference.NO_RECEIVER.
 */
package runtime;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public class FunctionReferenceImpl extends FunctionReference {
    public FunctionReferenceImpl(int i, Object obj, Class cls, String name, String signature) {
        super(i, obj, cls, name, signature, 0);
    }

    public FunctionReferenceImpl(int i, Class cls, String name, String signature) {
        super(i, CallableReference.NO_RECEIVER, cls, name, signature, 0);
    }
}
