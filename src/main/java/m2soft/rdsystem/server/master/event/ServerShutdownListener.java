/*
 * Callback contract for code told of a server shutdown through a ServerShutdownEvent; the method
 * declares no checked exceptions.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Listens for server shutdown.</b> <br>
 ******************************************************************************/
public interface ServerShutdownListener
{
	void serverShutdown(ServerShutdownEvent serverShutdownEvent);
}
