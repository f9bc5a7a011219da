/*
 * Declares a start and stop pair of monitoring calls, each given a MailerStatusListener instead of
 * returning data.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.event.MailerStatusListener;

public interface MailerStatusManager
{
  public void startMonitoring(MailerStatusListener mailerstatuslistener);

  public void stopMonitoring(MailerStatusListener mailerstatuslistener);
}
