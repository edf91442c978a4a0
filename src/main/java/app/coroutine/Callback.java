package app.coroutine;

/**
 * Runs once an animation of the view helpers has ended.
 */
public interface Callback {
    void invoke();
}
