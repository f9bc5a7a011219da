/*
 * Event holding a stream id; the fixed string "streamid" is passed as the event source, and
 * getStreamId returns the given id.
 */
package m2soft.rdsystem.server.master.event;

public class StreamIdEvent extends RDEvent
{
	static final long serialVersionUID = -6623718022134888234L;

	String streamId = null;
	
	public StreamIdEvent(String streamId)
	{
		super("streamid");
		this.streamId = streamId;
	}
	
	public String getStreamId()
	{
		return streamId;		
	}

}
