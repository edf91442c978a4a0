/*
 * Wraps another ThreadFactory, optionally naming each new thread from a format and a shared
 * counter and optionally setting its daemon flag.
 */
package thread;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadNameFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String nameFormat;
    public final AtomicLong counter;
    public final Boolean daemon;

    public ThreadNameFactory(ThreadFactory backingThreadFactory, String nameFormat, AtomicLong count, Boolean daemon) {
        this.delegate = backingThreadFactory;
        this.nameFormat = nameFormat;
        this.counter = count;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        // With no format, the delegate's name is kept and the counter is left untouched.
        if (nameFormat != null) {
            // getAndIncrement gives each thread a distinct number even under concurrent calls; for
            // example, "worker-%d" with the counter at 5 names the thread worker-5 and leaves the
            // counter at 6. Locale.ROOT keeps the digits independent of the device locale.
            String name = String.format(Locale.ROOT, nameFormat, counter.getAndIncrement());
            thread.setName(name);
        }
        // A null flag keeps whatever daemon setting the delegate gave the thread.
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        return thread;
    }
}
