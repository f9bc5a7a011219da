/*
 * Declares a single read of the licence properties, which may throw any Exception.
 */
package m2soft.rdsystem.server.master.manager;

import m2soft.rdsystem.server.master.properties.LicenceProperties;

public interface LicenceManager
{
  public LicenceProperties getLicenceProperties()throws Exception;

}
