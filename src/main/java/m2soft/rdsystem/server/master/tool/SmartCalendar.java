/*
 * Works out calendar layout facts for Gregorian months, with months indexed 0 to 11 and weekdays 0
 * to 6 starting at Sunday, which also indexes days. calcFirstOfMonth builds on CalcJanuaryFirst,
 * which counts weekday shifts since 1582 plus leap days. numberRowsNeeded adds the month length to
 * that offset to size a week grid. Years before 1582 and months outside 0 to 11 give -1, and an
 * instance only records the current year and a month numbered 1 to 12.
 */
package m2soft.rdsystem.server.master.tool;

import java.util.Calendar;

public class SmartCalendar
{
	static final int FEBRUARY = 1;
	static String[] days = {
		"일", "월", "화", "수", "목", "금", "토"};
	static String[] months = {
		"January", "February", "March", "April", "May", "June",
		"July", "August", "September", "October", "November", "December"};
	static int[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	int year = 0;
	int month = 0;
	 
	public SmartCalendar(){
                Calendar cal = Calendar.getInstance();
                year =cal.get(Calendar.YEAR);
                int monthIndex = cal.get(Calendar.MONTH);
                // Calendar.MONTH is zero-based, so adding one gives 1 to 12, unlike the static
                // methods, which take 0 to 11.
                month =monthIndex+1;
	}
        
        
	public String toString()
	{
		return year + " " + month ;
	}
 
	public static int numberRowsNeeded(
		int year, int month)
	{
		if ((year < 1582) ||
			(month < 0) || (month > 11)) return -1;
		int firstDay = calcFirstOfMonth(year, month);
		// February with 28 days starting on Sunday
		if ((month == FEBRUARY) &&
			(firstDay == 0) && (! isLeapYear(year)))
			return 4;
		int numCells =
			firstDay + daysInMonth[month];
		if ((month == FEBRUARY) && isLeapYear(year))
		{
			numCells++;
		}
		// A 31-day month starting on Friday (5) needs 36 cells and so 6 rows; one starting on
		// Sunday needs 31 cells and so 5.
		return numCells <= 35 ? 5 : 6;
	}
 
	public static int calcFirstOfMonth(
		int year, int month)
	{
		if ((year < 1582) ||
			(month < 0) || (month > 11)) return -1;
		int firstDay =
			CalcJanuaryFirst(year);
		// j = 0...11
		for (int j=0; j<month; j++)
		{
			firstDay += daysInMonth[j];
		}
		if ((month > FEBRUARY) &&
			isLeapYear(year))
		{
			++firstDay;
		}
		// For March 2004: January first is 4, adding 31 and 28 gives 63, the leap day makes 64,
		// and 64 % 7 is 1.
		return firstDay % 7;
	}
 
	public static boolean isLeapYear(int year)
	{
		// Century years are leap only when divisible by 400, so 2000 is leap and 1900 is not.
		if (year % 100 == 0)
		{
			return
				year % 400 == 0;
		} 
		else
		{
			return
				year % 4 == 0;
		}
	}
 
	static int CalcJanuaryFirst(int year)
	{
		if (year < 1582) return -1;
		// A common year shifts the weekday by one because 365 % 7 is 1, and each earlier leap day
		// adds one more. For 2004, (5 + 422 + 102) % 7 is 4.
		return (5 + (year - 1582) +
			calcLeapYears(year)) % 7;
	}
 
	private static int calcLeapYears(int year)
	{
		if (year < 1582) return -1;
		// Counts leap years from 1582 up to but not including year, since only those move January
		// first; 2004 gives 105 - 5 + 2 = 102.
		int leapYears = (year - 1581) / 4;
		int hundreds = (year - 1501) / 100;
		leapYears -= hundreds;
		int fourHundreds = (year - 1201) / 400;
		leapYears += fourHundreds;
		return leapYears;
	}
 
	public static void main(String[] args)
	{
		int year = 2004;
		for (int i=0; i<12; i++)
		{
			int rows =
				numberRowsNeeded(year, i);
                        
			int first =
				calcFirstOfMonth(year, i);
			System.out.println(year + " " + (i+1)+"월 : "  +
				rows + " " + days[first]);
		}
                
                for(int i=2000; i<2020; i++){
                    if(isLeapYear(i)){
                        System.out.println(i+" 윤년");
                    }
                }
                
                SmartCalendar cal = new SmartCalendar();
                System.out.println("cal="+cal);
                
	}
}
