package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Memory state of the server: free, max and total bytes.</b> <br>
 ******************************************************************************/
public class MemoryEvent extends RDEvent
{
	static final long serialVersionUID = 1794311536260468851L;	// Serial id
	long free = 0L;
	long max = 0L;
	long total = 0L;

  public MemoryEvent(Object src, long free, long max, long total)
  {
    super(src);
    this.free = free;
    this.max = max;
    this.total = total;
  }

  public String toString()
  {
    return "MemoryEvent: free=" + free + ", max=" + max + ", total=" + total;
  }
}
