package m2soft.rdsystem.server.master.manager;

public interface EjbManager
{
  public String[] getEJBList() throws Exception;

  public String[] getEJBMethod(String s) throws Exception;

  public String[] getEJBMethodParamInfo(String s,String s1,String s2)  throws Exception;

}
