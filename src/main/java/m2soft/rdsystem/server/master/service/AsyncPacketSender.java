/*
 * Sends queued RDEvent objects over a DataOutputStream on the sender's own thread. The constructor
 * starts that thread at once. sendPacket appends events to the vector v, and run keeps calling
 * asyncSend, which waits for events and writes each one through sendBytes as a length-prefixed
 * serialized frame. When the queue stays empty for about ten seconds, a DummyEvent is written
 * instead. Any IOException ends the loop through stopSender, which also tells the data source to
 * stop sending.
 */
package m2soft.rdsystem.server.master.service;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import m2soft.rdsystem.server.master.event.DummyEvent;
import m2soft.rdsystem.server.master.event.RDEvent;

public class AsyncPacketSender implements Runnable {

    public static boolean debug = false;

    DataOutputStream out = null;

    boolean stop = false;

    /**
     * Number copied from masterSerial; used only in debug output.
     */
    long serial = 0;

    static long masterSerial = 0;

    /**
     * Starts with capacity 500 and grows by 100; sendPacket caps its size at 200.
     */
    Vector v = new Vector(500, 100);

    AsyncSenderSwitch asyncSenderSwitch = null;

    AsyncPacketSenderDataSource dataSource = null;

    public AsyncPacketSender(
        AsyncPacketSenderDataSource dataSource,
        AsyncSenderSwitch asyncSenderSwitch,
        DataOutputStream out) {
        // The counter is copied before it is advanced, so the first sender gets 0.
        this.serial = masterSerial;
        masterSerial++;
        if (debug)
            System.out.println("AsyncPacketSender: <init>: serial=" + this.serial + ", dataSource=" + dataSource);

        this.dataSource = dataSource;
        this.asyncSenderSwitch = asyncSenderSwitch;
        this.out = out;

        // The thread starts only after every field is assigned, so run sees the stream and the
        // data source.
        Thread t = new Thread(this, "RDServer AsyncPacketSender");
        t.start();
    }

    /**
     * stop sender.
     */
    public void stopSender() {
        if (debug)
            System.out.println("AsyncPacketSender: stopSender(): serial=" + this.serial + ", handler=" + this.dataSource);

        // Setting stop makes asyncSend leave its wait loop and makes run exit at its next check.
        stop = true;
        if (dataSource != null) {
            dataSource.stopSendingPacket();
        }
    }

    /**
     * thread run for sender.
     */
    public void run() {
        if (debug)
            System.out.println("AsyncPacketSender: run(): serial=" + serial);
        while (!stop) {
            try {
                asyncSend();
            } catch (Exception e) {
                if (debug)
                    e.printStackTrace();
                if (debug)
                    System.out.println("AsyncPacketSender: run: serial=" + serial + ", exception: " + e.getMessage());
                // A failed write ends this sender for good; resuming needs a new
                // AsyncPacketSender.
                stopSender();
                break;
            }
        }
        if (debug)
            System.out.println("AsyncPacketSender: run: ending vector sender thread.");
    }

    /**
     * asynchronous packet sending
     */
    protected synchronized void asyncSend() throws IOException {
        int size = 0;
        long loop = 0;
        // Polls every 100 ms while holding this object's lock; sendPacket still works meanwhile
        // because it relies only on the Vector's own locking.
        while (v.size() <= 0) {
            loop++;
            if (stop) {
                return;
            }
            try {
                if (debug)
                    System.out.println("AsyncPacketSender: asyncSend: sleep: serial=" + serial + ", loop=" + loop);
                Thread.sleep(100);
                // The DummyEvent goes out on the 101st empty poll, after about 10.1 seconds idle,
                // and the count then restarts.
                if (loop > 100) {
                    loop = 0;
                    sendBytes(new DummyEvent());
                }
            } catch (InterruptedException e) {
                if (debug)
                    System.out.println("AsyncPacketSend: asyncSend: serial=" + serial + ", wait interrupted: " + e);
            }
        }
        // Only events already queued at this point are drained; events added during the loop wait
        // for the next call. Each pass sends the head and then removes it, so a failed send leaves
        // that event at the front.
        size = v.size();
        for (int i = 0; i < size; i++) {
            RDEvent event = null;
            try {
                event = (RDEvent) v.elementAt(0);
            } catch (Exception e) {
                return;
            }
            sendBytes(event);
            try {
                v.removeElement(event);
            } catch (Exception e) {
                break;
            }
        }
    }

    /**
     * send bytes event.
     */
    protected synchronized void sendBytes(RDEvent event) throws IOException {
        // This local hides the field, so every frame carries 0 as its serial.
        int serial = 0;
        if (debug)
            System.out.println("AsyncPacketSender: sendBytes: try to send : " + event);
        // Frame layout is int 1, int serial, int byte length, then the Java-serialized event; a
        // 300-byte object goes out as 12 header bytes plus 300.
        out.writeInt(1);
        out.writeInt(serial);
        ByteArrayOutputStream m = new ByteArrayOutputStream();
        ObjectOutputStream mout = new ObjectOutputStream(m);
        mout.writeObject(event);
        mout.flush();
        mout.close();
        m.close();
        byte[] buf = m.toByteArray();
        out.writeInt(buf.length); //full message length
        out.write(buf);
        out.flush();
        if (debug)
            System.out.println("AsyncPacketSender: sendBytes: ok send packet: " + event.getClass().getName());
    }

    /**
     * queues an event for asynchronous sending.
     */
    protected void sendPacket(RDEvent event) throws IOException {
        // Once 200 events are queued, new ones are dropped, so the queue never grows beyond 200.
        if (v.size() < 200) { //do nothing if exceed max queue count
            if (debug)
                System.out.println("AsyncPacketSender: sendPacket: v.addElement: " + event.getClass().getName() + " " + event);
            v.addElement(event);
        } else {
            if (debug)
                System.out.println("AsyncPacketSender: sendPacket: 무시 " + event);
        }
    }

    public void finalize() throws Throwable {
        if (debug)
            System.out.println("AsyncPacketSender: finalize: serial=" + serial);
    }

}
