package m2soft.rdsystem.server.master.service;

import java.util.Enumeration;
import java.util.Hashtable;

import m2soft.rdsystem.server.master.event.HttpLifeCommand;

/**
 * Background thread that expires idle HTTP event streams. Streams are registered by id in the
 * static streams table through put. setLive keeps a stream alive by renewing its HttpLifeInfo when
 * an HttpLifeCommand arrives, and sweep closes a stream once its idle time exceeds maxSleepTime.
 * run calls sweep every intervalMs until stopManager sets stop and interrupts the sleep.
 */
public class HttpLifeManager extends Thread {

    public static boolean debug = false;

    /**
     * Shared by every instance and by the static methods; Hashtable's own locking guards each
     * single call.
     */
    static Hashtable streams = new Hashtable();

    /**
     * In milliseconds. With the default 5000 ms interval, a stream that is the only expired one is
     * closed between 20 and about 25 seconds after its last renewal.
     */
    static long maxSleepTime = 20000;

    boolean stop = false;

    int intervalMs = 5000;

    public HttpLifeManager() {
        this(5000);
    }

    public HttpLifeManager(int intervalMs) {
        if (debug)
            System.out.println("HttpLifeManager: <init>: life manger thread creation. check ms=" + intervalMs + ", maxSleepTime=" + maxSleepTime);
        this.intervalMs = intervalMs;
    }

    public static long getMaxSleepTime() {
        return maxSleepTime;
    }

    public static void setMaxSleepTime(long max) {
        maxSleepTime = max;
    }

    /**
     * Removes at most one entry per call and returns straight after, so the enumeration is never
     * continued after the table changes. With three expired streams and the default interval, the
     * last one is closed on the third sweep, about 10 seconds after the first.
     */
    public static void sweep() {
        if (debug)
            System.out.println("HttpLifeManager: sweep: all handlers=" + MasterHttpHandler.getHandlerSize() + ", live streams size=" + streams.size());
        for (Enumeration keys = streams.keys(); keys.hasMoreElements();) {
            String key = (String) keys.nextElement();
            if (key == null) continue;
            HttpLifeInfo info = getHttpLifeInfo(key);
            // Hashtable rejects null values, so this branch covers a key removed between keys()
            // and get.
            if (info == null) {
                streams.remove(key);
                return;
            } else {
                if (info.isSweepTarget(maxSleepTime)) {
                    info.closeEventStream();
                    streams.remove(key);
                    return;
                }
            }
        }
    }

    public void run() {
        if (debug)
            System.out.println("HttpLifeManager: run(): life manager thread start");
        while (!stop) {
            try {
                // The thread sleeps first, so the first sweep runs one interval after start.
                Thread.sleep(intervalMs);
                if (stop) break;
                try {
                    // Throwables from sweep are caught so that one failing stream does not end the
                    // thread.
                    sweep();
                } catch (Throwable th) {
                    if (debug)
                        th.printStackTrace();
                }
            } catch (Exception e) {
                // The interrupt sent by stopManager lands here; the loop then sees stop and exits.
                if (debug)
                    System.out.println("HttpLifeManager: run: exception: " + e);
            }
        }
        if (debug)
            System.out.println("HttpLifeManager: run: thread ending");
    }

    /**
     * The new interval takes effect after the current sleep ends.
     */
    public void setIntervalMs(int intervalMs) {
        if (debug)
            System.out.println("HttpLifeManager: setIntervalMs: ms=" + intervalMs);
        this.intervalMs = intervalMs;
    }

    public void stopManager() {
        if (debug)
            System.out.println("HttpLifeManager: stopManager()");
        stop = true;
        this.interrupt();
    }
    public static void put(String streamId, HttpLifeInfo info) {
        if (debug)
            System.out.println("HttpLifeManager: put: streamId=" + streamId + ",info=" + info);
        streams.put(streamId, info);
    }

    public static HttpLifeInfo getHttpLifeInfo(String streamId) {
        return (HttpLifeInfo) streams.get(streamId);
    }

    public static boolean hasHttpLifeInfo(String streamId) {
        HttpLifeInfo info = getHttpLifeInfo(streamId);
        if (info == null) return false;
        else return true;
    }

    public static void setLive(HttpLifeCommand cmd) {
        if (debug)
            System.out.println("HttpLifeManager: setLive: cmd=" + cmd);
        String masterId = cmd.getId();
        String streamId = cmd.getStreamId();
        // An unknown stream id is ignored; setLive never creates an entry, so only put registers
        // streams.
        if (hasHttpLifeInfo(streamId)) {
            HttpLifeInfo info = getHttpLifeInfo(streamId);
            info.renew();
        } else {
            if (debug)
                System.out.println("HttpLifeManager: setLive: info not found for masterId=" + masterId + ",streamId=" + streamId);
        }
    }

    public void finallize() {
        stopManager();
    }
}
