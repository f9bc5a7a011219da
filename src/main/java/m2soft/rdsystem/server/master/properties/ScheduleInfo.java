/*
 * Records one schedule definition as plain strings. The constructor copies forty-nine positional
 * arguments into like-named fields, and each field has one getter that returns it unchanged. There
 * are no setters, and nothing is parsed, validated or cross-checked. The argument groups cover the
 * identity and template, the start date parts, and a launch type. They also cover one-time,
 * day-of-week and monthly timing, mail options, two start and end ranges, an every-minute value
 * and the owner.
 */
package m2soft.rdsystem.server.master.properties;

import java.io.Serializable;

public class ScheduleInfo implements Serializable{	
	static final long serialVersionUID = -4651496174908363581L;
	
	/**
	 * Every "" initializer here is overwritten in the constructor because it assigns each field,
	 * so a null argument makes the getter return null, not an empty string.
	 */
	String id = "";
	String scname = "";
	String schedulefile = "";
	String ocxtempletename = "";
	String refparaminx ="";
	String parameters = "";
	/**
	 * Start year, month, day and hour are kept as separate strings, and no combined date or time
	 * object is built.
	 */
	String start_yyyy="";
	String start_mm="";
	String start_dd="";
	String start_hh="";
	/**
	 * The once, dayofweek and everymonth groups below are all stored whatever launch_type holds;
	 * this class never picks between them.
	 */
	String launch_type = "";
	String once_yyyy = "";
	String once_mm = "";
	String once_dd = "";
	String once_hh = "";
	String once_minute = "";
	String dayofweek = "";
	String dayofweek_hours = "";
	String dayofweek_minute = "";
	/**
	 * The monthly group carries two timing sets, a day with an hour and minute, and a weekweek set
	 * with its own day of week, hours and minute, each stored independently.
	 */
	String everymonth_type = "";
	String everymonth_dd = "";
	String everymonth_hh = "";
	String everymonth_minute = "";
	String everymonth_weekweek = "";
	String everymonth_dayofweekweek = "";
	String everymonth_hoursofweekweek = "";
	String everymonth_minuteofweekweek  = "";
	String sendmail = "";
	String maillist = "";
	String refmaillist = "";
	String send_type = "";
	/**
	 * The s range has year, month and day only, while the e range adds hour and minute; the ts and
	 * te ranges each carry year, month, day and hour.
	 */
	String syear ="";
	String smonth ="";
	String sday ="";
	String eyear ="";
	String emonth ="";
	String eday ="";
	String ehour ="";
	String emin ="";
	String tsyear = "";
	String tsmonth = "";
	String tsday = "";
	String tshour = "";
	String teyear = "";
	String temonth = "";
	String teday = "";
	String tehour = "";
	String everymin = "";
	String owner = "";
	
	/**
	 * The parameter order matches the field declaration order. Because every parameter is a
	 * String, swapping two arguments still compiles and is stored silently, so callers must keep
	 * the positions exact.
	 */
	public ScheduleInfo(String id, String scname,			
			String schedulefile, String ocxtempletename, String refparaminx, String parameters, 
			String start_yyyy, String start_mm, String start_dd, String start_hh, 
			String launch_type, 
			String once_yyyy, String once_mm, String once_dd, String once_hh, String once_minute,
			String dayofweek, String dayofweek_hours, String dayofweek_minute, 
			String everymonth_type, String everymonth_dd, String everymonth_hh, String everymonth_minute, String everymonth_weekweek,
			String everymonth_dayofweekweek, String everymonth_hoursofweekweek, String everymonth_minuteofweekweek,
			String sendmail, String maillist, String refmaillist, String send_type,
			String syear, String smonth, String sday,
			String eyear, String emonth, String eday,
			String ehour, String emin, 
			String tsyear, String tsmonth, String tsday, String tshour,
			String teyear, String temonth, String teday, String tehour,
			String everymin, String owner)
	{
		// Plain assignments with no trimming or defaulting; for example, passing "2024" and "" for
		// start_yyyy and start_mm stores exactly those strings.
		this.id=id;
		this.scname = scname;		
		this.schedulefile = schedulefile;
		this.ocxtempletename = ocxtempletename;
		this.refparaminx = refparaminx;
		this.parameters = parameters;
		this.start_yyyy = start_yyyy;
		this.start_mm = start_mm;
		this.start_dd = start_dd;
		this.start_hh = start_hh;
		this.launch_type = launch_type;
		this.once_yyyy = once_yyyy;
		this.once_mm = once_mm;
		this.once_dd = once_dd;
		this.once_hh = once_hh;
		this.once_minute = once_minute;
		this.dayofweek = dayofweek;
		this.dayofweek_hours = dayofweek_hours;
		this.dayofweek_minute = dayofweek_minute; 
		this.everymonth_type = everymonth_type;
		this.everymonth_dd = everymonth_dd;
		this.everymonth_hh = everymonth_hh;
		this.everymonth_minute = everymonth_minute;
		this.everymonth_weekweek = everymonth_weekweek;
		this.everymonth_dayofweekweek = everymonth_dayofweekweek;
		this.everymonth_hoursofweekweek = everymonth_hoursofweekweek;
		this.everymonth_minuteofweekweek = everymonth_minuteofweekweek;
		this.sendmail = sendmail;
		this.maillist = maillist;
		this.refmaillist = refmaillist;
		this.send_type = send_type;
		this.syear = syear;
		this.smonth = smonth;
		this.sday = sday;
		this.eyear = eyear;
		this.emonth = emonth;
		this.eday = eday;
		this.ehour = ehour;
		this.emin = emin;
		this.tsyear = tsyear;
		this.tsmonth = tsmonth;
		this.tsday = tsday;
		this.tshour = tshour;
		this.teyear = teyear;
		this.temonth = temonth;
		this.teday = teday;
		this.tehour = tehour;
		this.everymin = everymin;
		this.owner = owner;
	}
	
	
	/**
	 * Each getter returns its field as stored, so callers convert or check values themselves.
	 */
	public String getId(){
		return this.id;
	}	
	public String getScheduleName(){
		return this.scname;
	}
	public String getScheduleFile(){
		return this.schedulefile;
	}	
	public String getOcxTempleteName(){
		return this.ocxtempletename;
	}
	public String getRefparamInx(){
		return this.refparaminx;
	}
	public String getParameters(){
		return this.parameters;
	}	
	/**
	 * The date-part getters return the strings as given, so a value such as "07" keeps its leading
	 * zero.
	 */
	public String getStartYYYY(){
		return this.start_yyyy;
	}
	public String getStartMM(){
		return this.start_mm;
	}
	public String getStartDD(){
		return this.start_dd;
	}	
	public String getStartHH(){
		return this.start_hh;
	}
	public String getLaunchType(){
		return this.launch_type;
	}
	public String getOnceYYYY(){
		return this.once_yyyy;
	}
	public String getOnceMM(){
		return this.once_mm;
	}
	public String getOnceDD(){
		return this.once_dd;
	}
	public String getOnceHH(){
		return this.once_hh;
	}
	public String getOnceMinute(){
		return this.once_minute;
	}
	public String getDayOfWeek(){
		return this.dayofweek;
	}
	public String getDayOfWeekHours(){
		return this.dayofweek_hours;
	}
	public String getDayOfWeekMinute(){
		return this.dayofweek_minute;
	}
	public String getEveryMonthType(){
		return this.everymonth_type;
	}
	public String getEveryMonthDD(){
		return this.everymonth_dd;
	}
	public String getEveryMonthHH(){
		return this.everymonth_hh;
	}
	public String getEveryMonthMinute(){
		return this.everymonth_minute;
	}
	public String getEveryMonthWeekWeek(){
		return this.everymonth_weekweek;
	}
	public String getEveryMonthDayOfWeekWeek(){
		return this.everymonth_dayofweekweek;
	}
	public String getEveryMonthHoursOfWeekWeek(){
		return this.everymonth_hoursofweekweek;
	}
	public String getEveryMonthMinuteOfWeekWeek(){
		return this.everymonth_minuteofweekweek;
	}
	public String getSendMail(){
		return this.sendmail;
	}
	public String getMailList(){
		return this.maillist;
	}
	public String getRefMailList(){
		return this.refmaillist;
	}
	public String getSendType(){
		return this.send_type;
	}
	
	/**
	 * The getters for the s, e, ts and te ranges mirror the field names one to one, with no
	 * combined range accessor.
	 */
	public String getSyear(){
		return this.syear;
	}
	public String getSmonth(){
		return this.smonth;
	}
	public String getSday(){
		return this.sday;
	}

	public String getEyear(){
		return this.eyear;
	}
	public String getEmonth(){
		return this.emonth;
	}
	public String getEday(){
		return this.eday;
	}

	public String getEhour(){
		return this.ehour;
	}
	public String getEmin(){
		return this.emin;
	}
	
	
	public String getTSyear(){
		return this.tsyear;
	}
	public String getTSmonth(){
		return this.tsmonth;
	}
	public String getTSday(){
		return this.tsday;
	}
	public String getTShour(){
		return this.tshour;
	}
	
	public String getTEyear(){
		return this.teyear;
	}
	public String getTEmonth(){
		return this.temonth;
	}
	public String getTEday(){
		return this.teday;
	}
	public String getTEhour(){
		return this.tehour;
	}	
	
	public String getEverymin(){
		return this.everymin;
	}
	public String getOwner(){
		return this.owner;
	}
}
