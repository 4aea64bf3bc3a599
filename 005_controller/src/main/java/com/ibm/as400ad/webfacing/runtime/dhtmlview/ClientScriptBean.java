package com.ibm.as400ad.webfacing.runtime.dhtmlview;

import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.controller.WFClient;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;
import com.ibm.as400ad.webfacing.runtime.view.ScreenBuilderModel;

import java.util.List;

/**
 * The client scripts that a page loads: the application's own files from
 * webfacing/ClientScript/usr, and the insert mode that the scripts start in.
 */
public class ClientScriptBean
{
	private List userImports;
	private String scriptPath;
	private String insertMode;

	public void init(WFClient client, WFApplication app, ScreenBuilderModel screenBuilder) throws WebfacingInternalException
	{
		userImports = app.getUserImports();
		scriptPath = client.getUrlEncoding() + WFApplication.CLIENTSCRIPT_DIR + "/" + WFApplication.USER_CLIENTSCRIPT_DIR + "/";
		insertMode = client.getInsertKeyMode();
	}

	public List getUserImports()
	{
		return userImports;
	}

	public String getScriptPath()
	{
		return scriptPath;
	}

	public String getInsertMode()
	{
		return insertMode;
	}
}
