package runtime;

/** LambdaBase under the short name that the shrunk code extends. */
public abstract class j_2<R> extends LambdaBase<R> {

    public j_2(int arity) {
        super(arity);
    }
}
