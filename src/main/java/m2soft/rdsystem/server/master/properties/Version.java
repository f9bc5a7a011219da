/*
 * Holds a three-part version as strings and joins them with dots in getFullVersion.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class Version implements Serializable
{
	static final long serialVersionUID = 6908169826960199465L;
	private String major = "0.0";
	private String minor = "0";
	private String buildNumber = "0";
	
	public String getFullVersion()
	{
		return new StringBuffer().append(this.major).append(".").append(this.minor).append(".").append(this.buildNumber).toString();
	}
	
	public String getMajorVersion()
	{
		return this.major;
	}
	public String getMinorVersion()
	{
		return this.minor;
	}
	public String getBuildNumber()
	{
		return this.buildNumber;
	}
	
	public void setMajorVersion(String major)
	{
		this.major = major;
	}
	public void setMinorVersion(String minor)
	{
		this.minor = minor;
	}
	public void setBuildNumber(String buildNumber)
	{
		this.buildNumber = buildNumber;
	}
}
