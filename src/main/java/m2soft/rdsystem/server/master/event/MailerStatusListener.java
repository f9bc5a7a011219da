/*
 * Declares callbacks for the two mail outcomes: sent for success and fail for failure. Either one
 * may throw to its caller.
 */
package m2soft.rdsystem.server.master.event;

/*******************************************************************************
 * <b>Listens for mails sent or failed.</b> <br>
 ******************************************************************************/
public interface MailerStatusListener
{
	void sent(MailerStatusEvent mailerStatusEvent) throws Exception;

	void fail(MailerStatusEvent mailerStatusEvent) throws Exception;
}
