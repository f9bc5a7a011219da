/*
 * Serializable snapshot of the running JVM plus server settings. The constructor copies JVM system
 * properties into fields when the object is created, so a copy received after serialization
 * describes the JVM that built it, not the reader's JVM. Server values (version, type, port,
 * license user count, feature flags, customer name, cab path) start at defaults and are filled in
 * afterwards through setters. The getters return the fields as stored.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;
import java.util.Properties;

public class ServerInformation implements Serializable
{
	static final long serialVersionUID = 2802030769331914755L; 

	String server_version = null;
	String server_ability_memo = null;
	
	String classpath = null;
	String java_vm_version = null;
	String java_vm_vendor = null;
	String java_vm_name = null;
	String user_dir = null;
	String os_name = null;
	String java_runtime_version = null;
	String os_version = null;
	String file_encoding = null;
	String java_home = null;
	String user_country = null;
	String user_language = null;
	String java_version = null;

	String[] serverUpdateFetchInfo = null;
	String cabPath = null;
	
    int serverPort = 0;
    int type = 0;
    /**
     * This is -1 until setLicenseUser is called, which keeps it apart from an explicit count of 0.
     */
    int usercount = -1;
    
    /**
     * These feature flags default to false until their setters run; isUseScheddule reads the
     * schedule flag.
     */
    boolean smsSupport;
    boolean schedule;
    boolean isLite;
    boolean isUnicode;
    
    boolean useInzent = false;
    
	String user_license_name = null;
	
	public ServerInformation()
	{
		// The values are read once here, so later changes to system properties do not show up in
		// this object.
		Properties props = System.getProperties();
		
		this.java_vm_version = props.getProperty("java.vm.version");
		this.java_vm_vendor = props.getProperty("java.vm.vendor");
		this.java_vm_name = props.getProperty("java.vm.name");
		this.user_dir = props.getProperty("user.dir");
		this.os_name = props.getProperty("os.name");
		this.java_runtime_version = props.getProperty("java.runtime.version");
		this.os_version = props.getProperty("os.version");
		this.file_encoding = props.getProperty("file.encoding");
		// Joins the application and boot class paths with ';'. A property that is absent is
		// concatenated as the text null, giving for example 'app.jar;null'.
		this.classpath = props.getProperty("java.class.path") + ";" +  props.getProperty("sun.boot.class.path");
		
		// add rd.classloader.path
		if(props.getProperty("rd.classloader.path") != null) this.classpath = this.classpath + ";" + props.getProperty("rd.classloader.path");
		
		this.java_home = props.getProperty("java.home");
		this.java_version = props.getProperty("java.version");
		this.user_country = props.getProperty("user.country");
		this.user_language = props.getProperty("user.language");		
	}
	
	/**
	 * The server version stays null until this is called.
	 */
	public void setServerVersion(String serverVersion)
	{
		this.server_version = serverVersion;
	}
	public String getServerVersion()
	{
		return server_version;
	}
	
	public String getClasspath()
	{
		return classpath;
	}

	public String getJavaVmVersion()
	{
		return java_vm_version;
	}

	public String getJavaVmVendor()
	{
		return java_vm_vendor;
	}

	public String getJavaVmName()
	{
		return java_vm_name;
	}

	public String getUserDir()
	{
		return user_dir;
	}

	public String getOsName()
	{
		return os_name;
	}

	public String getJavaRuntimeVersion()
	{
		return java_runtime_version;
	}

	public String getOsVersion()
	{
		return os_version;
	}

	public String getFileEncoding()
	{
		return file_encoding;
	}

	public String getJavaHome()
	{
		return java_home;
	}
	
	public String getUserCountry()
	{
		return user_country;
	}
	
	public String getUserLanguage()
	{
		return user_language;
	}
	
	public String getJavaVersion()
	{
		return java_version;
	}
    
    public void setServerType(int type)
    {
    	this.type = type;
    }
    
    public int getServerType()
    {
    	return type;
    }
    
    /**
     * The port is 0 until it is set, and any int is stored without a range check.
     */
    public void setServerServicePort(int port)
    {
    	this.serverPort = port;
    }
    
    public int getServerServicePort()
    {
    	return serverPort;
    }
	
    public void setLicenseUser(int usercount)
    {
    	this.usercount = usercount;
    }
    
    public int getLicenseUser()
    {
    	return usercount;
    }
    
    public boolean isSupportSMS()
    {
    	return smsSupport;
    }
    
    public void setSupportSMS(boolean support)
    {
    	this.smsSupport = support;
    }
    
    public boolean isUseScheddule()
    {
    	return schedule;
    }
	
    public void setUseSchedule(boolean schedule)
    {
    	this.schedule = schedule;
    }
    
    public boolean isLiteVersion()
    {
    	return isLite;
    }
    
    public void setLiteVersion(boolean isLite)
    {
    	this.isLite = isLite;
    }
    
    public boolean isUnicodeVersion()
    {
    	return isUnicode;
    }
    
    public void setUnicodeVersion(boolean isUnicode)
    {
    	this.isUnicode = isUnicode;
    }
	
	/**
	 * The customer name is kept in user_license_name and is null until setCustomerName runs.
	 */
	public String getCustomerName()
	{
		return user_license_name;
	}
	
	public void setCustomerName(String customname)
	{
		user_license_name = customname;
	}
	
	/**
	 * The flag defaults to false and is changed only by setUseInzent.
	 */
	public boolean isUseInzent()
	{
		return this.useInzent;
	}
	
	public void setUseInzent(boolean useInzent)
	{
		this.useInzent = useInzent;
	}
	
	public String getCabPath()
	{
		return cabPath;
	}

	public void setCabPath(String contextPath)
	{
		cabPath = contextPath;
	}	
}
