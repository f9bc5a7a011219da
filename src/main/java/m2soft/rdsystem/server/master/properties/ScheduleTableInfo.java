/*
 * Mutable serializable record of a schedule table's name and its column and record counts, each
 * read and replaced through a getter/setter pair.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class ScheduleTableInfo implements Serializable 
{
	static final long serialVersionUID = -7880688817728931937L;
	
    /**
     * Five distinct public codes, 1 through 5, one for each table kind named by its constant.
     */
    public static final int SCUSER = 1;
    public static final int SCDIRECTORY = 2;
    public static final int SCFILEDESC = 3;
    public static final int SCHEDULE = 4;
    public static final int SCHEDULELIST = 5;
	
	/**
	 * The name starts null and the counts start at 0 until the constructor overwrites all three;
	 * the setters accept any value without checks.
	 */
	String name = null;
	int columnCount = 0;
	int recordCount = 0;
	
	public ScheduleTableInfo(String name, int columnCount, int recordCount )
	{
		this.name = name;
		this.columnCount = columnCount;
		this.recordCount = recordCount;
	}
	
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	
	public int getColumnCount()
	{
		return columnCount;
	}
	public void setColumnCount(int columnCount)
	{
		this.columnCount = columnCount;
	}
	
	public int getRecordCount()
	{
		return recordCount;
	}
	public void setRecordCount(int recordCount)
	{
		this.recordCount = recordCount;
	}
}
