/*
 * Declares the one callback an error listener implements. errorOccurred receives the event and may
 * throw any exception to its caller.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Listens for error events.</b> <br>
 ******************************************************************************/
public interface ErrorListener
{
  void errorOccurred(ErrorEvent errorEvent) throws Exception;
}
