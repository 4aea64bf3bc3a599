package com.ibm.webtools.as400;

import com.ibm.webtools.as400.util.Trace;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/*
 * Servlet delegating subfile paging requests to the SubFileControl object
 * kept in the HTTP session.
 */

public class SFHandler extends HttpServlet
{

    /**
     * Processes HTTP GET requests by calling the performTask() method.
     */
    public void doGet(
    HttpServletRequest request,
    HttpServletResponse response)
    {
        this.performTask(request, response);
    }

    /**
     * Processes HTTP POST requests by calling the performTask() method
     */
    public void doPost(
    HttpServletRequest request,
    HttpServletResponse response)
    {
        this.performTask(request, response);
    }

    /*
     * Given a Subfile Control ID and current HTTP session, return the subfile
     * control instance stored under that ID.
     */
    protected SubFileControl getSFCtrl(String strSFCtrlID, HttpSession session)
    {
        System.out.println("DEBUG-> SFHandler servlet: GetSFCtrl: SFID=" + strSFCtrlID);
        return (SubFileControl)(session.getAttribute(strSFCtrlID));
    }

    /**
     * Returns a short description of the servlet.
     */
    public String getServletInfo()
    {
        return "some useful information about the servlet goes here";
    }

    /**
     * Coordinates the tasks needed to handle a request for Subfile data when a
     * page up or page down occurs.
     */
    public void performTask(
    HttpServletRequest request,
    HttpServletResponse response)
    {
        Trace.functionEntry("SFHandler", "performTask");

        try
        {

            /*
             * Read the control ID, the page to forward to and the requested
             * action from the request parameters.
             */
            String strSFCtrlID = request.getParameter("SFID");
            if (strSFCtrlID == null) strSFCtrlID="null";

            String strRecordName = request.getParameter("SFJSPName");
            if (strRecordName == null) strRecordName="null";

            String strSFAction = request.getParameter("SFAction");
            if (strSFAction == null) strSFAction="null";

            System.out.println("DEBUG-> SFHandler servlet: SFID = " + strSFCtrlID);
            System.out.println("DEBUG-> SFHandler servlet: SFJSPName = " + strRecordName);
            System.out.println("DEBUG-> SFHandler servlet: SFAction = " + strSFAction);

            HttpSession session = request.getSession();

            /*
             * set No-cache HTTP Header for this servlet (otherwise, the default
             * is browser/proxy caching, causing problems with successive calls
             * to pagedown and/or pageup)
             */
            response.setHeader("Pragma", "No-cache");
            response.setHeader("Cache-Control", "no-cache");
            response.setDateHeader("Expires", 0);

            /*
             * Get the SubFileControl instance we will be working with.
             */
            SubFileControl manager = SubFileControl.getControl(
                strSFCtrlID,
                session,
                request,
                response,
                getServletConfig(),
                this);

            String strSFSpaceName = manager.getUserSpaceNameILE();
            System.out.println("DEBUG-> SFHandler servlet: SFSpaceName = " + strSFSpaceName);

            // after refresh : manage the selected RRN list
            String strSFSelectedRRN = request.getParameter("SFSelectedRRN");
            if (strSFSelectedRRN == null) strSFSelectedRRN = "";
            System.out.println("DEBUG-> SFHandler servlet: strSFSelectedRRN= "+strSFSelectedRRN);

            String strSFOrigSelectedRRN = request.getParameter("SFOrigSelectedRRN");
            if (strSFOrigSelectedRRN == null) strSFOrigSelectedRRN = "";
            SubFileControl.updateSelectedRRNs(manager,strSFOrigSelectedRRN,strSFSelectedRRN);


            response.setContentType("text/plain");

            /*
             * Page down or page up depending on the requested action.
             */

            System.out.println("DEBUG-> SFHandler servlet: invoking pageDown/pageUp");

            if (!manager.isNew() && strSFAction.equalsIgnoreCase("PGDN"))
            {
                manager.pageDown(session);
            }
            else if (!manager.isNew() && strSFAction.equalsIgnoreCase("PGUP"))
            {
                manager.pageUp(session);
            }

            System.out.println("DEBUG-> SFHandler servlet: done pageDown/pageUp");

            /*
             * Forward to the requested page, which must be one of the application's own pages: a
             * plain path (no escapes, path parameters, empty or dot segments) outside WEB-INF
             * and META-INF.
             */

            String strPagePath = strRecordName.split("\\?")[0].toUpperCase();
            if (strPagePath.matches(".*(%|;|//|/\\.).*") || strPagePath.startsWith("/WEB-INF") || strPagePath.startsWith("/META-INF"))
            {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
            }
            else
            {
                System.out.println(" Serving page : " + strRecordName);
                getServletConfig().getServletContext().getRequestDispatcher(strRecordName).forward(request, response);
                System.out.println(" Done Serving page : " + strRecordName);
            }
        }
        catch (Exception e)
        {
            System.out.println("SFHandler Servlet failed: " + e);
            e.printStackTrace();
            if (!response.isCommitted()) response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
        Trace.functionExit("SFHandler", "performTask");
    }

}
