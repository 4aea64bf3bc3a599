package com.ibm.connector.as400;

import com.ibm.connector.connectionmanager.ConnectionManager;
import com.ibm.connector.infrastructure.NullCoordinator;
import com.ibm.connector.infrastructure.NullID;
import com.ibm.connector.infrastructure.RuntimeContext;
import com.ibm.connector.infrastructure.java.JavaRASService;
import com.ibm.connector.infrastructure.java.JavaRuntimeContext;

import javax.servlet.http.HttpSession;

/**
 * This class contains convenience methods to manage the Program Call server 
 * environment running in a JVM.
 */
public class ProgramCallServer
{
  /**
   * Created together with the server instance on the first getServer() call, and shared by every
   * session context that sessionBegin builds.
   */
  private static ProgramCallServer _pgmcallServer = null;
  private static ConnectionManager _cm = null;
  
  /** 
   * ProgramCallServer constructor. To get an instance of the 
   * ProgramCallServer, the <b>getServer()</b> method should be used.
   */
   protected ProgramCallServer() 
   {
   }
  
  /**
  * Returns the Program Call server environment.
  * @return ProgramCallServer The server environment object.
  */ 
  public static synchronized ProgramCallServer getServer()
  {
    // The instance and its ConnectionManager are created once and reused by all later calls.
    if (_pgmcallServer == null)
    {
      _pgmcallServer = new ProgramCallServer();
      _cm = new ConnectionManager();
    }
    
    return _pgmcallServer;
  }

  /**
  * This method is called within the initialization method of the 
  * servlet to set up the program call session.  It creates the thread local 
  * RuntimeContext with a JavaRuntimeContext, which has a NullCoordinator, 
  * the shared ConnectionManager, and a JavaRASService with tracing off.
  * @param id A unique identifier for the web session.
  * @see #sessionEnd
  */
  public void sessionBegin(String id)
  {
    RuntimeContext context = null;   
    
    // A null id still gets a full context, but with a NullID instead of a ProgramCallSessionID.
    if (id == null)
    {
      context = new JavaRuntimeContext();
      context.setSessionID(new NullID());
      context.setCoordinator(new NullCoordinator());
      ((JavaRASService) context.getRASService()).setTraceLevel(0); // no tracing
      context.setConnectionManager(_cm);
      context.setCoordinator(new NullCoordinator());
    }
    else
    {
      context = new JavaRuntimeContext();
      context.setSessionID(new ProgramCallSessionID(id));
      context.setCoordinator(new NullCoordinator());
      ((JavaRASService) context.getRASService()).setTraceLevel(0); // no tracing
      context.setConnectionManager(_cm);
      context.setCoordinator(new NullCoordinator());
    }
    // The context is bound to the calling thread only. Work for this session must run on the same
    // thread that called sessionBegin.
    RuntimeContext.setCurrent(context);
  }
  
  /**
  * This method is called within the <b>destroy()</b> method of the 
  * servlet to end the program call session.  It starts a SessionEnd
  * thread for the given session.
  * @param id The identifier of the servlet session to be ended.
  * @see #sessionBegin
  */
  public void sessionEnd(String id)
  {
    (new SessionEnd(id,_cm)).start();
  }
  
  /**
  * This method is called within the destroy() method of the servlet to end 
  * the program call session.  It runs the command cleanup for the session
  * and starts a SessionEnd thread for it.
  * @param session The servlet session to be ended.
  * @see #sessionBegin
  */
  public void sessionEnd(HttpSession session)
  {
    // The id is read before cleanup runs, so the SessionEnd thread still gets the id even if
    // cleanup changes the session.
    String id = session.getId();
    // Command cleanup runs on the caller's thread and finishes before the SessionEnd thread
    // starts.
    ProgramCallCommand.invokeCleanup(session);
    (new SessionEnd(id,_cm)).start();
  }
}
