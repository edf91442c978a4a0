/*
 * Runnable that calls retry on its MainViewModel, so a retry can be posted or scheduled as a task.
 */
package net.melroro;

public final class ReconnectRetryTask implements Runnable {
    public final MainViewModel owner;

    public ReconnectRetryTask(MainViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.retry();
    }
}
