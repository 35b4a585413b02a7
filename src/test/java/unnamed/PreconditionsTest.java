/*
 * Checks the AndroidUtils precondition helpers: passing checks return quietly, and failing ones
 * throw the expected type with the exact message. The thread checks run on real HandlerThreads.
 * The Robolectric runner supplies the main Looper, Handler and thread that these need on the JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PreconditionsTest {
    /**
     * Asserts both the exception type and its exact message.
     */
    private static void assertMessage(Class<? extends Throwable> type, String message, ThrowingRunnable call) {
        assertEquals(message, assertThrows(type, call).getMessage());
    }

    @Test
    public void argumentStateAndNullChecks() {
        AndroidUtils.checkArgument("bad", true);
        assertMessage(IllegalArgumentException.class, "bad", () -> AndroidUtils.checkArgument("bad", false));
        AndroidUtils.checkState("off", true);
        assertMessage(IllegalStateException.class, "off", () -> AndroidUtils.checkState("off", false));
        AndroidUtils.checkNotNull("x");
        AndroidUtils.checkNotNull("x", "gone");
        // Without a message argument, checkNotNull uses the text null reference.
        assertMessage(NullPointerException.class, "null reference", () -> AndroidUtils.checkNotNull(null));
        assertMessage(NullPointerException.class, "gone", () -> AndroidUtils.checkNotNull(null, "gone"));
    }

    @Test
    public void notEmptyRejectsNullAndEmpty() {
        AndroidUtils.checkNotEmpty("x");
        AndroidUtils.checkNotEmpty("x", "empty");
        // Null and empty strings are rejected alike, with the default text or the given message.
        assertMessage(IllegalArgumentException.class, "Given String is empty or null", () -> AndroidUtils.checkNotEmpty(null));
        assertMessage(IllegalArgumentException.class, "Given String is empty or null", () -> AndroidUtils.checkNotEmpty(""));
        assertMessage(IllegalArgumentException.class, "empty", () -> AndroidUtils.checkNotEmpty(null, "empty"));
        assertMessage(IllegalArgumentException.class, "empty", () -> AndroidUtils.checkNotEmpty("", "empty"));
    }

    /**
     * Runs call on a new HandlerThread with the given name and returns the RuntimeException it
     * threw, or null if it threw none.
     */
    private static Throwable runOn(String threadName, Runnable call) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        new Handler(thread.getLooper()).post(() -> {
            try {
                call.run();
            } catch (RuntimeException e) {
                thrown.set(e);
            }
        });
        // idle() runs the posted task before returning, so thrown is already set when it is read;
        // quit then stops the thread.
        shadowOf(thread.getLooper()).idle();
        thread.quit();
        return thrown.get();
    }

    @Test
    public void handlerThreadMustBeCurrent() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The test body runs on the main looper's thread, so this check passes.
        AndroidUtils.checkHandlerThread(handler);
        Throwable thrown = runOn("worker", () -> AndroidUtils.checkHandlerThread(handler));
        String main = Looper.getMainLooper().getThread().getName();
        assertTrue(thrown instanceof IllegalStateException);
        // The message names the handler's thread first and the calling thread second.
        assertEquals("Must be called on " + main + " thread, but got worker.", thrown.getMessage());
    }

    @Test
    public void notOnGoogleApiHandlerThread() {
        AndroidUtils.checkNotGoogleApiHandlerThread();
        Throwable thrown = runOn("GoogleApiHandler", AndroidUtils::checkNotGoogleApiHandlerThread);
        assertTrue(thrown instanceof IllegalStateException);
        assertEquals("Must not be called on GoogleApiHandler thread.", thrown.getMessage());
        // A thread with any other name, such as other, passes the check.
        assertNull(runOn("other", AndroidUtils::checkNotGoogleApiHandlerThread));
    }
}
