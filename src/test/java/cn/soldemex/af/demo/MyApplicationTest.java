/*
 * Checks that MyApplication's onCreate, which Robolectric runs before the test, leaves a context,
 * an initialised image loader and a CrashHandler as the default uncaught-exception handler.
 */
package cn.soldemex.af.demo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.soldemex.af.demo.util.crashUtil.CrashHandler;

/** Robolectric creates MyApplication from the manifest and runs its onCreate before each test. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void applicationStarts() {
        assertNotNull(MyApplication.getContext());
        assertTrue(ImageLoader.getInstance().isInited());
        // Only the handler's type is checked, so any CrashHandler instance passes.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }
}
