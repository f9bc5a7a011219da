/*
 * Reports one mail outcome with its properties and an optional exception. The exception decides
 * the outcome: isException and toString both read it.
 */
package m2soft.rdsystem.server.master.event;

import java.util.Properties;

/*******************************************************************************
 * <b>Event raised when a mail is sent, or fails with an exception.</b> <br>
 ******************************************************************************/
public class MailerStatusEvent extends RDEvent
{
	static final long serialVersionUID = 2203456687140522364L;	// Serial id
	Properties p = null;
	Exception exception = null;

	public MailerStatusEvent(Object src, Properties p, Exception exception)
	{
		super(src);
		this.p = p;
		this.exception = exception;
	}

	/**
	 * A non-null exception marks a failed mail; null means the mail was sent.
	 */
	public boolean isException()
	{
		return exception != null;
	}

	public Properties getProperties()
	{
		return p;
	}

	public String toString()
	{
		// With no exception the text is "MailerStatusEvent: sent" followed by two spaces and the
		// properties. A failure puts the exception after "fail ".
		return "MailerStatusEvent: " + (isException() ? "fail " + exception : "sent ") + " " + p;
	}
}
