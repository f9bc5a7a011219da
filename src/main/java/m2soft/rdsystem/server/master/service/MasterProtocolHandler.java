/*
 * Serves one client connection to the master manager: it reads a framed, serialized command
 * object, sends it down one of three paths, and writes replies and pushed events back on the same
 * output stream. Sync commands are matched by type and then by command name to a manager, and each
 * produces exactly one result frame. Async commands go to the master manager, start or stop memory
 * checking, or are forwarded to the handler of another stream. As a registered listener it also
 * pushes events through sendRDEvent, but only after login has finished. Call setMasterManager
 * after eventMode is set, because listeners are only registered if it is already true.
 */
package m2soft.rdsystem.server.master.service;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

import m2soft.rdsystem.server.master.event.BackupListener;
import m2soft.rdsystem.server.master.event.Command;
import m2soft.rdsystem.server.master.event.ConnectionPoolListener;
import m2soft.rdsystem.server.master.event.DocumentSyncCommand;
import m2soft.rdsystem.server.master.event.DummyCommand;
import m2soft.rdsystem.server.master.event.EjbSyncCommand;
import m2soft.rdsystem.server.master.event.ErrorListener;
import m2soft.rdsystem.server.master.event.ExitCommand;
import m2soft.rdsystem.server.master.event.HttpLifeCommand;
import m2soft.rdsystem.server.master.event.JobSyncCommand;
import m2soft.rdsystem.server.master.event.LicenceSyncCommand;
import m2soft.rdsystem.server.master.event.LogSyncCommand;
import m2soft.rdsystem.server.master.event.MailerStatusListener;
import m2soft.rdsystem.server.master.event.ManagerNotFoundEvent;
import m2soft.rdsystem.server.master.event.MemoryCommand;
import m2soft.rdsystem.server.master.event.MemoryEvent;
import m2soft.rdsystem.server.master.event.MemoryListener;
import m2soft.rdsystem.server.master.event.RDEvent;
import m2soft.rdsystem.server.master.event.ReportSecuritySyncCommand;
import m2soft.rdsystem.server.master.event.ScheduleFileSyncCommand;
import m2soft.rdsystem.server.master.event.ScheduleStatusListener;
import m2soft.rdsystem.server.master.event.ScheduleSyncCommand;
import m2soft.rdsystem.server.master.event.SessionSyncCommand;
import m2soft.rdsystem.server.master.event.SyncCommand;
import m2soft.rdsystem.server.master.event.SyncObjectCommand;
import m2soft.rdsystem.server.master.event.SyncResult;
import m2soft.rdsystem.server.master.event.UpdateCacheFileCommand;
import m2soft.rdsystem.server.master.event.UpdateCacheOptionCommand;
import m2soft.rdsystem.server.master.event.UpdateListener;
import m2soft.rdsystem.server.master.event.UserStatusListener;
import m2soft.rdsystem.server.master.manager.CacheTableManager;
import m2soft.rdsystem.server.master.manager.DocumentManager;
import m2soft.rdsystem.server.master.manager.EjbManager;
import m2soft.rdsystem.server.master.manager.JobManager;
import m2soft.rdsystem.server.master.manager.LicenceManager;
import m2soft.rdsystem.server.master.manager.LogManager;
import m2soft.rdsystem.server.master.manager.MasterManager;
import m2soft.rdsystem.server.master.manager.ReportLogWriter;
import m2soft.rdsystem.server.master.manager.ReportSecurityManager;
import m2soft.rdsystem.server.master.manager.ScheduleFileManager;
import m2soft.rdsystem.server.master.manager.ScheduleManager;
import m2soft.rdsystem.server.master.manager.SessionManager;
import m2soft.rdsystem.server.master.properties.CacheProperties;
import m2soft.rdsystem.server.master.properties.ClusterProperties;
import m2soft.rdsystem.server.master.properties.DBProperties;
import m2soft.rdsystem.server.master.properties.DocumentCommandInfo;
import m2soft.rdsystem.server.master.properties.DocumentProperties;
import m2soft.rdsystem.server.master.properties.InnorulesProperties;
import m2soft.rdsystem.server.master.properties.JobInfo;
import m2soft.rdsystem.server.master.properties.LogProperties;
import m2soft.rdsystem.server.master.properties.RDProperties;
import m2soft.rdsystem.server.master.properties.ReportLogParam;
import m2soft.rdsystem.server.master.properties.SapProperties;
import m2soft.rdsystem.server.master.properties.ScheduleFileParams;
import m2soft.rdsystem.server.master.properties.ScheduleInfo;
import m2soft.rdsystem.server.master.properties.SessionItemInfo;
import m2soft.rdsystem.server.master.properties.UserTableRecord;
import m2soft.rdsystem.server.master.proxy.ProtocolHandler;

/**
 * 마스터매니저에 대한 클라이언트 요청을 관리하는 요청자 핸들러
 * 이벤트모드일때는 이벤트정보를 소켓을 통해서 클라이언트로 전송한다.
 * 일반모드일때는 클라이언트로 부터오는 요청을 받아서 처리한 후 결과값을 요청자에게
 * 전송한다.
  */
abstract public class MasterProtocolHandler implements
			MemoryListener, UpdateListener, BackupListener,
			UserStatusListener, ScheduleStatusListener,
			ConnectionPoolListener,
			MailerStatusListener,
			ErrorListener {
	/**
	 * Shared by every instance; when true, the dispatch, send and listener paths print trace
	 * output, and a failed sync command also prints its stack trace.
	 */
	public static boolean debug = false;
	/**
	 * Selects the routing model. When true, async commands are acted on only in event mode. When
	 * false, each command is routed by its streamId to the handler that owns that stream.
	 */
	boolean demonMaster = true;
	/**
	 * Besides gating async commands, this decides whether setMasterManager registers listeners
	 * and, for a demon master, whether sendRDEvent sends anything at all.
	 */
	boolean eventMode = false;
	/**
	 * Set through setLoginFinished. Until then sendRDEvent drops events outright rather than
	 * queuing them, so events raised before login are lost.
	 */
	boolean loginFinished = false; // events are only sent once login has finished
	/**
	 * Checked only when no manager is attached: a ManagerNotFoundEvent is sent back unless this
	 * equals "t".
	 */
	String id=null;
	/**
	 * Identity of this handler in non-demon mode; it is compared with each command's getStreamId()
	 * to decide whether to handle the command here or forward it.
	 */
	String streamId=null;
	/**
	 * Chooses the event path in sendRDEvent. When true, events go to asyncSender and never touch
	 * out directly; when false, they are serialized and written to out under this object's lock.
	 */
	protected boolean useAsyncSender=true;
	/**
	 * May be null even when useAsyncSender is true; in that case sendRDEvent prints a message and
	 * the event is dropped.
	 */
	protected AsyncPacketSender asyncSender=null;
	// each connected client has the MasterProtocolHandler which uses the manger to answers client's request
	MasterManager manager=null;
	/**
	 * The output stream shared by sendResult and the direct branch of sendRDEvent. Both write
	 * while holding this object's monitor (one through a synchronized method, the other through
	 * synchronized(this)), so their frames do not interleave.
	 */
	DataOutputStream out=null; 
	/**
	 * Transport supplied by the subclass; used here for memory events and for
	 * ManagerNotFoundEvent, both with serial 0.
	 */
	public abstract void sendPacket(int serial, RDEvent event) throws IOException; 
	// for debugging
	static long instanceIdCount=0;
	long instanceId=0;
	/**
	 * Takes the next counter value, so the first handler gets 0, the next 1, and so on.
	 */
	public MasterProtocolHandler() {
		instanceId=instanceIdCount++;
		if(debug) System.out.println("\r\nMasterProtocolHandler: <init>: instanceId="+instanceId);
	}
	public String getStreamId() { return streamId; }
	public DataOutputStream getDataOutputStream() { return out; }
	public AsyncPacketSender getAsyncPacketSender() { return asyncSender; }
	public boolean isUseAsyncSender() { return useAsyncSender; }
	/**
	 * Reads one request frame of three ints followed by a payload. Mode and serial are read only
	 * to advance the stream and are discarded; the third int is the payload length. For example, a
	 * header of 1, 7, 120 makes it read 120 bytes and hand them on for deserialization.
	 */
	public void processNetworkCommand(DataInputStream in) throws IOException, ClassNotFoundException {
		if(debug) System.out.println("MasterProtocolHandler: processNetworkCommand()");
		in.readInt(); // mode
		in.readInt(); // serial
		int ser_length=in.readInt();
		byte[] ser_bytes=ProtocolHandler.readPacket(in, ser_length);
		processBytesCommand(ser_bytes);
	}
	/**
	 * Only records liveness with HttpLifeManager; no reply is written for this command.
	 */
	void processHttpLifeCommand(HttpLifeCommand command) {
		if(debug) System.out.println("MasterProtocolHandler: processHttpLifeCommand: cmd="+command);
		// set live to HttpLife Manager
		HttpLifeManager.setLive(command);
	}
	/**
	 * Deserializes exactly one object from the buffer and closes the object stream before
	 * dispatching, so the dispatch does not depend on the stream.
	 */
	void processBytesCommand(byte[] ser_buf) throws IOException, ClassNotFoundException {
		ObjectInputStream min=ProtocolHandler.openObjectInput(ser_buf);
		Object obj=min.readObject();
		min.close();
		processObjectCommand(obj);
	}
	/**
	 * SyncCommand is tested before HttpLifeCommand and Command, so any object matching more than
	 * one of these takes the sync path and gets a reply. Anything else is only logged.
	 */
	void processObjectCommand(Object obj) throws IOException, ClassNotFoundException {
		if(debug) System.out.println("MasterProtocolHandler: processObjectCommand: "+obj);
		if (obj instanceof SyncCommand) processSyncCommand(obj);
		else if (obj instanceof HttpLifeCommand) processHttpLifeCommand((HttpLifeCommand)obj);
		else if (obj instanceof Command) {
			if(debug) System.out.println("MasterProtocolHandler: processObjectCommand: eventMode="+eventMode+" run(): useAsyncSender="+useAsyncSender+": AsyncCommand: "+obj);
			// check if this MasterProtocolHandler is in eventMode
			if (!eventMode && demonMaster) {
				System.out.println("MasterProtocolHandler: processObjectCommand: eventMode가 아닌데 비동기 명령이 들어왔음 에러: "+obj);
			}
			Command cmd=(Command)obj;
			if(debug) System.out.println("MasterProtocolHandler: processObjectCommand: command="+cmd);
			// Without a manager nothing is executed; the client may instead get a
			// ManagerNotFoundEvent through sendPacket.
			if (manager != null) {
				// Demon master in event mode: start and stop of memory checking register or
				// unregister this handler as the memory listener with the given interval.
				// ExitCommand closes the handler and returns at once; every other command goes to
				// manager.command.
				if (eventMode && demonMaster) {
					if (cmd instanceof MemoryCommand) {
						MemoryCommand memory_cmd=(MemoryCommand)cmd;
						// direct command through an async command MemoryCommand, typically
						if(memory_cmd.isStart()){
							if(debug) System.out.println("MasterProtocolHandler: processObjectCommand:  memory check start command");
							manager.startMemoryChecking(this,	memory_cmd.getInterval());
						}else if(memory_cmd.isStop()){
							if(debug) System.out.println("MasterProtocolHandler: processObjectCommand: memory check stop command");
							manager.stopMemoryChecking(this);
						}
					} else if (cmd instanceof ExitCommand) {
						this.close();
						return;
					} else
						manager.command(cmd);
				} else if (!demonMaster) {
					// cmd의 streamId와 이 MasterProtocolHandler.streamId가 같으면 명령을 처리하고
					// 아니면 해당 streamId를 MasterHttpHandler.getMasterHttpHandler해서 찾은 다음 거기에 명령을 전달한다.
					String targetStreamId=cmd.getStreamId();
					// A command whose streamId matches this handler is processed exactly as in the
					// demon branch above.
					if(targetStreamId.equals(streamId)) {
						// 이 핸들러가 직접 처리해야 하는 명령
						if (cmd instanceof MemoryCommand) {
							MemoryCommand memory_cmd=(MemoryCommand)cmd;
							// direct command through an async command MemoryCommand, typically
							if(memory_cmd.isStart()){
								if(debug) System.out.println("MasterProtocolHandler: processObjectCommand: instanceId="+instanceId+". memory check start command");
								manager.startMemoryChecking(this,	memory_cmd.getInterval());
							}else if(memory_cmd.isStop()){
								if(debug) System.out.println("MasterProtocolHandler: processObjectCommand: instanceId="+instanceId+". memory check stop command");
								manager.stopMemoryChecking(this);
							}
						} else if (cmd instanceof ExitCommand) {
							this.close();
							return;
						} else
							manager.command(cmd);
					} else {
						// 자신이 아닌 streamId에 메시지를 전송할 일이 생겼음
						MasterHttpHandler targetHandler=MasterHttpHandler.getMasterHttpHandler(targetStreamId);
						if(targetHandler!=null) {
							if(debug) System.out.println("MasterProtocolHandler: processObjectCommand: change commander MasterProtocolHandler from streamId="+streamId+" to targetStreamId+"+targetStreamId);
							targetHandler.processObjectCommand(cmd);
						} else {
							if(debug) System.out.println("MasterProtocolHandler: processObjectCommand: targetHandler is null. targetStreamId="+targetStreamId);
						}
					}
				} else {
					// Reached when demonMaster is true but eventMode is false; the command is not
					// executed, only reported.
					System.out.println("MasterProtocolHandler: processObjectCommand: unknown: cmd="+cmd);
				}
			} else {
				System.out.println("MasterProtocolHandler: processObjectCommand:  manager is null");
				// Clients whose id is "t" get no error event here.
				if (id.equals("t") == false) {
					RDEvent error = new ManagerNotFoundEvent(this);
					sendPacket(0, error);
				}
			}
		} else {
			// Unrecognized payload types are logged and ignored, and no reply frame is written.
			System.out.println("MasterProtocolHandler: processObjectCommand: unknown command " + obj.getClass().getName() + " : " + obj.toString());
		}
	}
	/**
	 * Each branch below only assigns rs, and a single sendResult after the chain sends it. A name
	 * that matches nothing leaves rs null, and a null result is still sent. Any exception thrown
	 * in a branch is caught and sent as an exception result instead. When no manager is attached,
	 * nothing at all is written back.
	 */
	void processSyncCommand(Object obj) throws IOException {
		if(debug) System.out.println("MasterProtocolHandler: processSyncCommand: "+obj);
		SyncCommand cmd=(SyncCommand)obj;
		if(manager!=null) {	
			// check command type and do that
			String command_name=cmd.getCommandName();
			Object rs=null;
			try{ 
				// 1. command for keep-alive
				if (cmd instanceof DummyCommand) {
					if(debug) System.out.println("MasterProtocolHandler: processSyncCommand: received a dummy");
					rs = "";
				}
				// 2. command for log manager
				else if (cmd instanceof LogSyncCommand) {
					LogSyncCommand logcmd=(LogSyncCommand)cmd;
					// command for LogManager
					LogManager log_manager=manager.getLogManager();
					// A missing log manager is answered with an explanatory string as a normal
					// result, not as an exception frame.
					if(log_manager==null) {
						rs="MasterProtocolHandler: processSyncCommand: logManager instance is null, not setting";
						if(debug) System.out.println("MasterProtocolHandler: processSyncCommand: "+rs);
					} else {       
						// Each name maps to one LogManager call; the oneday variants pass the day
						// value carried by the LogSyncCommand. An unmatched name leaves rs null.
						if (command_name.equals("get_error_logfile")) {
							// return log file contents
							rs = log_manager.getErrorLogFile();
						} else if (command_name.equals("get_report_logfile")) {
							// return log file contents
							rs = log_manager.getReportLogFile();
						} else if (command_name.equals("get_schedule_logfile")) {
							// return log file contents
							rs = log_manager.getScheduleLogFile();
						} else if (command_name.equals("get_dbpool_logfile")) {
							// return log file contents
							rs = log_manager.getDBPoolLogFile();
						} else if (command_name.equals("del_error_logfile")) {
							// delete error file 
							rs = log_manager.deleteErroLogFile();
						} else if (command_name.equals("del_report_logfile")) {
							// delete report file 
							rs = log_manager.deleteReportLogFile();
						} else if (command_name.equals("del_schedule_logfile")) {
							// delete schedule file 
							rs = log_manager.deleteScheduleLogFile();
						} else if (command_name.equals("del_dbpool_logfile")) {
							// delete dbpool file 
							rs = log_manager.deleteDBPoolLogFile();
						} else if (command_name.equals("get_error_logfile_oneday")) {
							// return log file contents of one day
							rs = log_manager.getErrorLogFile(logcmd.getOneday());
						} else if (command_name.equals("get_report_logfile_oneday")) {
							// return log file contents of one day
							rs = log_manager.getReportLogFile(logcmd.getOneday());
						} else if (command_name.equals("get_schedule_logfile_oneday")) {
							// return log file contents of one day
							rs = log_manager.getScheduleLogFile(logcmd.getOneday());
						} else if (command_name.equals("get_dbpool_logfile_oneday")) {
							// return log file contents of one day
							rs = log_manager.getDBPoolLogFile(logcmd.getOneday());
						} else if (command_name.equals("get_error_logdate_oneday")) {
							// return log date of one day
							rs = log_manager.getErrorLogDate(logcmd.getOneday());
						} else if (command_name.equals("get_report_logdate_oneday")) {
							// return log date of one day
							rs = log_manager.getReportLogDate(logcmd.getOneday());
						} else if (command_name.equals("get_schedule_logdate_oneday")) {
							// return log date of one day
							rs = log_manager.getScheduleLogDate(logcmd.getOneday());
						} else if (command_name.equals("get_dbpool_logdate_oneday")) {
							// return log date of one day
							rs = log_manager.getDBPoolLogDate(logcmd.getOneday());
						}								
					}	
				}
				// 3. command for schedule manager
				else if (cmd instanceof ScheduleSyncCommand) {
					ScheduleManager sc_manager=manager.getScheduleManager();
					// As with the log manager, a missing schedule manager is answered with a plain
					// string result.
					if(sc_manager==null) {
						// MasterManager가 스케줄매니저를 지원하지 않으면 아래와 같이 오류로 응답
						rs="MasterProtocolHandler: processSyncCommand: ScheduleManager is null at MasterManager.";
					} else {
						ScheduleSyncCommand sc_cmd=(ScheduleSyncCommand)cmd;
						if (command_name.equals("get_schedule_simple_infos")) {
							rs=sc_manager.getScheduleSimpleInfos();
						} else if (command_name.equals("get_schedule_statuses")) {
							String scid=(String)sc_cmd.getObject();
							rs=sc_manager.getScheduleStatuses(scid);
						} else if (command_name.equals("get_schedule_info")) {
							String scid=(String)sc_cmd.getObject();
							rs=sc_manager.getScheduleInfo(scid);
						} else if (command_name.equals("modify_schedule_info")) {
							// Modify and delete return nothing from the manager, so the client
							// receives a null result on success.
							ScheduleInfo info=(ScheduleInfo)sc_cmd.getObject();
							sc_manager.modifyScheduleInfo(info);
						} else if (command_name.equals("add_schedule_info")) {
							ScheduleInfo info=(ScheduleInfo)sc_cmd.getObject();
							rs=sc_manager.addScheduleInfo(info);
						} else if (command_name.equals("delete_schedule_info")) {
							String scid=(String)sc_cmd.getObject();
							sc_manager.deleteScheduleInfo(scid);
						} else if (command_name.equals("get_printer_driver_list")) {
							rs=sc_manager.getPrinterDriverList();
						} else if (command_name.equals("get_mrd_list")) {
							rs=sc_manager.getMrdList();
						} else if (command_name.equals("get_schedule_results")) {
							rs=sc_manager.getScheduleResults();
						} else if (command_name.equals("exe_server_pause")) {
							rs=sc_manager.exeServerPause();
						} else if (command_name.equals("exe_server_restart")) {
							rs=sc_manager.exeServerRestart();
						} else if (command_name.equals("get_server_status")) {
							rs=sc_manager.getServerStatus();
						} else if (command_name.equals("get_server_completefile")) {
							rs=sc_manager.getCompleteFileNodes((String)sc_cmd.getObject());
						} else if (command_name.equals("delete_server_completefile")) {
							rs=sc_manager.deleteFile((String[])sc_cmd.getObject());
						} else if (command_name.equals("bsendmail_start")) {
							// The payload is a String array whose first two entries are passed in
							// order. A null payload gives a null result without calling the
							// manager.
							String param[] = (String[])sc_cmd.getObject();
							if(param != null) {
								rs=sc_manager.batchSendMailStart(param[0], param[1]);
							} else {
								if(debug) System.out.println("MasterProtocalHandler - batchSendMailStart() input parameter is null ..");	
							}	
						} else if (command_name.equals("bsendmail_stop")) {
							rs=sc_manager.batchSendMailStop();
						} else if (command_name.equals("schedule_task_stop")) {
							// Same layout as bsendmail_start: two positional strings, and a null
							// result if the payload is null.
							String param[] = (String[])sc_cmd.getObject();
							if(param != null) {
								rs=sc_manager.scheduleTaskStop(param[0], param[1]);
							} else {
								if(debug) System.out.println("MasterProtocalHandler - scheduleTaskStop() input parameter is null ..");	
							}	
						} else if (command_name.equals("schedulejob_stop")) {
							String scid=(String)sc_cmd.getObject();							
							rs=sc_manager.scheduleStop(scid);
						} else {
							System.out.println("MasterProtocolHandler: processSyncCommand: unknown command name : "+command_name);				
						}
					}
				}
				// 4. commnad for report file manager
				else if (cmd instanceof ScheduleFileSyncCommand) {
					// The manager reference is not checked here. If getScheduleFileManager returns
					// null, the resulting NullPointerException is caught below and sent as an
					// exception result. A name matching none of the branches gives a null result.
					ScheduleFileSyncCommand rcmd=(ScheduleFileSyncCommand)cmd;
					ScheduleFileManager r_manager=manager.getScheduleFileManager();
					if (command_name.equals("get_schedule_files")) {
						rs =r_manager.getScheduleFiles((String)rcmd.getObject());
					} else if (command_name.equals("get_schedule_file")) {
						rs =r_manager.getScheduleFile((String)rcmd.getObject());
					} else if (command_name.equals("exe_mrdfileupload")) {
						rs =r_manager.uploadFile((ScheduleFileParams)rcmd.getObject());
					} else if (command_name.equals("exe_mrdfiledownload")) {
						rs =r_manager.downloadFile((ScheduleFileParams)rcmd.getObject());
					} else if (command_name.equals("exe_mrdfiledelete")) {
						rs =r_manager.deleteFile((ScheduleFileParams)rcmd.getObject());
					} else if (command_name.equals("delete_files")) {
						rs =r_manager.deleteFiles((ScheduleFileParams)rcmd.getObject());
					} else if (command_name.equals("get_mrdfilenode")) {
						rs =r_manager.getMrdFileNodes((String)rcmd.getObject());
					} else if (command_name.equals("make_directory")) {
						rs =r_manager.makeDirectory((ScheduleFileParams)rcmd.getObject());
					} else if (command_name.equals("delete_directory")) {
						rs =r_manager.deleteDirectory((ScheduleFileParams)rcmd.getObject());
					} else if (command_name.equals("rename_directory")) {
						rs =r_manager.renameDirectory((ScheduleFileParams)rcmd.getObject());
					}
					else if (command_name.equals("get_directory_user")) {
						rs =r_manager.getDirectoryUser((String)rcmd.getObject());
					}
					else if (command_name.equals("get_nodirectory_user")) {
						rs =r_manager.getNoDirectoryUser((String)rcmd.getObject());
					}
					else if (command_name.equals("insert_users")) {
						rs =r_manager.insertUsers((ScheduleFileParams)rcmd.getObject());
					}
					else if (command_name.equals("delete_users")) {
						rs =r_manager.deleteUsers((ScheduleFileParams)rcmd.getObject());
					}
				}
				// 5. command for access control
				else if (cmd instanceof ReportSecuritySyncCommand) {
					// Access-control commands. Each name expects a specific payload shape, and a
					// wrong payload type fails the cast, which is then reported through the
					// exception result.
					ReportSecuritySyncCommand rcmd=(ReportSecuritySyncCommand)cmd;
					ReportSecurityManager r_manager=manager.getReportSecurityManager();
					if (command_name.equals("get_group_names")) {
						rs =r_manager.getGroupNames();
					} else if (command_name.equals("get_service_names")) {
						rs =r_manager.getServiceNames();
					} 
					else if (command_name.equals("get_sap_service_names")) {
						rs = r_manager.getSapServiceNames();
					} else if (command_name.equals("get_service_list")) {
						Object arg = rcmd.getObject();//arg must be a group name String
						String group_name = (String)arg;
						rs =r_manager.getServiceList(group_name);
					} 
					else if (command_name.equals("get_sap_service_list")) {
						Object arg = rcmd.getObject();//arg must be a group name String
						String group_name = (String)arg;
						rs =r_manager.getSapServiceList(group_name);
					}
					
					
					else if (command_name.equals("get_user_ids")) {
						rs =r_manager.getUserIds();
					} else if (command_name.equals("get_group_user_ids")) {
						// array of groups
						 rs =r_manager.getUserIds((String[])rcmd.getObject());	
					} else if (command_name.equals("get_user_group")) {
						Object arg = rcmd.getObject();// argument is id
						String id = (String)arg;
						rs =r_manager.getUserGroup(id);
					} else if (command_name.equals("get_user_password")) {
						Object arg = rcmd.getObject();// argument is id
						String id = (String)arg;
						rs =r_manager.getUserPassword(id);
					} else if (command_name.equals("get_user_etc")) {
						Object arg = rcmd.getObject();// argument is id
						String id = (String)arg;
						rs =r_manager.getUserEtc(id);
					} else if (command_name.equals("add_group")) {
						// The payload is an Object array holding the group name followed by its
						// members, each turned into a string with toString. For example,
						// {"g","a","b"} yields group "g" and value {"a","b"}; a one-element array
						// yields an empty value array.
						Object arg = rcmd.getObject();//arg must be a array of compornent String
						Object[] list = (Object[])arg;
						String group_name=(String)list[0]; // group name
						int size = list.length-1;
						String[] value = new String[size];// space array for value
						for (int i = 0; i < size; i++) {
							value[i] = list[i+1].toString();
						}
						r_manager.addGroup(group_name,value);
					} 
					else if (command_name.equals("add_sap_group")) {
						// Same array layout and conversion as add_group, passed to the SAP
						// variant.
						Object arg = rcmd.getObject();//arg must be a array of compornent String
						Object[] list = (Object[])arg;
						String group_name=(String)list[0]; // group name
						int size = list.length-1;
						String[] value = new String[size];// space array for value
						for (int i = 0; i < size; i++) {
							value[i] = list[i+1].toString();
						}
						r_manager.addSapGroup(group_name,value);
					}
					else if (command_name.equals("delete_group")) {
						Object arg = rcmd.getObject();//arg must be a group name String
						String group_name = (String)arg;
						r_manager.deleteGroup(group_name);
					} else if (command_name.equals("delete_user")) {
						Object arg = rcmd.getObject();//arg must be a user id
						String user_name = (String)arg;
						r_manager.deleteUser(user_name);
					} else if (command_name.equals("delete_users")) {
						Object arg = rcmd.getObject();//arg must be a array id String
						String[] users = (String[])arg;	
						r_manager.deleteUsers(users);
					} else if (command_name.equals("add_user")) {
						// The payload is an array of exactly four positional strings: id,
						// password, group and etc. A shorter array throws and is reported as an
						// exception result.
						Object arg = rcmd.getObject();
						Object[] list = (Object[])arg;
						String id=(String)list[0]; // user id
						String password=(String)list[1]; // password
						String group=(String)list[2]; // group
						String etc=(String)list[3]; // etc
						r_manager.addUser(id,password,group,etc);
					} else if (command_name.equals("delete_user_url")) {
						Object arg = rcmd.getObject();//arg must be a url
						String url = (String)arg;
						r_manager.deleteUserForUrl(url);
					} else if (command_name.equals("add_user_url")) {
						// The payload is a two-element array of the URL followed by the default
						// group.
						Object arg = rcmd.getObject();
						Object[] list = (Object[])arg;
						String url=(String)list[0]; // url for table
						String default_group=(String)list[1]; // default group
						r_manager.addUserForUrl(url,default_group);
					} else if (command_name.equals("renew_user")) {
						rs =r_manager.renewUser();
					} else {
						System.out.println("MasterProtocolHandler: processSyncCommand: unknown command name : "+command_name);				
					}
				}
				// 6. commnad for licence manager
				else if (cmd instanceof LicenceSyncCommand) {
					// The result is the licence properties, or null when no licence manager
					// exists.
					LicenceManager licence_manager=manager.getLicenceManager();
					if(licence_manager!=null) {
						rs = licence_manager.getLicenceProperties();
					}
					if(debug) System.out.println("MasterProtocolHandler: processSyncCommand: command_name, rs="+rs);
				}
				
				// 7. commnad for session manager
				else if (cmd instanceof SessionSyncCommand){
					// A missing session manager or an unmatched name leaves the result null.
					SessionManager sessionman=manager.getSessionManager();					
					if(sessionman != null){
						if(command_name.equals("get_current_sessionitems")){
						    if(sessionman != null){
						    	rs = sessionman.getCurrentSessionItems();						    	
						    }						    
						}else if(command_name.equals("destory_session_item")){
							SessionSyncCommand obj_cmd = (SessionSyncCommand)cmd;
							SessionItemInfo prop = (SessionItemInfo)obj_cmd.getObject();
							rs = sessionman.destroySessionInfo(prop);							
						}
					}
				}
				
				// 8. command for document
				else if (cmd instanceof DocumentSyncCommand){
					DocumentManager docman=manager.getDocumentManager();
					DocumentSyncCommand obj_cmd = (DocumentSyncCommand)cmd;
					// set_enabledgroup and set_undocheckout take an array of DocumentCommandInfo;
					// every other name takes a single one. The cast happens before the docman null
					// check, so a payload of the wrong shape throws even when no document manager
					// exists.
					DocumentCommandInfo prop = null;
					DocumentCommandInfo prop2[] = null;
					if(command_name.equals("set_enabledgroup") || command_name.equals("set_undocheckout")){						
						prop2 = (DocumentCommandInfo[]) obj_cmd.getObject();
						
					}else{
						prop = (DocumentCommandInfo) obj_cmd.getObject();
					}
						
					
					if(docman != null){
						if(command_name.equals("get_directorys")){
						    rs = docman.getAccessTreeModel(prop);
						}else if(command_name.equals("create_directory")){
						    rs = docman.createDirectory(prop);
						}else if(command_name.equals("delete_directory")){
						    rs = docman.deleteDirectory(prop);
						}else if(command_name.equals("rename_directory")){
						    rs = docman.renameDirectory(prop);
						}else if(command_name.equals("get_access_directory")){
						    rs = docman.getAccessDirectories(prop);
						}else if(command_name.equals("get_access_groups")){
						    rs = docman.getAccessGroups(prop);
						}else if(command_name.equals("get_document_fileinfo")){
						    rs = docman.getDocumentFileInfo(prop);
						}else if(command_name.equals("set_group")){
						    rs = docman.setAccessGroup(prop);
						}else if(command_name.equals("set_enabledgroup")){
						    rs = docman.setEnabledGroups(prop2);
						}else if(command_name.equals("set_undocheckout")){
						    rs = docman.setUndoCheckOut(prop2);
						}
					}
						
				}
				// 9.  command for Job Manager
				else if (cmd instanceof JobSyncCommand){
					// Job commands pass either a JobInfo or a job name string, depending on the
					// name. A missing job manager gives a null result.
					JobManager jobmanager=manager.getJobManager();	
					
					
					JobSyncCommand jobCmd = (JobSyncCommand) cmd;
					
					if(jobmanager != null){
						if(command_name.equals("add_job")){
							JobInfo info = (JobInfo) jobCmd.getObject();
							rs = jobmanager.addJob(info);
						}else if(command_name.equals("delete_job")){
							String name = (String) jobCmd.getObject();
							rs = jobmanager.deleteJob(name);
						}else if(command_name.equals("update_job")){
							JobInfo info = (JobInfo)jobCmd.getObject();
							rs  = jobmanager.updateJob(info);
						}else if(command_name.equals("invoke_job")){
							String name = (String)jobCmd.getObject();
							rs  = jobmanager.invokeJob(name);
						}else if(command_name.equals("get_job")){
							String name = (String)jobCmd.getObject();
							rs = jobmanager.getJob(name);
						}else if(command_name.equals("get_joblist")){
							rs  = jobmanager.getJobList();
						}
					}
					
				}
				// 10. commands for ejb manager
				else if (cmd instanceof EjbSyncCommand){
					// EJB commands read their arguments from dedicated getters on EjbSyncCommand
					// rather than from a generic payload object.
					EjbManager ejbmanager=manager.getEjbManager();
					EjbSyncCommand ejbCmd = (EjbSyncCommand) cmd;
					if(ejbmanager != null){
						if(command_name.equals("get_ejb_list")){
							rs = ejbmanager.getEJBList();
						}else if(command_name.equals("get_ejb_method")){
							String ejbName = ejbCmd.getEjbName();
							rs = ejbmanager.getEJBMethod(ejbName);
						}else if(command_name.equals("get_ejb_method_param")){
							String ejbName = ejbCmd.getEjbName();
							String methodName  = ejbCmd.getMethod_name();
							String rdMethodName = ejbCmd.getRdmethod_name();
							rs = ejbmanager.getEJBMethodParamInfo(ejbName, methodName, rdMethodName);
						}
					}
				}
				// command for cacheTable update
				else if (cmd instanceof UpdateCacheFileCommand) {
					// Cache-table commands are matched by command type. The file name comes from
					// getObject and the option table from getObj.
					UpdateCacheFileCommand rcmd=(UpdateCacheFileCommand)cmd;
					CacheTableManager r_manager = manager.getCacheTableManager();
					rs = r_manager.updateCacheFile((String)rcmd.getObject());			
				}
				else if (cmd instanceof UpdateCacheOptionCommand) {
					UpdateCacheOptionCommand rcmd=(UpdateCacheOptionCommand)cmd;
					CacheTableManager r_manager = manager.getCacheTableManager();
					rs = r_manager.updateCacheOption((Hashtable) rcmd.getObj());	
				}				
				
				
				
				// 99. commands for MasterManager
				else if(command_name.equals("get_db_prop")){					
					rs = manager.getDBProperties();
					if(debug)
						System.out.println("MasterProtocolHandler: processSyncCommand: "+command_name+": from manager : prop is "+rs.toString());
				}else if(command_name.equals("get_rd_prop")){					
					rs = manager.getRDProperties();
					if(debug)
						System.out.println("MasterProtocolHandler: processSyncCommand: "+command_name+": from manager : prop is "+rs.toString());
				}else if(command_name.equals("get_sap_prop")){					
					rs = manager.getSapProperties();
					if(debug)
						System.out.println("MasterProtocolHandler: processSyncCommand: "+command_name+": from manager : prop is "+rs.toString());
				}else if(command_name.equals("get_mobile_prop")){					
					// Unlike most neighbouring getters, this one and the next two have no debug
					// print of the result.
					rs = manager.getMobileProperties();
				}else if(command_name.equals("get_log_prop")){					
					rs = manager.getLogProperties();
				}else if(command_name.equals("get_cache_prop")){					
					rs = manager.getCacheProperties();
				}else if(command_name.equals("update_log_prop")){					
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					LogProperties prop = (LogProperties)obj_cmd.getObject();
					rs = manager.updateLogProperties(prop);
				}
				else if(command_name.equals("get_innorules_prop")){					
					rs = manager.getInnorulesProperties();
					if(debug)
						System.out.println("MasterProtocolHandler: processSyncCommand: "+command_name+": from manager : prop is "+rs.toString());
				}else if(command_name.equals("get_useschedule_info")){
					rs = manager.getServerInfoManager().getUsescheduleInformation();			
					if(debug)
						System.out.println("MasterProtocolHandler: processSyncCommand: "+command_name+": from manager : prop is "+rs.toString());				
				}else if(command_name.equals("get_server_info")){
					rs = manager.getServerInformation();
					if(debug)
						System.out.println("MasterProtocolHandler: processSyncCommand: "+command_name+": from manager : prop is "+rs.toString());
				}else if(command_name.equals("get_allQuery_info")){
					CacheTableManager cm = manager.getCacheTableManager();
					rs = cm.getAllQuery();
					if(debug)
						System.out.println("MasterProtocolHandler: processSyncCommand: "+command_name+": from manager : prop is "+rs.toString());
				}else if(command_name.equals("get_cachetable_info")){
					CacheTableManager cm = manager.getCacheTableManager();
					rs = cm.getCacheTable();
					if(debug)
						System.out.println("MasterProtocolHandler: processSyncCommand: "+command_name+": from manager : prop is "+rs.toString());
				}
				else  if (command_name.equals("update_cache_file")) {
					// nothing to do, result is null
				}else  if (command_name.equals("update_cache_option")) {
					// nothing to do, result is null
				}
				else if(command_name.equals("update_db_prop")){
					// Property updates expect a SyncObjectCommand whose payload is the matching
					// properties object; the manager's return value is sent back as the result.
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					DBProperties prop = (DBProperties)obj_cmd.getObject();
					if(debug)
						System.out.println("MasterProtocolHandler: "+command_name+": from master: dbprop is "+prop.toString());
					if(manager!=null) {
						rs = manager.updateDBProperties(prop);
					} else {
						rs=new SyncResult(false, "master manager not found at update_db_prop");
					}
				}else if(command_name.equals("update_rd_prop")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					RDProperties prop = (RDProperties)obj_cmd.getObject();
					rs = manager.updateRDProperties(prop);
				}else if(command_name.equals("update_sap_prop")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					SapProperties prop = (SapProperties)obj_cmd.getObject();
					rs = manager.updateSapProperties(prop);
				}
				else if(command_name.equals("update_innorules_prop")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					InnorulesProperties prop = (InnorulesProperties)obj_cmd.getObject();
					rs = manager.updateInnorulesProperties(prop);
				}else if(command_name.equals("update_cache_prop")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					CacheProperties prop = (CacheProperties)obj_cmd.getObject();
					rs = manager.updateCacheProperties(prop);
				}else if(command_name.equals("update_cluster_prop")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					ClusterProperties prop = (ClusterProperties)obj_cmd.getObject();
					rs = manager.updateClusterProperties(prop);
				}else if(command_name.equals("update_document_prop")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					DocumentProperties prop = (DocumentProperties)obj_cmd.getObject();
					rs = manager.updateDocumentProperties(prop);
				}else if(command_name.equals("add_usertable_record")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					UserTableRecord prop = (UserTableRecord)obj_cmd.getObject();
					rs = manager.addUserTableRecord(prop);
				}else if(command_name.equals("delete_usertable_record")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					String prop = (String)obj_cmd.getObject();
					rs = manager.deleteUserTableRecord(prop);
				}else if(command_name.equals("delete_usertable_record")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					String prop = (String)obj_cmd.getObject();
					rs = manager.deleteUserTableRecord(prop);
				}else if(command_name.equals("update_usertable_record")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					UserTableRecord prop = (UserTableRecord)obj_cmd.getObject();
					rs = manager.updateUserTableRecord(prop);
				}else if(command_name.equals("get_usertable_records")){
					rs = manager.getUserTableRecords();
				}else if(command_name.equals("clear_usertable_records")){
					rs = manager.clearUserTableRecords();
				}else if(command_name.equals("delete_schedule_table")){
					// The payload is an Integer passed straight to the manager.
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					Integer prop = (Integer)obj_cmd.getObject();
					rs = manager.deleteScheduleTable(prop);
				}else if(command_name.equals("clear_schedule_table")){
					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					Integer prop = (Integer)obj_cmd.getObject();
					rs = manager.clearScheduleTable(prop);
				}
				else if(command_name.equals("get_schedule_table_infos")){
					rs = manager.getScheduleTableInfos();
				}else if(command_name.equals("get_cluster_prop")){					
					rs = manager.getClusterProperties();
					if(debug)
						System.out.println("MasterProtocolHandler: processSyncCommand: "+command_name+": from manager : prop is "+rs.toString());
				}else if(command_name.equals("get_document_prop")){					
					rs = manager.getDocumentProperties();
				}else if (command_name.equals("select_logmanager_info")) {
					// ReportLogWriter.select is overloaded: this branch passes a ReportLogParam,
					// and the next two pass a String and a String array.
					ReportLogWriter reportLogWriter = manager.getReportLogWriter();

					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					ReportLogParam reportLogParam = (ReportLogParam)obj_cmd.getObject();
					rs = reportLogWriter.select(reportLogParam);	
				} else if (command_name.equals("select_logmanager")) {
					ReportLogWriter reportLogWriter = manager.getReportLogWriter();

					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					// String concatenation turns a null payload into the text "null" rather than
					// passing null.
					String input = ""+obj_cmd.getObject();
					rs = reportLogWriter.select(input);
				} else if (command_name.equals("select_multi_logmanager")) {
					ReportLogWriter reportLogWriter = manager.getReportLogWriter();

					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					String[] input = (String[])obj_cmd.getObject();
					rs = reportLogWriter.select(input);
				} else if (command_name.equals("get_log_list")) {
					ReportLogWriter reportLogWriter = manager.getReportLogWriter();
					rs = reportLogWriter.getLoggedDates();
				} else if (command_name.equals("select_by_date")) {
					ReportLogWriter reportLogWriter = manager.getReportLogWriter();

					SyncObjectCommand obj_cmd = (SyncObjectCommand)cmd;
					// Same conversion as above: a null payload becomes the date string "null".
					String date = ""+obj_cmd.getObject();
					rs = reportLogWriter.selectByDate(date);
				}else if (command_name.equals("get_local_version")) {
					rs = manager.getLocalVersion();
				}else if (command_name.equals("get_remote_version")) {
					rs = manager.getRemoteVersion();
				}else if (command_name.equals("get_change_list")) {
					rs = manager.getChangeList();					
				}else if (command_name.equals("get_update_list")) {
					rs = manager.getUpdateList();
				}else if (command_name.equals("make_update_filelist")) {
					rs = manager.makeUpdateFileList();
				}else if (command_name.equals("check_license")) {
					// The primitive result is wrapped in a Boolean so it can be written as an
					// object.
					rs = new Boolean(manager.checkLicense());
				}else if (command_name.equals("get_backup_list")) {
					rs = manager.getBackupList();
				}else {
					System.out.println("MasterProtocolHandler: processSyncCommand: unknown sync command name: "+command_name);				
				}
				// Exactly one result frame per sync command, written even when rs is null.
				sendResult(rs); // send result
			}catch(Exception ex){
				if(debug)
					ex.printStackTrace();
				
				// The Exception object itself is serialized and sent with mode 10, which tells the
				// client the result is a failure.
				sendExceptionResult(ex);
			}
		} else {
			System.out.println("MasterProtocolHandler: processSyncCommand:  "+cmd.getCommandName()+" : MasterManager not found");
		}
	}
	/**
	 * Memory listener callback: forwards the event through the subclass transport with serial 0.
	 */
	public void memory(MemoryEvent event) throws Exception {
		sendPacket(0, event);
	}
	/**
	 * Filters in a fixed order. Events are dropped before login finishes; a demon master also
	 * drops them outside event mode. Surviving events go either to the async sender or straight
	 * onto out.
	 */
	protected void sendRDEvent(int serial, RDEvent event) throws IOException {
		if(debug) System.out.println("MasterProtocolHandler: sendRDEvent(): instanceId="+instanceId+". eventMode="+eventMode+" : sendPakcet: try to send : "+useAsyncSender+" : "+event);
		if(!loginFinished) {
			// not yet login finished. ignore event 
			if(debug) System.out.println("MasterProtocolHandler: sendRDEvent: instanceId="+instanceId+". not yet login processing. ignore async evnet "+event);
			return;
		}
		if(demonMaster && !eventMode) {
			if(debug) System.out.println("MasterProtocolHandler: sendRDEvent: demonMaster env. should be eventMode: error");
			return;
		}
		if(useAsyncSender) {
			if(debug) System.out.println("MasterProtocolHandler: sendRDEvent: eventMode="+eventMode+" sendPakcet: async sender");
			if(asyncSender!=null)
				asyncSender.sendPacket(event);
			else System.out.println("MasterProtocolHandler: sendRDEvent: asyncSender is null");
		} else {
			if(debug) System.out.println("MasterProtocolHandler: sendRDEvent: eventMode="+eventMode+" sendPakcet: sync sender: "+out);
			// The event is serialized to a buffer first so its length is known. The frame is then
			// mode 1, the given serial, the length, and the bytes. Holding the lock keeps the
			// frame from interleaving with sendResult.
			synchronized(this) {
				try {
					ByteArrayOutputStream m=new ByteArrayOutputStream();
					ObjectOutputStream mout=new ObjectOutputStream(m);
					mout.writeObject(event);
					mout.flush();
					mout.close();
					m.close();
					byte[] buf=m.toByteArray();
					if(debug) {
						if(out==null)
							System.out.println("MasterProtocolHandler: sendRDEvent: direct out is null");
					}
					out.writeInt(1);
					out.writeInt(serial);
					out.writeInt(buf.length);
					out.write(buf);
					out.flush();
				}
				catch(IOException e) {
					if(debug) {
						System.out.println("MasterProtocolHandler: sendRDEvent: exception "+e);
						e.printStackTrace();
					}
					// maybe socket channel has been closed
					close();
					throw e;
				}
			}
		}
		if(debug) System.out.println("MasterProtocolHandler: sendRDEvent: ok send packet: "+event.getClass().getName());
	}
	protected void sendExceptionResult(Exception e) throws IOException {
		sendResult(e, false);
	}
	public MasterManager getMasterManager() { return manager; }
	public boolean hasMasterManager() {
		if(manager==null) return false;
		return true;
	}
	/**
	 * Writes one result frame: mode 1 for a normal result or 10 for an exception, serial always 0,
	 * then the payload length and bytes. For example, a result that serializes to 250 bytes is
	 * sent as 1, 0, 250 followed by 250 bytes.
	 */
	protected synchronized void sendResult(Object rs, boolean normalInstance) throws IOException {
		String className=null;
		if(debug) {
			if(rs!=null) className=rs.getClass().getName();
			else className="void";
			System.out.println("MasterProtocolHandler: sendResult: try to send result: "+className);
		}
		// The initial 1 is always overwritten by the normalInstance test below.
		int mode=1;
		if(normalInstance) mode=1;
		else mode=10;
		out.writeInt(mode);
		out.writeInt(0);
		ByteArrayOutputStream m=new ByteArrayOutputStream();
		ObjectOutputStream mout=new ObjectOutputStream(m);
		mout.writeObject(rs);
		mout.flush();
		mout.close();
		m.close();
		byte[] buf=m.toByteArray();
		out.writeInt(buf.length);
		// In debug mode the partial frame is flushed early for tracing; the bytes on the wire are
		// the same either way.
		if(debug) {
			out.flush();
			System.out.println("MasterProtocolHandler: sendResult: buf.length="+buf.length);
		}
		out.write(buf);
		if(debug) {
			out.flush();
			System.out.println("MasterProtocolHandler: sendResult: buf sent");
		}
		out.flush();
		if(debug) System.out.println("MasterProtocolHandler: sendResult: ok send result: "+buf.length+" bytes: "+className);
	}
	protected void sendResult(Object rs) throws IOException {
		sendResult(rs, true);
	}
	/**
	 * Implemented by the subclass. Called here on ExitCommand and on write failure in sendRDEvent.
	 */
	abstract public void close(); // must be implemented
	/**
	 * A null manager is refused and the previous one is kept. Listeners are added only if
	 * eventMode is already true at the time of this call. The memory listener is not added here
	 * but through startMemoryChecking.
	 */
	public void setMasterManager(MasterManager manager) {
		if(debug)
			System.out.println("MasterProtocolManager: setMasterManager: instanceId="+instanceId+". manager="+manager);
		if(manager==null) {
			System.out.println("MasterProtocolHandler: setMasterManager: refuse setMasterManager null");
			return;
		}
		this.manager = manager;
		// register listeners
		if(manager!=null && eventMode) {
			// event mode
			manager.addUpdateListener(this);
			manager.addBackupListener(this);
			manager.addErrorListener(this);
			manager.addUserStatusListener(this);
			manager.addScheduleStatusListener(this);
			manager.addConnectionPoolListener(this);
			manager.addMailerStatusListener(this);
		}
	}
	/**
	 * Unregisters this handler from every listener list on the manager, including the memory
	 * listener, and does nothing when no manager was set.
	 */
	public void removeListeners() {
		if(debug)
			System.out.println("MasterProtocolHandler: removeListeners(): instanceId="+instanceId+",manager="+manager);
		if(manager==null) return;
		// remove listeners
		manager.removeMemoryListener(this);
		manager.removeUpdateListener(this);
		manager.removeBackupListener(this);
		manager.removeErrorListener(this);
		manager.removeUserStatusListener(this);
		manager.removeScheduleStatusListener(this);
		manager.removeConnectionPoolListener(this);
		manager.removeMailerStatusListener(this);
	}
	/**
	 * Runs at garbage collection so a handler that was never explicitly cleaned up is still
	 * removed from the manager's listener lists.
	 */
	protected void finalize() {
		removeListeners();
	}
	/**
	 * Opens or closes the gate that sendRDEvent checks before sending any event.
	 */
	public void setLoginFinished(boolean finished) {
		loginFinished=finished;
	}
}
