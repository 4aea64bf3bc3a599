package com.ibm.as400ad.webfacing.runtime.controller;

import com.ibm.as400ad.webfacing.common.MappingProperties;
import com.ibm.as400ad.webfacing.runtime.host.HostJobInfo;
import com.ibm.as400ad.webfacing.runtime.view.ScreenBuilderModel;
import com.ibm.as400ad.webfacing.util.ITraceLogger;
import com.ibm.as400ad.webfacing.util.TraceLogger;

/**
 * The data of the session whose request the current thread handles, for the code that has no
 * session at hand. A request sets it at its start and clears it at its end.
 */
public class WFSession
{
	private static class Data
	{
		ITraceLogger traceLogger;
		HostJobInfo jobInfoRequestor;
		ScreenBuilderModel screenBuilderModel;
		MappingProperties inputCharMapping;
		MappingProperties outputCharMapping;
	}

	private static final ThreadLocal<Data> DATA = ThreadLocal.withInitial(Data::new);

	/** Traces when no session's logger is set: errors only, to no file. */
	private static final ITraceLogger NO_SESSION = new TraceLogger("runtime");

	public static void setTraceLogger(ITraceLogger traceLogger, String traceFolder)
	{
		if (traceLogger instanceof TraceLogger)
			((TraceLogger) traceLogger).setTraceFolder(traceFolder);
		DATA.get().traceLogger = traceLogger;
	}

	public static ITraceLogger getTraceLogger()
	{
		ITraceLogger logger = DATA.get().traceLogger;
		return logger != null ? logger : NO_SESSION;
	}

	public static void setJobInfoRequestor(HostJobInfo jobInfo)
	{
		DATA.get().jobInfoRequestor = jobInfo;
	}

	public static HostJobInfo getJobInfoRequestor()
	{
		return DATA.get().jobInfoRequestor;
	}

	public static void setScreenBuilderModel(ScreenBuilderModel model)
	{
		DATA.get().screenBuilderModel = model;
	}

	public static ScreenBuilderModel getScreenBuilderModel()
	{
		return DATA.get().screenBuilderModel;
	}

	public static void setInputCharMappingProperties(MappingProperties mapping)
	{
		DATA.get().inputCharMapping = mapping;
	}

	public static MappingProperties getInputCharMappingProperties()
	{
		return DATA.get().inputCharMapping;
	}

	public static void setOutputCharMappingProperties(MappingProperties mapping)
	{
		DATA.get().outputCharMapping = mapping;
	}

	public static MappingProperties getOutputCharMappingProperties()
	{
		return DATA.get().outputCharMapping;
	}

	public static void clearSessionData()
	{
		DATA.remove();
	}
}
