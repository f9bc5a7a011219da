/*
 * Declares a three-step drill-down: list the EJB names, then the methods of one EJB, then the
 * parameter info for one method.
 */
package m2soft.rdsystem.server.master.manager;

public interface EjbManager
{
  public String[] getEJBList() throws Exception;

  public String[] getEJBMethod(String ejbName) throws Exception;

  public String[] getEJBMethodParamInfo(String ejbName,String methodName,String rdMethodName)  throws Exception;

}
