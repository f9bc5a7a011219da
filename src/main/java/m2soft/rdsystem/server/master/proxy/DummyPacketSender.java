/*
 * Keeps connections alive by sending DummyCommand packets when a socket has been idle too long.
 * Other code calls updateSyncSocketLastTime or updateAsyncSocketLastTime on real traffic. Once the
 * thread runs, it wakes every intervalMs, compares each last-activity time with now, and sends a
 * dummy on any channel idle for more than one interval. stopSender ends the loop, and so does any
 * exception from a send.
 */
package m2soft.rdsystem.server.master.proxy;

import m2soft.rdsystem.server.master.event.DummyCommand;

/**
 *  Dummy Packet Sender
 *
 */
public class DummyPacketSender extends Thread
{
	public static boolean debug = false;
	ProtocolHandler proxy = null;
	long intervalMs = 30000;
	
	boolean stop = false;
	/**
	 * Both times start at 0, so the first wake-up finds a huge gap and sends on each enabled
	 * channel.
	 */
	long syncSocketLastTime = 0;
	long asyncSocketLastTime = 0;
	/**
	 * When this is false, only the async channel gets dummies.
	 */
	boolean maintainSyncSocket = true;
	
	public DummyPacketSender(ProtocolHandler proxy, long intervalMs)
	{
		this(proxy, intervalMs, true);
	}
	public DummyPacketSender(ProtocolHandler proxy)
	{
		this(proxy,30000, true);
	}
	public DummyPacketSender(ProtocolHandler proxy, boolean maintainSyncSocket)
	{
		this(proxy,30000, maintainSyncSocket);
	}	
	public DummyPacketSender(ProtocolHandler proxy, long intervalMs, boolean maintainSyncSocket)
	{
		this.proxy = proxy;
		this.intervalMs = intervalMs;
		this.maintainSyncSocket = maintainSyncSocket;
		if(this.debug) System.out.println("DummyPacketSender: <init>: proxy=" + proxy 
				+ ",ms=" + intervalMs 
				+ ",keepSyncSocket=" + maintainSyncSocket);		
	}
	
	public void updateSyncSocketLastTime()
	{
		syncSocketLastTime = System.currentTimeMillis();
	}
	public void updateAsyncSocketLastTime()
	{
		asyncSocketLastTime = System.currentTimeMillis();
	}
	
	public long getIntervalMs()
	{
		return this.intervalMs;
	}
	
	public void setIntervalMs(long intervalMs)
	{
		this.intervalMs = intervalMs;
	}
	
	public void stopSender()
	{
		if(this.debug) System.out.println("DummyPacketSender: stopSender()");
		this.stop = true;
		// The interrupt cuts the sleep short; run swallows that interruption, then sees stop and
		// exits.
		this.interrupt();
	}
	
	public void run()
	{
		if(this.debug) System.out.println("DummyPacketSender: run(): start. intervalMs=" + intervalMs);
		long now = 0;
		while(!stop)
		{
			try
			{
				if(!stop)
				{
					// wait
					try
					{
						Thread.sleep(this.intervalMs);
					}
					catch(Exception ie)
					{
						if(this.debug) System.out.println("DummyPacketSender: run: sleep interrupted");
					}

					if(!stop)
					{
						if(proxy != null)
						{
							// send dummy command!
							now = System.currentTimeMillis();
							long sync_gap = now - syncSocketLastTime;
							long async_gap = now - asyncSocketLastTime;
							
							if(maintainSyncSocket)
							{
								// A channel can stay silent for almost two intervals. With 30000
								// ms, activity at 5000 and a wake at 30000 give a gap of 25000, so
								// nothing is sent and the dummy waits for the wake at 60000.
								if(sync_gap > this.intervalMs)
								{
									if(this.debug) System.out.println("try to send sync dummy");
									DummyCommand dummy = new DummyCommand();
									proxy.sendSyncCommand(dummy);
								}
							}
							if(async_gap > this.intervalMs)
							{
								if(this.debug) System.out.println("try to send async dummy");
								DummyCommand dummy = new DummyCommand();
								proxy.sendCommand(dummy);
							}
						}
						else
						{
							if(this.debug) System.out.println("DummyPacketSender: run(): proxy is null");
						}						
					}
					else break;
				}
				else    break;    // end of thread
			}
			catch(Exception e)
			{
				// A failed send is not retried: the thread ends, and a new sender is needed to
				// resume keep-alive.
				if(this.debug) System.out.println("DummyPacketSender: run(): " + e.getMessage());
				stop = true;
				break;
			}
		}
		
		if(this.debug) System.out.println("DummyPacketSender: run: thread stop");
	}
}
