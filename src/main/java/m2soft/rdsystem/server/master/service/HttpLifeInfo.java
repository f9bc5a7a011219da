/*
 * Records when an event stream was created and when it was last renewed, so HttpLifeManager can
 * close streams that stop renewing. renew moves lastTime to now, and isSweepTarget compares the
 * time since then against a limit. closeEventStream unregisters and closes the attached handler,
 * if there is one.
 */
package m2soft.rdsystem.server.master.service;

public class HttpLifeInfo {

    public static boolean debug = false;

    String masterId = null; //RDMaster's id

    String streamId = null; //event stream's id

    long firstTime = 0; //first life record time

    long lastTime = 0; //last refreshed time

    MasterHttpHandler handler = null;//exist when http event requirer exists

    public HttpLifeInfo(String streamId, MasterHttpHandler handler) {
        // The master id stays null in this form.
        this(streamId, null, handler);
    }

    public HttpLifeInfo(String streamId, String masterId, MasterHttpHandler handler) {
        this.streamId = streamId;
        this.masterId = masterId;
        this.handler = handler;
        this.firstTime = System.currentTimeMillis();
        this.lastTime = firstTime;
    }

    public long getFirstTime() {
        return this.firstTime;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public void renew() {
        if (debug)
            System.out.println("HttpLifeInfo: renew: masterId=" + masterId + ",streamId=" + streamId);
        this.lastTime = System.currentTimeMillis();
    }

    public long getElapsedTime() {
        long now = System.currentTimeMillis();
        long elapsedTime = now - lastTime;
        return elapsedTime;
    }

    /**
     * The test is strict and measures from lastTime, not firstTime: with a 20000 ms limit, a
     * stream idle exactly 20000 ms is kept and one idle 20001 ms is swept.
     */
    public boolean isSweepTarget(long maxSleepTime) {
        long elapsedTime = getElapsedTime(); //in milli seconds
        if (elapsedTime > maxSleepTime) {
            return true;
        }
        return false;
    }

    public void closeEventStream() {
        if (debug)
            System.out.println("HttpLifeInfo: closeEventStream(): masterId=" + masterId + ",streamId=" + streamId);
        if (handler != null) {
            // The handler is removed from the static registry before it is closed.
            MasterHttpHandler.removeHandler(handler);
            handler.close();
        } else
            if (debug)
                System.out.println("HttpLifeInfo: closeEventStream: masterId=" + masterId + ",streamId=" + streamId);
    }

    public String getMasterId() {
        return this.masterId;
    }

    public String getStreamId() {
        return this.streamId;
    }
}
