package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Interface indicates whether user is connected or disconnected.</b> <br>
 ******************************************************************************/
public interface UserStatusListener
{
	/**
	 * Both methods may throw any exception, and the dispatcher has to catch it.
	 */
	void connected(UserStatusEvent userStatusEvent) throws Exception;

	void disconnected(UserStatusEvent userStatusEvent) throws Exception;
}
