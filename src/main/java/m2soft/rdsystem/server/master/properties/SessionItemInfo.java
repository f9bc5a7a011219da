package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

public class SessionItemInfo implements Serializable 
{
	static final long serialVersionUID = 902897117217118016L;
	
	/**
	 * It is static, so every instance shares it and it is not written out when an instance is
	 * serialized.
	 */
	static long serialMaster = 0;
	
	String clientIp = null;
	long serialNumber = 0;
	long timeStamp = 0;
	long lastAccessTimeStamp = 0;
	
	static String SESSTIONSTRING_SEPERATOR = "@";
	
    /**
     * Uses a twelve-hour clock with an English AM/PM marker, so 14:05 prints as 02:05 PM.
     */
    static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
    
	public SessionItemInfo(String clientIp, long timeStamp, long serialNumber, long lastAccessStamp)
	{
		this.clientIp = clientIp;
		this.timeStamp = timeStamp;
		this.serialNumber = serialNumber;
		this.lastAccessTimeStamp = lastAccessStamp;
	}
	public String getSessionString()
	{
		return "" + clientIp + SESSTIONSTRING_SEPERATOR + timeStamp + SESSTIONSTRING_SEPERATOR + serialNumber;
	}
	public String getClientIp()
	{
		return clientIp;
	}
	public long getTimeStamp()
	{
		return timeStamp;
	}
	public long getSerialNumber()
	{
		return serialNumber;
	}
	
	public long getlastAccesstimeStamp()
	{
		return lastAccessTimeStamp;
	}
	
	public long getElapsedTime()
	{
		long elapsedTime = System.currentTimeMillis() - timeStamp;;
		return elapsedTime;
	}
	public SessionItemInfo(String clientIp_timeStamp_serialNumber, String seperator)
	{
		if(clientIp_timeStamp_serialNumber != null)
		{
			// parse
			StringTokenizer tokens = new StringTokenizer(clientIp_timeStamp_serialNumber, seperator);
			// Each pass consumes three tokens, so with more than three the last group wins. A
			// token count that is not a multiple of three makes nextToken throw
			// NoSuchElementException. A non-numeric timestamp or serial throws
			// NumberFormatException.
			while(tokens.hasMoreElements())
			{
				this.clientIp = tokens.nextToken();
				this.timeStamp = Long.parseLong(tokens.nextToken());
				this.serialNumber = Long.parseLong(tokens.nextToken());
			}
		}		
		// This is set even for null input, which leaves the IP null and both numbers 0.
		lastAccessTimeStamp = System.currentTimeMillis();
	}
	/**
	 * Returns an HTML description of this session.
	 * @return      String   the HTML string.
	 */
	public String toString() 
	{
		String html = "<html><body><table border=1 cellpadding=0 cellspacing=0>"
            + "<td><font size=5>ClientIp="+ getClientIp() 
			+ "<br>LastAccess=" + format.format(new Date(getlastAccesstimeStamp()))
            + "</td></table></body></html>";
        return html;		
	}
}
