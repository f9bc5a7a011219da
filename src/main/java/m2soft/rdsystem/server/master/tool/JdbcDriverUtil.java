/*
 * Helpers for JDBC driver class names and for pushing database settings to the master. They split
 * the configured driver names into an array, add a name only when no case-insensitive match
 * exists, pick a driver whose name contains the vendor part of a jdbc URL, and check a charset
 * list. updateToServer sends a DBProperties through MasterManager, and addToDriverList builds a
 * larger copy instead of changing the array passed in.
 */
package m2soft.rdsystem.server.master.tool;

import java.util.StringTokenizer;

import m2soft.rdsystem.server.master.manager.MasterManager;
import m2soft.rdsystem.server.master.properties.DBProperties;
import m2soft.rdsystem.server.master.properties.DBUnitProperties;

public class JdbcDriverUtil {

    /**
     * StringTokenizer's default delimiters split on spaces, tabs and line breaks, so "a.Driver
     * b.Driver" gives two entries and a blank string gives an empty array.
     */
    public static String[] getDriverList(DBProperties dbp){
        String drivers = dbp.getDriverNames();        
        StringTokenizer tokens = new StringTokenizer(drivers);

        String [] driverList = new String[tokens.countTokens()];
        int i = 0;
        while(tokens.hasMoreElements()){
            driverList[i++] = tokens.nextToken(); 
        }
        return driverList;
    }
    
	/**
	 * Returns the array unchanged when it is null or already holds str, ignoring case and outer
	 * spaces. Otherwise it returns a copy one element longer with the untrimmed str at the end.
	 * str must not be null.
	 */
	public static String[] addToDriverList(String[] drivers, String str)
	{
		int i = 0;
		if (drivers != null && (containedInDriverList(drivers, str) == false))
		{
			String[] temp = new String[drivers.length + 1];
			for (i = 0; i < drivers.length; i++)
			{
				temp[i] = drivers[i];
			}
			temp[drivers.length] = str;
			drivers = temp;
		}
		
		return drivers;
	}
	
	/**
	 * Only str is trimmed before the case-insensitive comparison, so a stored entry with
	 * surrounding spaces never matches.
	 */
	public static boolean containedInDriverList(String[] drivers, String str)
	{
		String test = str.toLowerCase().trim();
		if (drivers != null){
			for(int i = 0; i < drivers.length; i++){
				if(drivers[i].toLowerCase().equals(test))
					return true;
			}
			return false;
		}else{
			return false;
		}
	}

	public static String getDriverClassName(String url, String[] drivers)
	{
		String dbKind = "";
		String driverName = "";
		int inx = 0;
		int subinx = 0;
		if (url == null)
			url = "";
		
		//Since jdbc:<dbvendor>
		inx = url.indexOf("jdbc:");
		if (inx != -1)
		{
			subinx = url.indexOf(":", (inx + 5));
			if (subinx != -1)
			{
				dbKind = url.substring(inx + 5, subinx);
			}
		}
		
		for (int i = 0; i < drivers.length; i++)
		{
			driverName = drivers[i];
			if (dbKind.length() > 0 && driverName.indexOf(dbKind) != -1)
			{
				return driverName;
			}
		}
		return "";
		
		
	}
	
	/**
	 * The comparison ignores case and trims only the looked-up charset; a null array or null
	 * charset throws.
	 */
	public static boolean containedInCharSet(String[] charsets, String charset)
	{
		for (int i = 0; i < charsets.length; i++)
		{
			if (charsets[i].toUpperCase().equals(charset.toUpperCase().trim()))
			{
				return true;
			}
			
		}
		
		return false;
	}
	
	
	/**
	 * A disconnected unit at index dNum forces an update even when updated is false; a negative
	 * dNum skips that check. The settings go to the master only when an update is due and no error
	 * was flagged. The reload and cipher flags are stored on dbp first, so they travel with it.
	 */
	public static boolean updateToServer(MasterManager master, DBProperties dbp, int dNum, boolean updated, boolean errorOccured, boolean encrypt, boolean reloadProperty)
	{
		boolean debug = false;
		boolean success = true;
		if(dNum >= 0){
			try
			{
				DBUnitProperties dbup = dbp.getDBUnitProperties(dNum);
				if (dbup.isConnected() == false)	//Note that previous DBUnit(dNum) was disconnected
				{
					updated = true;
				}
			}catch(NullPointerException ne){
				ne.printStackTrace();
				success = false;
			}
		}
		
		
		//try to server(Virtual client) 
		try
		{
			if (updated && !errorOccured)
			{
				dbp.setImmediatelyReloading(reloadProperty);
				dbp.setCipheredSaveMode(encrypt);
				master.updateDBProperties(dbp);
				updated = false;
			}
			else
			{
				errorOccured = false;
				updated = false;
			}
		}
		catch (Exception e)
		{
			updated = false;
			success = false;
			e.printStackTrace();
		}
		
		
		if (debug)
		{
			System.out.println("=======Current dbUnitProperties (Client)=========");
			for (int i = 0; i < dbp.getDBUnitCount(); i++)
			{
				DBUnitProperties dbunitp = dbp.getDBUnits()[i];
				String serviceName = dbunitp.getDBServiceName();
				String url = dbunitp.getConnectionUrl();
				String user = dbunitp.getUser();
				String pass = dbunitp.getPassword();
				int max = dbunitp.getMaxConnection();
				String characset = dbunitp.getCharacterEncoding();
				
				System.out.println();
				System.out.println("index: "+i);
				System.out.println("serviceName: " + serviceName);
				System.out.println("connectionUrl: " + url);
				System.out.println("userName: " + user);
				System.out.println("password: " + pass);
				System.out.println("maxconn: " + max);
				System.out.println("charset: " + characset);
				System.out.println("encrypt: " + encrypt);
				System.out.println();
				
			}
			System.out.println("-------------------------------------------------");
			
		}
		
		return success;
		
	}
	
	
	
}
