package animation;

/**
 * Told when an animation that AnimatorCallbackAdapter listens to starts and ends.
 */
public interface AnimationCallback {
    void onStart();

    void onEnd();
}
