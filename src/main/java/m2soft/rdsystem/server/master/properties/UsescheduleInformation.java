/*
 * Serializable wrapper around one boolean that tells whether scheduling is used. The no-argument
 * constructor leaves it false, and the getter/setter pair reads and replaces it.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class UsescheduleInformation implements Serializable
{
	static final long serialVersionUID = -729129490073220746L;

	boolean isUseschedule = false;	
	
	public UsescheduleInformation()
	{
		
	}
	public UsescheduleInformation(boolean isUseschedule)
	{
		this.isUseschedule = isUseschedule;
	}
	
	public boolean getIsUseschedule()
	{
		return isUseschedule;
	}
	public void setIsUseschedule(boolean isUseschedule)
	{
		this.isUseschedule = isUseschedule;
	}
}
