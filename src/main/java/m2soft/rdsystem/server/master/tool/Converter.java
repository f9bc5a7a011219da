/*
 * Turns strings into int, long and boolean values, returning 0 or false instead of throwing when
 * the text cannot be converted.
 */
package m2soft.rdsystem.server.master.tool;

public class Converter
{
    public static int toInt(String value)
    {
        try
        {
            int result = (new Integer(value)).intValue();
            return result;
        }
        catch (NumberFormatException nfe)
        {
            // Non-numeric, empty and null text all end here, so a result of 0 cannot be told apart
            // from a real zero.
            return 0;
        }
    }
    
    public static long toLong(String value)
    {
        try
        {
            long result = (new Long(value)).longValue();
            return result;
        }
        catch (NumberFormatException nfe)
        {
            return 0;
        }
    }    
    
    public static boolean toBoolean(String value)
    {
        try
        {
            // Matching ignores case, so "TRUE" and "True" give true; a null value throws on this
            // call and is caught below as false.
            String s = value.toLowerCase();
            if ( s.equals("true"))
            {
                return true;
            }
            else if ( s.equals("false"))
            {
                return false;
            }
            else
            {
                System.out.println("Unable to convert a given string to boolean.");    
                return false;
            } 
        }
        catch (NullPointerException nfe)
        {
            return false;
        }
    }    
    
}
