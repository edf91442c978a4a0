package app.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.u_2
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A one-shot LiveData for events (finish, toast, refresh, ...): each value set reaches an observer
 * once, and is not delivered again when the observer starts anew.
 */
open class Event<T> : u_2<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Sends value from any thread; the observers get it on the main thread. */
    fun post(value: T) = postValue(value)
}
