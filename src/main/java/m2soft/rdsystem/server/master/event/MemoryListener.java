package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Listens for the memory state of the server.</b> <br>
 ******************************************************************************/
public interface MemoryListener
{
  void memory(MemoryEvent memoryEvent) throws Exception;
}
