package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Listens for the events that have no listener of their own.</b> <br>
 ******************************************************************************/
public interface RDListener
{
  void eventOccurred(RDEvent event) throws Exception;
}
