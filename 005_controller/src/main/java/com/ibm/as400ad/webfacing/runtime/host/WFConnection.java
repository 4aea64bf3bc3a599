package com.ibm.as400ad.webfacing.runtime.host;

import com.ibm.as400ad.webfacing.common.Encoder;
import com.ibm.as400ad.webfacing.common.GenericInputBufferWriter;
import com.ibm.as400ad.webfacing.runtime.core.WFServerDownLevelException;
import com.ibm.as400ad.webfacing.runtime.core.WebfacingInternalException;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.servlet.http.HttpSession;

/**
 * The connection of a session to its job on the interactive host server.
 * <p>
 * Sign-on: the runtime sends its protocol level (int), the user, the password, the CL command
 * that starts the job and the session id (each UTF); the server answers a return code (int: 0
 * signed on, 1 the server is of a lower level, 123 to 129 the sign-on is refused), a text (UTF:
 * the job name, else the reason) and the job's CCSID (int).
 * <p>
 * After sign-on each message is a type byte and a length-prefixed block: from the runtime 1 for
 * input data, 2 for extended input data (an opcode byte and extra bytes come first), 3 to sign
 * off; from the host a block of output data. After a sign-off the host answers that the job has
 * ended.
 */
public class WFConnection implements Serializable
{
	public static final int PROTOCOL_LEVEL = 1;
	/** The return codes of the sign-on answer. */
	public static final int SIGNED_ON = 0, SERVER_DOWN_LEVEL = 1;
	private static final int CONNECT_TIMEOUT = 10000;

	private transient Socket socket;
	private transient DataInputStream in;
	private transient DataOutputStream out;
	private boolean signedOff;
	private String jobName;
	private int jobCCSID;
	/** The text of a refused sign-on. */
	protected String refusedText;

	protected WFConnection()
	{
	}

	public WFConnection(HttpSession session, String host, String port, String user, String password, String clcmd)
			throws WFInvalidSignOnException, WebfacingInternalException, WFServerDownLevelException
	{
		int rc;
		try
		{
			rc = signOn(host, port, user, password, clcmd, session.getId());
		} catch (IOException e)
		{
			throw new WebfacingInternalException(e.getMessage());
		}
		if (rc == SERVER_DOWN_LEVEL)
			throw new WFServerDownLevelException(refusedText);
		if (rc != SIGNED_ON)
			throw new WFInvalidSignOnException(refusedText);
	}

	/**
	 * Connects and signs on; the password is given encoded. Answers the return code; for a refusal
	 * refusedText holds the runtime message id WF0&lt;rc&gt; and the host's text.
	 */
	protected int signOn(String host, String port, String user, String password, String clcmd, String sessionId) throws IOException
	{
		socket = new Socket();
		try
		{
			socket.connect(new InetSocketAddress(host, Integer.parseInt(port.trim())), CONNECT_TIMEOUT);
		} catch (IOException e)
		{
			socket.close();
			throw new IOException(e.getMessage() + ": " + host + ":" + port, e);
		}
		int rc;
		String text;
		try
		{
			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());
			out.writeInt(PROTOCOL_LEVEL);
			out.writeUTF(user);
			out.writeUTF(Encoder.decodePassword(password));
			out.writeUTF(clcmd == null ? "" : clcmd);
			out.writeUTF(sessionId);
			out.flush();
			rc = in.readInt();
			text = in.readUTF();
			jobCCSID = in.readInt();
		} catch (IOException e)
		{
			socket.close();
			throw e;
		}
		if (rc == SIGNED_ON)
			jobName = text;
		else
		{
			refusedText = (rc == SERVER_DOWN_LEVEL ? "" : "WF0" + rc + " ") + text;
			socket.close();
		}
		return rc;
	}

	public Socket getSocket()
	{
		return socket;
	}

	public String getJobName()
	{
		return jobName;
	}

	public int getJobCCSID()
	{
		return jobCCSID;
	}

	/** Sends input data to the host job. */
	public void put5250Data(GenericInputBufferWriter data) throws IOException
	{
		send(1, new byte[0], data.toByteArray());
	}

	/** Sends input data under an opcode, with extra bytes; null data sends none. */
	public void putExtended5250Data(IWFInputBuffer data, byte opcode, byte[] extra) throws IOException
	{
		byte[] head = new byte[extra.length + 1];
		head[0] = opcode;
		System.arraycopy(extra, 0, head, 1, extra.length);
		send(2, head, data == null ? new byte[0] : data.toByteArray());
	}

	/** The next block of output data from the host job. */
	public InputStream getData() throws IOException
	{
		byte[] block = new byte[in.readInt()];
		in.readFully(block);
		return new ByteArrayInputStream(block);
	}

	/** Signs off the host job, once; the host's answer is the next block. */
	public void logoff() throws IOException
	{
		if (socket == null || socket.isClosed() || signedOff)
			return;
		signedOff = true;
		send(3, new byte[0], new byte[0]);
	}

	public void close() throws IOException
	{
		if (socket != null)
			socket.close();
	}

	private synchronized void send(int type, byte[] head, byte[] data) throws IOException
	{
		out.writeByte(type);
		out.writeInt(head.length + data.length);
		out.write(head);
		out.write(data);
		out.flush();
	}
}
