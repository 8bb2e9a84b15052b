package com.dalrivel.rxbus;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus keyed by tag strings. A registered object receives the events of the tags its
 * {@link Subscribe} methods name; the subscriber indexes of the modules
 * (SubscriberIndexImpl$module) list those methods.
 */
public class RxBus {

    /**
     * Modules whose subscriber index is looked up; a module without an index is skipped.
     */
    private static final String[] MODULES = {
            "mobile", "libservice", "appuser", "appmessage", "apphome", "applive", "appgame"
    };

    private static volatile RxBus instance;

    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();
    private final Map<String, Object> stickyEvents = new ConcurrentHashMap<>();
    private final Map<Object, CompositeDisposable> subscriptions = new IdentityHashMap<>();
    private final List<SubscriberIndex> indexes = new ArrayList<>();

    private RxBus() {
        for (String module : MODULES) {
            try {
                Class<?> cls = Class.forName("com.dalrivel.rxbus.SubscriberIndexImpl$" + module);
                indexes.add((SubscriberIndex) cls.getDeclaredConstructor().newInstance());
            } catch (Exception ignored) {
                // this module has no subscriber index
            }
        }
    }

    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Subscribes every indexed method of the object (and of its superclasses) to its tag. Sticky
     * methods get the last sticky event of their tag at once.
     */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<SubscriberMethodInfo> methods = findMethods(subscriber.getClass());
        if (methods.isEmpty()) {
            return;
        }
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            if (subscriptions.containsKey(subscriber)) {
                return;
            }
            disposables = new CompositeDisposable();
            subscriptions.put(subscriber, disposables);
        }
        for (SubscriberMethodInfo method : methods) {
            Observable<Object> events = bus
                    .filter(e -> e.tag.equals(method.getTag()) && method.getType().isInstance(e.event))
                    .map(e -> e.event);
            if (method.isSticky()) {
                Object sticky = stickyEvents.get(method.getTag());
                if (sticky != null && method.getType().isInstance(sticky)) {
                    events = events.startWith(sticky);
                }
            }
            if (method.getMode() == ThreadMode.MAIN) {
                events = events.observeOn(AndroidSchedulers.mainThread());
            }
            disposables.add(events.subscribe(
                    event -> method.getListener().onCall(subscriber, event),
                    Throwable::printStackTrace));
        }
    }

    public void unregister(Object subscriber) {
        CompositeDisposable disposables;
        synchronized (subscriptions) {
            disposables = subscriptions.remove(subscriber);
        }
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Posts the tag itself as the event of that tag.
     */
    public void post(String tag) {
        post(tag, tag);
    }

    public void post(Object event, String tag) {
        if (event == null || tag == null) {
            return;
        }
        bus.onNext(new Event(tag, event));
    }

    /**
     * Posts the event and keeps it as the tag's sticky event, which sticky subscribers registered
     * later receive too.
     */
    public void postSticky(Object event, String tag) {
        if (event == null || tag == null) {
            return;
        }
        stickyEvents.put(tag, event);
        post(event, tag);
    }

    public void removeStickyEvent(Object event, String tag) {
        if (event == null || tag == null) {
            return;
        }
        stickyEvents.remove(tag, event);
    }

    /**
     * Events of the tag that are of the type, as they are posted.
     */
    <T> Observable<T> toObservable(Class<T> type, String tag) {
        return bus.filter(e -> e.tag.equals(tag) && type.isInstance(e.event))
                .map(e -> type.cast(e.event));
    }

    private List<SubscriberMethodInfo> findMethods(Class<?> cls) {
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (SubscriberIndex index : indexes) {
                SubscriberInfo info = index.readInfo(c);
                if (info != null && info.getMethods() != null) {
                    for (SubscriberMethodInfo method : info.getMethods()) {
                        methods.add(method);
                    }
                }
            }
        }
        return methods;
    }

    private static final class Event {
        final String tag;
        final Object event;

        Event(String tag, Object event) {
            this.tag = tag;
            this.event = event;
        }
    }
}
