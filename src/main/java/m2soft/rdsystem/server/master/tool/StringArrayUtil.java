/*
 * String array helpers: sorting into a new array, naturally or with a comparator, exact membership
 * lookup, concatenation, and splitting entries on a " (SAP)" tag. getDemoPeriod reformats a
 * 17-character period string with slash separators. The array-producing helpers build fresh arrays
 * and leave their input in its original order.
 */
package m2soft.rdsystem.server.master.tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StringArrayUtil
{
    public static boolean debug = false;
    
	
	
	/**
	 * A null array, or a null element met during natural ordering, raises a NullPointerException
	 * that is caught, so the method returns null.
	 */
	public static String[] sort(String[] notSorted)
	{
		String[] ret = new String[1];
		try
		{
			List list = new ArrayList();
			for (int i = 0; i < notSorted.length; i++)
			{
				list.add(notSorted[i]);
			}
			Collections.sort(list);
			
			
			Object[] sorted = list.toArray();
			ret = new String[sorted.length];
			for (int i = 0; i < ret.length; i++)
			{
				ret[i] = (String)sorted[i];
			}
		}
		catch (NullPointerException e)
		{
			ret = null;
		}
		return ret;
	}
	
	/**
	 * Orders by comp instead of natural order; a null input array still gives null.
	 */
	public static String [] sort(String[] notSorted, Comparator comp)
	{
		String[] ret = new String[1];
		try
		{
			List list = new ArrayList();
			for (int i = 0; i < notSorted.length; i++)
			{
				list.add(notSorted[i]);
			}
			Collections.sort(list, comp);
			
			
			Object[] sorted = list.toArray();
			ret = new String[sorted.length];
			for (int i = 0; i < ret.length; i++)
			{
				ret[i] = (String)sorted[i];
			}
		}
		catch (NullPointerException e)
		{
			ret = null;
		}
		return ret;
	}
	
	/**
	 * Matching is exact and case-sensitive; a null array gives false, while a null element throws.
	 */
	public static boolean isExistGroup(String[] arrGroup, String newGroupName)
	{
		int size = 0;
		boolean ret = false;
		
		if (arrGroup != null)
		{
			size = arrGroup.length;
			for (int i = 0; i < size; i++)
			{
				if (arrGroup[i].equals(newGroupName))
				{
					ret = true;
					return ret;
				}
			}
		}
		return ret;
	}
	
	/**
	 * Both arrays must be non-null; entries of s1 come first, then those of s2.
	 */
	public static String[] merge(String[] s1, String[] s2)
	{
		String[] ret = new String [s1.length + s2.length];
		int idx = 0;
		
		
		for (int i = 0; i < s1.length; i++)
		{
			ret[idx] = s1[i];
			idx++;
		}
		
		for (int i = 0; i < s2.length; i++)
		{
			ret[idx] = s2[i];
			idx++;
		}
		
		return ret;
	}
	//keep only the entries tagged " (SAP)", with the tag removed
    public static String[] removeTag(String[] s)
    {
    	if (s == null)
    		return null;
    	
    	int idx = 0;
    	for (int i = 0; i < s.length; i++)
    	{
    		// Requiring an index above 0 means the tag must follow some text, so an entry starting
    		// with " (SAP)" is not counted.
    		if (s[i].indexOf(" (SAP)") > 0)
    		{
    			idx++;
    		}
    	}    	
    	
    	
    	String[] ret = new String[idx]; 
    	idx = 0;
    	for (int i = 0; i < s.length; i++)
    	{
    		if (s[i].indexOf(" (SAP)") > 0)
    		{
    			// "Orders (SAP)" becomes "Orders"; anything after the first tag is dropped too.
    			ret[idx] = s[i].substring(0, s[i].indexOf(" (SAP)"));
    			idx++;
    		}
    	}
    	
    	return ret;
    }
    
    //keep only the entries without the " (SAP)" tag
    public static String[] notSap(String[] s)
    {
    	if (s == null)
    		return null;
    	
    	int idx = 0;
    	for (int i = 0; i < s.length; i++)
    	{
    		if (s[i].indexOf(" (SAP)") > 0)
    		{
    			idx++;
    		}
    	}    	
    	
    	
    	String[] ret = new String[s.length - idx]; 
    	idx = 0;
    	for (int i = 0; i < s.length; i++)
    	{
    		if (s[i].indexOf(" (SAP)") < 0)
    		{
    			ret[idx] = s[i];
    			idx++;
    		}
    	}
    	
    	return ret;
    }
    
    
    /**
     * A 17-character input is split into parts of 4, 2, 7, 2 and 2 characters, so
     * "ABCDEFGHIJKLMNOPQ" becomes "ABCD/EF/GHIJKLM/NO/PQ". Any other length is returned unchanged,
     * and a null period throws.
     */
    public static String getDemoPeriod(String period)
    {
        if(period.length() != 17) {
            if(debug) {
                System.out.println("AboutClassPath: getDemoPeriod: Incorrect demo period string");
            }
            return period;
        }
        
        String del = "/";
        String value = null;
        
        StringBuffer buffer = new StringBuffer();
        value = period.substring(0, 4);
        buffer.append(value);
        
        buffer.append(del);
        
        value = period.substring(4, 6);
        buffer.append(value);
        
        buffer.append(del);
        
        value = period.substring(6, 13);
        buffer.append(value);
        
        buffer.append(del);
        
        value = period.substring(13, 15);
        buffer.append(value);
        
        buffer.append(del);
        
        value = period.substring(15, 17);
        buffer.append(value);        
        
        return buffer.toString();
    }
}
