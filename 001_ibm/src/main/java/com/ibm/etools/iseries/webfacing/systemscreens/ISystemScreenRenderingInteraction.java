package com.ibm.etools.iseries.webfacing.systemscreens;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * The rendering of a client's system screens: the host's 5250 data streams become HTML, the
 * browser's answers become inbound data streams.
 */
public interface ISystemScreenRenderingInteraction
{
	/** Answers a host command that asks for data, or null when it needs no answer. */
	byte[] processOutboundDataStream(byte[] stream);

	String renderOutboundDataStream(byte[] stream);

	/** The current screen again. */
	String renderECLPS();

	byte[] getInboundDataStream(HttpServletRequest request);

	/** The presentation space of the screen. */
	Object getECLPS();

	boolean isInputInhibited();

	void doReset();

	/** The command keys that the screens show. */
	Collection getKeys();

	void setKeys(Collection keys);

	String getAUTOPUSH();

	void setAUTOPUSH(String autopush);

	String getLAYERGUESS();

	void setLAYERGUESS(String layerguess);

	int getCCSID();
}
