package runtime;

public class FunctionReferenceImpl extends FunctionReferenceBase {
    public FunctionReferenceImpl(int i, Object obj, Class cls, String name, String signature) {
        super(i, obj, cls, name, signature);
    }

    /**
     * Without a receiver the reference is unbound, marked by NoReceiver.
     */
    public FunctionReferenceImpl(int i, Class cls, String name, String signature) {
        super(i, CallableReferenceBase.NoReceiver.INSTANCE, cls, name, signature);
    }
}
