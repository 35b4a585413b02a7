/*
 * Checks the plain AndroidUtils helpers one behaviour per test: duration formatting, file and
 * content URIs, path segments, null-argument messages, JVM method signatures, class round trips,
 * null-first comparison, image event names, task logging and client creation. Each test pins exact
 * output strings, so any change to a format or message text must be matched here.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class PlainHelpersTest {
    @Test
    public void formatDurationPicksUnitAndRounds() {
        // Inputs are nanoseconds, shown as a right-aligned three-character number and a
        // two-character unit. 999_499 is 999.499 µs and rounds to 999, while 999_500 would round
        // up to 1000 µs and so is shown as 1 ms.
        assertEquals("999 µs", AndroidUtils.formatDuration(999_499L));
        assertEquals("  1 ms", AndroidUtils.formatDuration(999_500L));
        assertEquals("  2 ms", AndroidUtils.formatDuration(1_500_000L));
        assertEquals("999 ms", AndroidUtils.formatDuration(999_499_999L));
        assertEquals("  1 s ", AndroidUtils.formatDuration(999_500_000L));
        // -1_500 ns shows as -2, so halves round away from zero for negative values too; the unit
        // thresholds apply to the magnitude.
        assertEquals(" -2 µs", AndroidUtils.formatDuration(-1_500L));
        assertEquals(" -1 ms", AndroidUtils.formatDuration(-999_500L));
        assertEquals(" -1 s ", AndroidUtils.formatDuration(-999_500_000L));
    }

    @Test
    public void fileAndContentUris() {
        assertNull(AndroidUtils.normalizeFileUri(null));
        assertEquals("file:///a", AndroidUtils.normalizeFileUri("file:///a"));
        assertEquals("file:///a", AndroidUtils.normalizeFileUri("file:/a"));
        assertEquals("file:///a", AndroidUtils.normalizeFileUri("file://a"));
        assertTrue(AndroidUtils.isContentUri(Uri.parse("content://media/1")));
        assertFalse(AndroidUtils.isContentUri(Uri.parse("file:///a")));
    }

    @Test
    public void pathSegmentMustBeSingle() throws Exception {
        AndroidUtils.checkSinglePathSegment("name.txt");
        // Each name is the assertion message, so a failure names the input: empty, dot, dot-dot,
        // and any forward or back slash are all rejected.
        for (String name : new String[]{"", ".", "..", "a/b", "a\\b"}) {
            assertThrows(name, PathSegmentException.class, () -> AndroidUtils.checkSinglePathSegment(name));
        }
    }

    @Test
    public void nullArgumentNamesParameterAndMethod() {
        String type = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        // The index chooses the parameter and method in the message: 0 gives parameter a of
        // assertEqualTypes, 6 gives supertype of assertSubtype.
        IllegalArgumentException first = assertThrows(IllegalArgumentException.class, () -> AndroidUtils.throwNullArgument(0));
        assertEquals("Argument for @NotNull parameter 'a' of " + type + ".assertEqualTypes must not be null", first.getMessage());
        IllegalArgumentException sixth = assertThrows(IllegalArgumentException.class, () -> AndroidUtils.throwNullArgument(6));
        assertEquals("Argument for @NotNull parameter 'supertype' of " + type + ".assertSubtype must not be null", sixth.getMessage());
    }

    @Test
    public void methodSignatureUsesJvmDescriptors() throws Exception {
        // The expected form is the name, then the parameter descriptors joined without separators
        // inside parentheses, then the return descriptor, in the same forms
        // ClassDescriptors.descriptorOf gives.
        assertEquals("indexOf(Ljava/lang/String;I)I", AndroidUtils.getMethodSignature(String.class.getMethod("indexOf", String.class, int.class)));
        assertEquals("fill([JJ)V", AndroidUtils.getMethodSignature(Arrays.class.getMethod("fill", long[].class, long.class)));
        assertEquals("sort([Ljava/lang/Object;)V", AndroidUtils.getMethodSignature(Arrays.class.getMethod("sort", Object[].class)));
    }

    @Test
    public void classesSurviveTheRoundTrip() throws Exception {
        // A Class wrapped by getKotlinClass must come back as the very same Class, and
        // getAnnotationClass must give the annotation's own type.
        assertSame(String.class, AndroidUtils.getJavaClass(AndroidUtils.getKotlinClass(String.class)));
        Test annotation = getClass().getMethod("classesSurviveTheRoundTrip").getAnnotation(Test.class);
        assertSame(Test.class, AndroidUtils.getJavaClass(AndroidUtils.getAnnotationClass(annotation)));

        // int maps to Integer and back; a non-primitive type such as String is its own wrapper and
        // has no primitive, so that lookup gives null.
        assertSame(Integer.class, AndroidUtils.getWrapperJavaClass(AndroidUtils.getKotlinClass(int.class)));
        assertSame(int.class, AndroidUtils.getPrimitiveJavaClass(AndroidUtils.getKotlinClass(Integer.class)));
        assertSame(String.class, AndroidUtils.getWrapperJavaClass(AndroidUtils.getKotlinClass(String.class)));
        assertNull(AndroidUtils.getPrimitiveJavaClass(AndroidUtils.getKotlinClass(String.class)));
    }

    @Test
    public void compareNullableSortsNullsFirst() {
        // A null on one side gives exactly -1 or 1; for two non-null values only the sign of their
        // natural order is checked.
        assertEquals(0, AndroidUtils.compareNullable(null, null));
        assertEquals(-1, AndroidUtils.compareNullable(null, "a"));
        assertEquals(1, AndroidUtils.compareNullable("a", null));
        assertTrue(AndroidUtils.compareNullable("a", "b") < 0);
    }

    @Test
    public void imageEventNames() {
        String[] names = {"topError", "topLoad", "topLoadEnd", "topLoadStart", "topProgress"};
        // Events 1 to 5 map in order onto the names; 6 is outside that range and throws.
        for (int event = 1; event <= 5; event++) {
            assertEquals(names[event - 1], AndroidUtils.getImageEventName(event));
        }
        assertThrows(IllegalStateException.class, () -> AndroidUtils.getImageEventName(6));
    }

    @Test
    public void taskEventIsLoggedAtFine() {
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Level FINE lets the record through the logger's own check, and the finally removes the
        // handler so it collects nothing from other tests.
        TaskScheduler.logger.setLevel(Level.FINE);
        TaskScheduler.logger.addHandler(handler);
        try {
            AndroidUtils.logTaskEvent(new ScheduledTask("upload"), new TaskQueue("Q1"), "scheduled");
        } finally {
            TaskScheduler.logger.removeHandler(handler);
        }
        assertEquals(1, records.size());
        assertEquals(Level.FINE, records.get(0).getLevel());
        // The message is the queue name, the event padded with spaces, a colon, then the task
        // name.
        assertEquals("Q1 scheduled             : upload", records.get(0).getMessage());
    }

    /**
     * Implements all three callback types so one object can serve as the connected and failed
     * callback and as a ConnectionHandler.
     */
    static class Callback implements ConnectedCallback, FailedCallback, ConnectionHandler {
    }

    /**
     * Subclass that gives the tests an instance whose buildClient can be overridden; the UTF-8
     * overrides return null and 0, and no test here calls them.
     */
    static class Utils extends AndroidUtils {
        final List<Object> built = new ArrayList<>();

        @Override
        public String decodeUtf8(byte[] bytes, int index, int size) {
            return null;
        }

        @Override
        public int encodeUtf8(String text, byte[] bytes, int offset, int length) {
            return 0;
        }
    }

    @Test
    public void createClientReachesBuildClient() {
        ApiClient client = new ApiClient() {
        };
        Utils utils = new Utils() {
            @Override
            public ApiClient buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionHandler connectedHandler, ConnectionHandler failedHandler) {
                built.add(connectedHandler);
                built.add(failedHandler);
                return client;
            }
        };
        Callback connected = new Callback();
        Callback failed = new Callback();
        // createClient must accept a null context, looper and options, and must return
        // buildClient's result with the connected and failed callbacks passed on in that order.
        assertSame(client, utils.createClient(null, null, new ClientSettings(), null, connected, failed));
        assertEquals(List.of(connected, failed), utils.built);

        // Without an overriding buildClient, createClient is expected to throw
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> new Utils().createClient(null, null, new ClientSettings(), null, connected, failed));
    }
}
