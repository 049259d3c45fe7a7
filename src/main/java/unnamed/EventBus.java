/*
 * Delivers typed events to the handlers registered for the event's class, running each handler on
 * the executor it subscribed with. Until flushPending() is called, dispatched events are held in
 * pendingEvents. flushPending() swaps that queue out under the lock and sets it to null, so later
 * dispatches go straight to subscribers, and then replays the held events in arrival order.
 * Subscribing, subscriber lookup and the queue check all synchronize on the bus.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements Subscriber, Publisher {

  // Maps each event type to its handlers and the executors they run on.
  public final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribers = new HashMap<>();
  public final Executor executor;
  // Events queued until flushPending() is called; null once flushed.
  public Queue<Event<?>> pendingEvents = new ArrayDeque<>();

  public EventBus(Executor executor) {
    this.executor = executor;
  }

  @Override
  public synchronized <T extends Object> void subscribe(Class<T> type, Executor executor0, EventHandler<? super T> subscriber) {
    Preconditions.checkNotNull(type);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(executor0);
    // The first subscription for a type creates its handler map; subscribing the same handler
    // again only replaces its executor.
    if (!this.subscribers.containsKey(type)) {
      this.subscribers.put(type, new ConcurrentHashMap<>());
    }
    this.subscribers.get(type).put((EventHandler<Object>) subscriber, executor0);
  }

  @Override
  public <T> void subscribe(Class<T> classHandle, EventHandler<? super T> subscriber) {
    this.subscribe(classHandle, this.executor, subscriber);
  }

  public void flushPending() {
    Queue queue0 = null;
    synchronized (this) {
      // Only the first flush finds a queue; later calls see null and do nothing.
      if (pendingEvents != null) {
        queue0 = pendingEvents;
        pendingEvents = null;
      }
    }
    if (queue0 != null) {
      for (Object event: (Queue)queue0) {
        // pendingEvents is already null at this point, so dispatchEvent delivers each replayed
        // event instead of queueing it again.
        dispatchEvent((Event)event);
      }
    }
  }

  public static void notifySubscriber(Map.Entry subscriberAndExecutor, Event event) {
    ((EventHandler)subscriberAndExecutor.getKey()).register(event);
  }

  public final synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(Event<?> event) {
    Map<EventHandler<Object>, Executor> subscribers0 = this.subscribers.get(event.getType());
    if (subscribers0 == null) {
      return Collections.emptySet();
    }
    return subscribers0.entrySet();
  }

  public void dispatchEvent(Event<?> event) {
    Preconditions.checkNotNull(event);
    synchronized (this) {
      // Checking and adding under the lock keeps an event from landing in a queue that
      // flushPending has already taken.
      Queue pendingEvents0 = pendingEvents;
      if (pendingEvents0 != null) {
        pendingEvents0.add(event);
        return;
      }
    }
    // Delivery runs outside the lock, and each handler gets its own task on its executor, so
    // handlers of one event have no set order.
    for (Map.Entry entry : this.getSubscribers(event)) {
      ((Executor) entry.getValue()).execute(() -> {notifySubscriber(entry, event);});
    }
  }
}
