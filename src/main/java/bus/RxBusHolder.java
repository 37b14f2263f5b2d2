package bus;

import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's one event bus.
 */
public class RxBusHolder {
    private static final RxBusHolder INSTANCE = new RxBusHolder();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscribers = new IdentityHashMap<>();

    public static RxBusHolder getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Subscribes every {@link RxBusSubscribe} method of the target, inherited ones included (the
     * framework's classes are not searched); an overridden method is subscribed once.
     */
    public synchronized void register(Object target) {
        if (subscribers.containsKey(target)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                RxBusSubscribe subscribe = method.getAnnotation(RxBusSubscribe.class);
                if (subscribe == null || method.getParameterTypes().length != 1
                        || !seen.add(method.getName() + method.getParameterTypes()[0].getName())) {
                    continue;
                }
                method.setAccessible(true);
                Class<?> type = method.getParameterTypes()[0];
                disposables.add(bus.ofType(type)
                        .observeOn(EventThread.getScheduler(subscribe.thread()))
                        .subscribe(event -> invoke(method, target, event)));
            }
        }
        subscribers.put(target, disposables);
    }

    public synchronized void unregister(Object target) {
        CompositeDisposable disposables = subscribers.remove(target);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private static void invoke(Method method, Object target, Object event) throws Exception {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
