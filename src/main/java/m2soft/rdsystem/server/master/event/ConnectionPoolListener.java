package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Listens for connections leased from and released to the pool.</b> <br>
 ******************************************************************************/
public interface ConnectionPoolListener
{
	void leased(ConnectionPoolEvent connectionPoolEvent) throws Exception;

	void released(ConnectionPoolEvent connectionPoolEvent) throws Exception;
}
