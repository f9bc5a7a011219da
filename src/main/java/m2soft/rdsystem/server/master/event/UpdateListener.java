/*
 * Callback contract for receivers of UpdateEvent notices; updated may throw any Exception, so
 * callers must catch or propagate it.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Listens for update events.</b> <br>
 ******************************************************************************/
public interface UpdateListener
{
  void updated(UpdateEvent updateEvent) throws Exception;
}
