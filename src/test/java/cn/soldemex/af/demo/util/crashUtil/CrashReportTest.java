/*
 * Sends one crash report through Request_CrashMsg, waits for its listener, then checks the success
 * flag and the row stored in the test server's crashlogs table.
 */
package cn.soldemex.af.demo.util.crashUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.concurrent.Callable;

import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.util.crashUtil.mRequest.Request_CrashMsg;

/** J3: the crash log that CrashCallBack sends reaches the crash log host (CrashCallBack then exits). */
public class CrashReportTest extends ServerTestBase {

    @Test
    public void crashLogReachesServer() throws Exception {
        // A one-element array lets the anonymous listener store a result the test can read, and
        // null means no answer has come yet.
        final Boolean[] result = new Boolean[1];
        new Request_CrashMsg(new Request_CrashMsg.OnCrashListener() {
            @Override
            public void onCrash(boolean isCrashSuccess) {
                result[0] = isCrashSuccess;
            }
        }).loadData(13, "Pixel", "15", "java.lang.RuntimeException: boom");
        // Waits for the callback, because loadData returns before the request has an answer.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null;
            }
        });
        assertTrue(result[0]);
        // Reads the first crashlogs row, which assumes the table holds nothing before this report.
        JsonObject log = server.table("crashlogs").get(0).getAsJsonObject();
        assertEquals("java.lang.RuntimeException: boom", log.get("log_contents").getAsString());
        // The project id 13 passed to loadData is stored as the string 13.
        assertEquals("13", log.get("project_id").getAsString());
    }
}
