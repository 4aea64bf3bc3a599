/*
 * Stand-in for the old portal API's org.apache.jetspeed.portlet.PortletResponse: the response a
 * portal hands a portlet, which names the portlet's own namespace.
 */
package org.apache.jetspeed.portlet;

import javax.servlet.http.HttpServletResponse;

public interface PortletResponse extends HttpServletResponse {

    /** The name given, prefixed with the namespace of this portlet instance. */
    String encodeNamespace(String name);
}
