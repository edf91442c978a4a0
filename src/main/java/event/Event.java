package event;

/** The one-shot LiveData app.event.Event, under the name that some view models import. */
public class Event<T> extends app.event.Event<T> {
}
