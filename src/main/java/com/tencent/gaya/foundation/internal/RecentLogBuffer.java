/*
 * Keeps a bounded in-memory log of the most recent lines. post() stamps each line with a time and
 * level, then sends it as a message to a Handler. The Handler's looper thread appends it under a
 * lock and drops the oldest lines beyond capacity. snapshot() copies the lines newest-first under
 * the same lock and encodes the copy with LogEncoder outside it.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.WorkerThread;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Locale;

public class RecentLogBuffer {

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.CHINA);
    /**
     * Maximum number of lines kept; a 3001st line pushes out the oldest.
     */
    public int capacity = 3000;
    public final Object lock = new Object();
    public final LinkedList<String> lines = new LinkedList<>();

    // region Post

    public Handler handler;

    public class LogHandler extends Handler {
        public LogHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            // Message code 0 is the only handled code and matches the code used by post().
            switch (msg.what) {
                case 0: // append
                    RecentLogBuffer.appendFromHandler(RecentLogBuffer.this, (String) msg.obj);
                    break;
            }
        }
    }

    public static void appendFromHandler(final RecentLogBuffer buffer, final String line) {
        buffer.append(line);
    }

    // endregion
    // region Constructor & Configure

    public RecentLogBuffer() {
        if (null == handler) {
            // A dedicated thread means appends never run on the caller's thread.
            final HandlerThread handlerThread = new HandlerThread("open_c_log");
            handlerThread.start();
            handler = new LogHandler(handlerThread.getLooper());
        }
    }

    public RecentLogBuffer(final Looper looper) {
        if (null == handler) {
            handler = new LogHandler(looper);
        }
    }

    /**
     * No trimming happens here; a lower capacity takes effect at the next append, which then
     * removes as many old lines as needed.
     */
    public void setCapacity(final int capacity) {
        this.capacity = capacity;
    }

    // endregion
    // region Append & Snapshot

    public void post(final String level, final String text) {

        final String line = String.format("[%s][%s]%s",
            timeFormat.format(new Date()),
            level,
            text);

        // The line is formatted on the caller's thread, so its timestamp is the post time, not the
        // time it is appended.
        Message message = Message.obtain(handler, 0, line);
        message.sendToTarget();
    }

    @WorkerThread
    public final void append(final String line) {
        synchronized (lock) {
            lines.offerLast(line);

            // Over capacity: drop the oldest lines.
            while (lines.size() > capacity) {
                lines.removeFirst();
            }
        }
    }

    public byte[] snapshot() {
        final ArrayList<String> data = new ArrayList<>();
        synchronized (lock) {
            // Walks from the tail so the newest line comes first in the copy.
            for (ListIterator<String> it = lines.listIterator(lines.size()); it.hasPrevious(); ) {
                data.add(it.previous());
            }
        }
        // Encoding runs after the lock is released, so appends are not blocked during it.
        return LogEncoder.encode(data);
    }

    // endregion
}
