package m2soft.rdsystem.server.master.event;

import java.io.Serializable;

/*******************************************************************************
 * <b>Base of every command sent from the proxy to the master service.</b> <br>
 ******************************************************************************/
public class Command implements Serializable
{
	static final long serialVersionUID = 3551187436307209544L;	// Serial id
	String commandName = null;		// Command name
	String streamId = null;			// Event stream of the http channel

  public Command(String commandName)
  {
    this.commandName = commandName;
  }

  public String getCommandName()
  {
    return commandName;
  }

  public String getStreamId()
  {
    return streamId;
  }

  public void setStreamId(String streamId)
  {
    this.streamId = streamId;
  }

  public String toString()
  {
    return commandName;
  }
}
