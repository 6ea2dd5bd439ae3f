/*
 * Keeps one process-wide table from topic to listeners and fans each broadcast out to the
 * listeners of its topic. A listener can register for several topics at once and should unregister
 * the same topics before it goes away, since the table holds it until then.
 */
package com.fentavel.kindergarten.event;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands received messages to the listeners registered for their topic.
 */
public class MessageBroadcaster {

    /**
     * A concurrent map with copy-on-write lists lets register and unregister run while broadcast
     * iterates; the loop walks a snapshot, so a listener added mid-broadcast first hears the next
     * message.
     */
    private static final Map<String, List<ChatRecordView>> listeners = new ConcurrentHashMap<>();

    public static void register(ChatRecordView listener, String[] topics) {
        for (String topic : topics) {
            List<ChatRecordView> list = listeners.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>());
            // Duplicates are skipped, so registering twice for a topic still gives one call per
            // message.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public static void unregister(ChatRecordView listener, String[] topics) {
        for (String topic : topics) {
            List<ChatRecordView> list = listeners.get(topic);
            if (list != null) {
                // An emptied list stays in the map, and a topic never registered is ignored.
                list.remove(listener);
            }
        }
    }

    /**
     * Calls each listener of the topic on the calling thread; a topic nobody listens to is dropped.
     */
    public static void broadcast(String topic, int messageId, int status, Object data) {
        List<ChatRecordView> list = listeners.get(topic);
        if (list != null) {
            for (ChatRecordView listener : list) {
                listener.onMessageReceived(topic, messageId, status, data);
            }
        }
    }
}
