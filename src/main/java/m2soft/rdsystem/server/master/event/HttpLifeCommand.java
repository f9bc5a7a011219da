package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Tells the server that the http event stream of a client still lives.</b> <br>
 ******************************************************************************/
public class HttpLifeCommand extends Command
{
	static final long serialVersionUID = -3311470470843719546L;
	String id = null;		// Master client id

  public HttpLifeCommand(String id, String streamId)
  {
    super("http life");
    this.id = id;
    setStreamId(streamId);
  }

  public String getId()
  {
    return id;
  }

}
