/*
 * Checks, without a server, the runtime's rules read from context parameters and its settings
 * file. It covers setting precedence and defaults, invocation overrides, command-key overrides
 * split between page and application, key-name lookup, and the per-client lock that lets a newer
 * waiting request displace an older one. Contexts come from TestContext, built from name, value
 * pairs.
 */
package webruntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.as400ad.webfacing.common.InvocationProperties;
import com.ibm.as400ad.webfacing.common.WFAppProperties;
import com.ibm.as400ad.webfacing.runtime.controller.WFApplication;
import com.ibm.as400ad.webfacing.runtime.dhtmlview.CmdKeyOverride;
import com.ibm.as400ad.webfacing.runtime.httpcontroller.ClientLock;
import com.ibm.as400ad.webfacing.runtime.view.AIDKeyDictionary;
import com.ibm.as400ad.webfacing.runtime.view.def.AIDKey;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.servlet.ServletContext;

import org.junit.Test;

/** The rules that the runtime's jobs rest on: settings, invocations, command keys, the client lock. */
public class RulesTest {

    /**
     * Takes name, value pairs; with an odd count the last name reads past the array and throws.
     */
    private static ServletContext context(String... parameters) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2)
            map.put(parameters[i], parameters[i + 1]);
        return TestContext.create(map);
    }

    @Test
    public void aSettingComesFromTheContextThenTheFileThenItsDefault() throws Exception {
        // WFAppHostUID holds only spaces, which ends up as no user ID rather than a blank one.
        // Host name, cache size and the rest are not in the context, so they come from the file or
        // the defaults.
        WFAppProperties settings = WFAppProperties.getWFAppProperties(context("WFAppPortName", "5061", "WFAppHostUID", "  "));
        assertEquals("5061", settings.getHostPort());
        assertEquals("localhost", settings.getHostName());
        assertEquals("true", settings.getChangeExpiredPassword());
        assertEquals(100, settings.getBeanCacheSize());
        assertEquals("13", settings.getInitialWWidth());
        assertTrue(settings.convertToUppercase() && settings.needToPrompt() && !settings.useSingleSignon());
        assertNull("an empty setting is none", settings.getUserID());
        assertEquals(2, settings.getAllowedCLCMDPrefixes().size());
        try {
            // A cache size that does not parse as a number fails the constructor with WFException
            // instead of falling back to the default.
            new WFAppProperties(context("WFAppBeanCacheSize", "many"));
            fail("a number that isn't one");
        } catch (com.ibm.as400ad.webfacing.runtime.core.WFException expected) {
        }
    }

    @Test
    public void anInvocationOverridesTheApplicationAndFillsItsCommandFromTheRequest() throws Exception {
        WFApplication app = new WFApplication();
        // Invocation.<name>.<setting> parameters override that one invocation only; forceDFRWRT,
        // given nowhere here, answers null rather than false.
        app.init(context("Invocation.ORDINQ.HostPort", "5061", "Invocation.ORDINQ.PromptAtRuntime", "false"));
        InvocationProperties inq = app.getInvocationProperties("ORDINQ");
        assertEquals("5061", inq.getHostPort());
        assertEquals(Boolean.FALSE, inq.isPromptAtRuntime());
        assertNull(inq.forceDFRWRT());
        // With no request, the &ORDER placeholder is left in the command as written.
        assertEquals("CALL PGM(DEMOLIB/ORDINQ) PARM('&ORDER')", inq.getCLCommand(null));
        assertNull(app.getInvocationProperties("NONE"));
        assertEquals(2, app.getAllInvocations().size());
    }

    @Test
    public void commandKeyOverridesGoToThePageOrTheApplication() throws Exception {
        WFApplication app = new WFApplication();
        // F3 is enabled when a key is active (the upper-case TRUE counts) and lands among the page
        // overrides, keyed by its AID byte. F14, not enabled when active, lands among the
        // application overrides. F25 names no key and is dropped without an error.
        app.initCmdKeyOverrides(context("F3_URI", "/exit.jsp", "F3_EnabledWhenKeyActive", "TRUE", "F3_Label", "Exit",
                "F3_Action", "exit", "F14_URI", "/more.jsp", "F14_EnabledWhenKeyActive", "false", "F14_TargetFrame", "main",
                "F14_Label", "More", "F25_URI", "/never.jsp", "F25_EnabledWhenKeyActive", "false"));
        CmdKeyOverride exit = (CmdKeyOverride) app.getPageCmdKeyOvrs().get(Byte.valueOf((byte) 0x33));
        assertEquals("CA03", exit.getKeyName());
        assertEquals("/exit.jsp", exit.getUri());
        assertEquals("exit", exit.getAction());
        AIDKey more = (AIDKey) app.getAppCmdKeyOvrs().get(Byte.valueOf((byte) 0xB2));
        assertEquals("CA14", more.getKeyName());
        assertEquals("/more.jsp", more.getOverridingURI());
        assertEquals("main", more.getOverridingTarget());
        assertEquals(1, app.getAppCmdKeyList().size());
        assertEquals(1, app.getPageCmdKeyOvrs().size());
    }

    @Test
    public void keyNamesGiveTheir5250AidBytes() {
        // Names are looked up as words, two-digit numbers or F names, in either case, so "01" and
        // "f1" give the same byte; unlike the overrides above, an unknown name throws.
        assertEquals((byte) 0xF1, AIDKeyDictionary.getKeyCode("ENTER"));
        assertEquals((byte) 0x31, AIDKeyDictionary.getKeyCode("01"));
        assertEquals((byte) 0x31, AIDKeyDictionary.getKeyCode("f1"));
        assertEquals((byte) 0x3C, AIDKeyDictionary.getKeyCode("CA12"));
        assertEquals((byte) 0xB1, AIDKeyDictionary.getKeyCode("F13"));
        assertEquals((byte) 0xBC, AIDKeyDictionary.getKeyCode("24"));
        assertEquals((byte) 0xF4, AIDKeyDictionary.getKeyCode("PAGEUP"));
        assertEquals((byte) 0xF5, AIDKeyDictionary.getKeyCode("PAGEDOWN"));
        try {
            AIDKeyDictionary.getKeyCode("F25");
            fail("no such key");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void onlyTheLatestWaitingRequestOfAClientGetsTheLock() throws Exception {
        ClientLock lock = new ClientLock();
        assertEquals(ClientLock.FIRSTTHREAD, lock.acquire());
        ExecutorService threads = Executors.newFixedThreadPool(2);
        Future<Integer> earlier = threads.submit(lock::acquire);
        // The pause lets the earlier request block first, so the order of arrival is known; two
        // pool threads let both wait at once.
        Thread.sleep(200);
        Future<Integer> later = threads.submit(lock::acquire);
        // The earlier waiter returns without the lock once a later one arrives, while the later
        // one keeps waiting until the holder releases.
        assertEquals(ClientLock.INTERMEDTHREAD, earlier.get().intValue());
        assertFalse(later.isDone());
        lock.release();
        assertEquals(ClientLock.LASTTHREAD, later.get().intValue());
        threads.shutdown();
    }
}
