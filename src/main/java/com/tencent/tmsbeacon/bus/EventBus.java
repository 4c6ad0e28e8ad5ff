/*
 * Delivers BusEvent objects to listeners registered per integer channel. Every published event is
 * also kept as a sticky event, so later subscribers receive that history when they subscribe. post
 * hands the work to TaskExecutor, while postSticky records and dispatches on the calling thread.
 * Each channel has its own lock object, taken first; the shared lock is then held only briefly to
 * read or create entries in the three SparseArrays. Listener exceptions are caught and logged, so
 * one failing listener does not stop delivery to the rest.
 */
package com.tencent.tmsbeacon.bus;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.tencent.tmsbeacon.base.util.BeaconLog;
import com.tencent.tmsbeacon.executor.BeaconReporter;
import com.tencent.tmsbeacon.executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventBus {
    private final Object lock = new Object();

    /**
     * Ensures only the first listener failure in the bus's lifetime is sent to BeaconReporter;
     * later failures are only logged.
     */
    private AtomicBoolean errorReported = new AtomicBoolean(false);

    private final SparseArray<List<EventListener>> listeners = new SparseArray<>();
    private final SparseArray<List<BusEvent>> stickyEvents = new SparseArray<>();
    /**
     * Gains one lock object for each channel ever used and is never cleared, so a channel keeps
     * the same monitor for the life of the process.
     */
    private final SparseArray<Object> channelLocks = new SparseArray<>();

    private static volatile EventBus instance;

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * Creating the lock under the shared lock ensures two threads asking for a new channel get the
     * same object, so they actually exclude each other.
     */
    private Object getChannelLock(int channel) {
        synchronized (lock) {
            Object channelLock = channelLocks.get(channel);
            if (channelLock == null) {
                channelLock = new Object();
                channelLocks.put(channel, channelLock);
            }

            return channelLock;
        }
    }

    private List<EventListener> getListeners(int channel) {
        List<EventListener> list;
        synchronized (lock) {
            list = listeners.get(channel);
        }
        // An empty list is returned as null, so callers need only one check before iterating.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list;
    }

    /**
     * 在任务线程中执行 postSticky(BusEvent)
     */
    public void post(@NonNull final BusEvent event) {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                postSticky(event);
            }
        });
    }

    public void postSticky(@NonNull BusEvent event) {
        // The channel lock is held across both storing and dispatch, so a concurrent subscribe on
        // this channel either replays the event or receives it through dispatch, never both and
        // never neither.
        synchronized (getChannelLock(event.channel)) {
            // The stored copy shares the same params map, so changes made to that map after
            // posting show up in later replays.
            BusEvent sticky = new BusEvent(event.channel, event.params);
            List<BusEvent> events;
            synchronized (lock) {
                events = stickyEvents.get(sticky.channel);
                if (events == null) {
                    events = new ArrayList<>();
                    stickyEvents.put(sticky.channel, events);
                }
            }
            events.add(sticky);
            dispatchEvent(event);
        }
    }

    public void subscribe(int channel, EventListener listener) {
        synchronized (getChannelLock(channel)) {
            List<EventListener> list;
            synchronized (lock) {
                list = listeners.get(channel);
                if (list == null) {
                    list = new ArrayList<>();
                    listeners.put(channel, list);
                }
            }

            // A duplicate registration is ignored, replay included, so repeated subscribe calls
            // never deliver the sticky history to a listener twice.
            if (list.contains(listener)) {
                return;
            }
            list.add(listener);

            List<BusEvent> events;
            synchronized (lock) {
                events = stickyEvents.get(channel);
            }
            if (events == null) {
                return;
            }

            // Replays in posting order and only to the new listener. For example, if A and then B
            // were posted earlier, this listener gets A then B, and existing listeners get
            // nothing.
            Iterator<BusEvent> iterator = events.iterator();
            while (iterator.hasNext()) {
                BusEvent event = iterator.next();
                try {
                    listener.onEvent(event);
                } catch (Throwable t) {
                    BeaconLog.logThrowable(t);
                }
            }
            // 这两个通道的粘性事件投递后即移除
            if (channel == 6 || channel == 12) {
                // Runs while this channel's lock is already held; Java monitors are reentrant, so
                // the nested lock in removeSticky does not block.
                removeSticky(channel);
            }
        }
    }

    public void removeSticky(int channel) {
        synchronized (getChannelLock(channel)) {
            synchronized (lock) {
                stickyEvents.remove(channel);
            }
        }
    }

    /**
     * 进行事件的广播及分发
     */
    private void dispatchEvent(BusEvent event) {
        onEventPosted(event);
        // This is the same lock postSticky already holds, so re-entering succeeds. Iterating under
        // it keeps subscribe from adding to the list in the middle of the loop.
        synchronized (getChannelLock(event.channel)) {
            List<EventListener> list = getListeners(event.channel);
            if (list == null) {
                return;
            }
            Iterator<EventListener> iterator = list.iterator();
            while (iterator.hasNext()) {
                EventListener listener = iterator.next();
                try {
                    listener.onEvent(event);
                } catch (Throwable t) {
                    BeaconLog.logThrowable(t);
                    boolean success = errorReported.compareAndSet(false, true);
                    if (success) {
                        BeaconReporter.getInstance().reportError("512", "dispatchEvent error", t);
                    }
                }
            }
        }
    }

    @SuppressWarnings("unused")
    private void onEventPosted(BusEvent event) {
    }

    private EventBus() {
    }
}
