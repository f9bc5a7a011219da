/*
 * Carries one schedule's start or stop notice, of the kind passed to ScheduleStatusListener's
 * scheduleStarted and scheduleStopped. The constructor records a source object, a started flag,
 * the schedule's id, name, target file, template name, parameters, user, starting date parts,
 * launch type and a Properties set, and stamps the creation time. Getters and setters let a
 * receiver read or replace most of these fields afterwards, and toString turns the state into one
 * log-style line.
 */
package m2soft.rdsystem.server.master.event;

import java.io.Serializable;
import java.util.Properties;

/*******************************************************************************
 * <b>Event raised when a schedule starts or stops.</b> <br>
 ******************************************************************************/
public class ScheduleStatusEvent extends RDEvent implements Serializable
{
/** Serial id.  */
  static final long serialVersionUID = -6757968517483459499L;	// Serial id.

  /**
   * Creation time in milliseconds since the epoch, taken from System.currentTimeMillis in the
   * constructor.
   */
  long timestamp = 0L;
  boolean started = false;
  /**
   * Properties handed in with the event; toString calls p.toString() without a null check, so
   * printing an event whose p is null throws NullPointerException.
   */
  Properties p = null;

  String scid = null;				// Schedule id
  String scheduleName = null;		// Schedule name
  String scheduleTargetFile = null;
  String ocxTemplateName = null;
  String parameters = null;
  String user = null;
  String startingYear = null;
  String startingMonth = null;
  String startingDay = null;
  String startingHour = null;
  String launchType = null;

  /**
   * Copies each argument into its field, storing schedularName as scheduleName, and stamps the
   * creation time; nothing is validated or copied, so the caller's Properties object is shared
   * with the event.
   */
  public ScheduleStatusEvent(Object src,
				  boolean started,
				  String scid,
				  String schedularName,
				  String scheduleTargetFile,
				  String ocxTemplateName,
				  String parameters,
				  String user,
				  String startingYear,
				  String startingMonth,
				  String startingDay,
				  String startingHour,
				  String launchType,
				  Properties p
				  )
  {
    super(src);
    this.p = p;
    this.timestamp = System.currentTimeMillis();
    this.started = started;

    this.scid = scid;										// Schedule id
    this.scheduleName = schedularName;						// Schedule name
    this. scheduleTargetFile = scheduleTargetFile;
    this.ocxTemplateName = ocxTemplateName;
    this.parameters = parameters;
    this.user = user;
    this.startingYear = startingYear;
    this.startingMonth = startingMonth;
    this.startingDay = startingDay;
    this.startingHour = startingHour;
    this.launchType = launchType;
  }

  public String getStartingDay()
  {
  	return startingDay;
  }

  public void setStartingDay(String startingDay)
  {
  	this.startingDay = startingDay;
  }

  public String getStartingHour()
  {
  	return startingHour;
  }

  public String getScid()
  {
  	return scid;
  }

  public void setScid(String scid)
  {
  	this.scid = scid;
  }

  public String getScheduleName()
  {
  	return scheduleName;
  }

  public void setScheduleName(String scheduleName)
  {
  	this.scheduleName = scheduleName;
  }

  public String getScheduleTargetFile()
  {
  	return scheduleTargetFile;
  }

  public void setScheduleTargetFile(String scheduleTargetFile)
  {
  	this.scheduleTargetFile = scheduleTargetFile;
  }

  public String getOcxTemplateName()
  {
  	return ocxTemplateName;
  }

  public void setOcxTemplateName(String ocxTemplateName)
  {
  	this.ocxTemplateName = ocxTemplateName;
  }

  public String getParameters()
  {
  	return parameters;
  }

  public void setParameters(String parameters)
  {
  	this.parameters = parameters;
  }

  public String getUser()
  {
  	return user;
  }

  public void setUser(String user)
  {
  	this.user = user;
  }

  public String getStartingYear()
  {
  	return startingYear;
  }

  public void setStartingYear(String startingYear)
  {
  	this.startingYear = startingYear;
  }


  public String getStartingMonth()
  {
  	return startingMonth;
  }


  public void setStartingMonth(String startingMonth)
  {
  	this.startingMonth = startingMonth;
  }


  public String getLaunchType()
  {
  	return launchType;
  }


  public void setLaunchType(String launchType)
  {
  	this.launchType = launchType;
  }

  public void setProperties(Properties p)
  {
    this.p = p;
  }

  public Properties getProperties()
  {
    return p;
  }

  /**
   * True for a start notice and false for a stop; setStarted can flip it after construction, which
   * changes the label toString prints.
   */
  public boolean isStarted()
  {
    return started;
  }

  public void setStarted(boolean started)
  {
    this.started = started;
  }

  public String toString()
  {
    String s = null;
    // The flag picks the label: with properties {a=1}, a started event begins
    // "ScheduleStatusEvent: started : {a=1}" and a stopped one begins "ScheduleStatusEvent:
    // stopped  {a=1}".
    if (started)
      s = "ScheduleStatusEvent: " + "started " + ": " + p.toString();
    else
      s = "ScheduleStatusEvent: " + "stopped " + " " + p.toString();

    // Appends the schedule fields as ", name = value" pairs and ends with the properties text; a
    // null String field prints as the word null.
    s += ", scheduleName = " + scheduleName +
         ", scheduleTargetFile = " + scheduleTargetFile +
         ", ocxTemplateName = " + ocxTemplateName +
         ", parameters = " + parameters +
         ", user = " + user +
         ", startingYear = " + startingYear +
         ", startingMonth = " + startingMonth +
         ", launchType = " + launchType + ", " +
         p.toString();
    return s;
  }
}
