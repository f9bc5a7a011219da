/*
 * Adds an update server URL and a save-mode flag to ReportDesignerProperties.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class UpgradeProperties extends ReportDesignerProperties implements Serializable 
{
	static final long serialVersionUID = -9221026355333981020L;

	String updateServerURL = null;
	
	/**
	 * One flag backs both modes, and ciphered is its negation. By default (false)
	 * isCipheredSaveMode returns true, and setCipheredSaveMode(true) stores plainSaveMode = false.
	 */
	boolean plainSaveMode;
	
	public UpgradeProperties() 
	{}
	
	public String getUpdateServerURL() 
	{
		return updateServerURL;
	}

	public void setUpdateServerURL(String updateServerURL) 
	{
		this.updateServerURL = updateServerURL;
	}
	
	public void setPlainSaveMode(boolean plainSaveMode)
	{
		this.plainSaveMode = plainSaveMode;
	}
	
	public boolean isPlainSaveMode()
	{
		return this.plainSaveMode;
	}
	
	public boolean isCipheredSaveMode()
	{
		return !this.plainSaveMode;
	}

	public void setCipheredSaveMode(boolean cipheredSaveMode)
	{
		this.plainSaveMode = !cipheredSaveMode;
	}	
}
