package webdemo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import ibmi.host.HostJob;
import ibmi.host.HostMessage;
import ibmi.host.HostProgram;

/**
 * Host program @AFFCLNUP, which the web interaction runtime calls when a web session ends: it
 * writes the ending job's name to the file SESSIONS of the library list, the example's record of
 * ended sessions.
 */
public class SessionCleanup implements HostProgram {

	public void call(HostJob job, String procedure, byte[][] p) throws HostMessage {
		record(job, "");
	}

	/** Writes the job's name, then what ended, as a line of the file SESSIONS. */
	static void record(HostJob job, String ended) throws HostMessage {
		try {
			Files.writeString(HostData.file(job, "SESSIONS").toPath(), (job.getQualifiedName() + " " + ended).trim() + "\n", StandardOpenOption.APPEND);
		} catch (IOException e) {
			throw new HostMessage("CPF5149", "File SESSIONS can't be written: " + e.getMessage());
		}
	}
}
