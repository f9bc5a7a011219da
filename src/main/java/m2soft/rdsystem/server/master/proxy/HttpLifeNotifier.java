/*
 * A thread that keeps a login alive by sending an HttpLifeCommand through a ProtocolHandler every
 * intervalMs (10 seconds by default). Each round checks whether the proxy has stopped, sleeps, and
 * then sends a fresh command built from the handler's current id and stream id. A failed send is
 * ignored, so only stopNotification or a proxy stop ends the loop. stopNotification sets the flag
 * and interrupts the thread, which cuts the current sleep short.
 */
package m2soft.rdsystem.server.master.proxy;

import java.io.IOException;

import m2soft.rdsystem.server.master.event.Command;
import m2soft.rdsystem.server.master.event.HttpLifeCommand;

public class HttpLifeNotifier extends Thread
{
    public static boolean debug = false;

    /**
     * Written by stopNotification, possibly from another thread, and checked before and after each
     * sleep.
     */
    boolean stop = false;

    ProtocolHandler protocolHandler = null;
    int intervalMs = 10 * 1000; // default is 10sec.
    String lifeName = null;

    public HttpLifeNotifier(ProtocolHandler protocolHandler)
    {
	// Builds a notifier with no life name and the 10-second interval.
	this(null, protocolHandler, 10 * 1000);
    }

    public HttpLifeNotifier(String lifeName, ProtocolHandler protocolHandler)
    {
	this(lifeName, protocolHandler, 10 * 1000);
    }

    public HttpLifeNotifier(String lifeName, ProtocolHandler protocolHandler, int intervalMs)
    {
	this.lifeName = lifeName;
	this.protocolHandler = protocolHandler;
	this.intervalMs = intervalMs;

	if (debug)
	    System.out.println("HttpLifeNotifier: <init>: lifeName=" + lifeName + ",handler=" + protocolHandler + ",ms="
		    + intervalMs);
    }

    public String getLifeName()
    {
	return lifeName;
    }

    public void setLifeName(String lifeName)
    {
	this.lifeName = lifeName;
    }

    public int getIntervalMs()
    {
	return intervalMs;
    }

    public void setIntervalMs(int intervalMs)
    {
	// Takes effect at the next sleep; a sleep already running keeps its old length.
	this.intervalMs = intervalMs;
    }

    public ProtocolHandler getProtocolHandler()
    {
	return protocolHandler;
    }

    public void stopNotification()
    {
	if (debug)
	    System.out.println("HttpLifeNotification: stopNotification()");

	stop = true;
	// The interrupt wakes run from its sleep, so it stops without waiting out the interval.
	this.interrupt();
    }

    public void run()
    {
	if (debug)
	    System.out.println("HttpLifeNotifier: run(): start http life notifier.");

	while (!stop)
	{
	    // A stopped proxy ends the loop through the same flag that stopNotification sets.
	    if (protocolHandler.isProxyStop())
	    {
		stopNotification();
	    }

	    if (stop)
		break;

	    try
	    {
		Thread.sleep(intervalMs);
	    } catch (Exception e)
	    {
		// An interrupt without stop only shortens this wait; the life command is still sent after
		// it.
		System.out.println("HttpLifeNotifier: run: sleep interrupted");
	    }

	    if (stop)
		break;

	    if (protocolHandler != null)
	    {
		// Rebuilt each round, so a stream id set after login is picked up.
		Command cmd = new HttpLifeCommand(protocolHandler.getId(), protocolHandler.getStreamId());
		try
		{
		    if (debug)
			System.out.println("HttpLifeNotifier: run: send HttpLfeCommand. cmd=" + cmd);

		    protocolHandler.sendCommand(cmd);
		} catch (IOException e)
		{
		    if (debug)
			e.printStackTrace();
		}
	    }
	}

	if (debug)
	    System.out.println("HttpLifeNotifier: run: thread stop");
    }
}
