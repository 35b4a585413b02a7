/*
 * Runs AndroidUtils helpers against real framework objects under Robolectric: theme colours, edge
 * effects, styled drawables and colour lists, dimensions, font scale, gesture notification,
 * broadcasts, window insets, accessibility delegates and fragment registry lookup. Most tests
 * compute the expected value straight from the framework and compare it with the helper's result,
 * so they hold whatever the default theme supplies. The nested layouts implement GestureRoot and
 * FragmentProvider. One records the calls it receives and the other hands out a fixed fragment, so
 * tests can see how helpers walk up the view tree.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;

import com.allfuvahmulah.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsAndResourcesTest {
    /**
     * Robolectric's application context, so styles and attributes resolve against the default
     * framework theme.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void textHighlightColorIsTheThemesDefault() {
        // The expected colour is read from the theme attribute itself, so the test does not depend
        // on a fixed colour value.
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorHighlight});
        int expected = array.getColorStateList(0).getDefaultColor();
        assertEquals(expected, AndroidUtils.getTextHighlightColor(context));
    }

    @Test
    public void edgeEffectCallsGoToTheEdgeEffect() {
        // The stub returns a fixed distance and a product of the arguments, so the results show
        // that the helpers forward both arguments and return the edge effect's own value: 0.3 ×
        // 0.5 gives 0.15, checked with a small tolerance for float rounding.
        EdgeEffect edgeEffect = new EdgeEffect(context) {
            @Override
            public float getDistance() {
                return 0.25F;
            }

            @Override
            public float onPullDistance(float deltaDistance, float displacement) {
                return deltaDistance * displacement;
            }
        };
        assertEquals(0.25F, AndroidUtils.getEdgeEffectDistance(edgeEffect), 0.0F);
        assertEquals(0.15F, AndroidUtils.onPullDistance(edgeEffect, 0.3F, 0.5F), 1e-6F);
    }

    /**
     * Asks for a single attribute, so index 0 of the returned array is always that attribute.
     */
    private TypedArray styled(int style, int attr) {
        return context.obtainStyledAttributes(style, new int[]{attr});
    }

    @Test
    public void drawableComesFromTheReferenceElseFromTheArray() {
        // Widget.Button's background references a drawable; TextAppearance.WindowTitle's
        // textColor is a plain white.
        TypedArray reference = styled(android.R.style.Widget_Button, android.R.attr.background);
        // Classes are compared rather than instances, because each load creates a separate
        // drawable object.
        Drawable expected = context.getDrawable(reference.getResourceId(0, 0));
        assertEquals(expected.getClass(), AndroidUtils.getDrawable(context, reference, 0).getClass());

        // This entry holds a colour rather than a resource id, so the helper must build the
        // drawable from the value itself; the cast proves it is a ColorDrawable holding white.
        Drawable plain = AndroidUtils.getDrawable(context, styled(android.R.style.TextAppearance_WindowTitle, android.R.attr.textColor), 0);
        assertEquals(Color.WHITE, ((ColorDrawable) plain).getColor());
    }

    @Test
    public void colorStateListComesFromTheReferenceElseFromTheArray() {
        // TextAppearance.Small's textColor references a colour state list.
        TypedArray reference = styled(android.R.style.TextAppearance_Small, android.R.attr.textColor);
        // Compared by text, since the two lookups produce separate objects.
        String expected = context.getColorStateList(reference.getResourceId(0, 0)).toString();
        assertEquals(expected, AndroidUtils.getColorStateList(context, reference, 0).toString());
        // The TypedArrayWrapper overload must give the same result as the raw TypedArray, both for
        // a reference and for a plain colour.
        assertEquals(expected, AndroidUtils.getColorStateList(context, new TypedArrayWrapper(reference), 0).toString());

        TypedArray plain = styled(android.R.style.TextAppearance_WindowTitle, android.R.attr.textColor);
        assertEquals(Color.WHITE, AndroidUtils.getColorStateList(context, plain, 0).getDefaultColor());
        assertEquals(Color.WHITE, AndroidUtils.getColorStateList(context, new TypedArrayWrapper(plain), 0).getDefaultColor());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dimensionPrefersIndexFourAndScalesSpByDensityAlone() {
        // xhdpi gives a density of 2, and the font scale is set to 2. A size of 14sp becomes 28,
        // which is 14 × 2 by density alone; using the font scale as well would give 56. Style 0
        // resolves to 0.
        RuntimeEnvironment.setFontScale(2.0F);
        assertEquals(0, AndroidUtils.resolveDimensionPixelSize(context, 0));
        // TextAppearance.Small: textSize 14sp only.
        assertEquals(28, AndroidUtils.resolveDimensionPixelSize(context, android.R.style.TextAppearance_Small));
        // Widget.FastScroll: textSize 52sp and minHeight 72dp.
        assertEquals(144, AndroidUtils.resolveDimensionPixelSize(context, android.R.style.Widget_FastScroll));
    }

    @Test
    public void largeFontScaleStartsAtOnePointThree() {
        // At 1.29 the scale is not large and at 1.3 it is, so the threshold itself counts as
        // large.
        RuntimeEnvironment.setFontScale(1.29F);
        assertFalse(AndroidUtils.isLargeFontScale(context));
        RuntimeEnvironment.setFontScale(1.3F);
        assertTrue(AndroidUtils.isLargeFontScale(context));
    }

    /**
     * Logs the kind of each callback, its child and its event into one flat list in call order, so
     * a single assertEquals checks both the order and the arguments.
     */
    static class GestureRootLayout extends FrameLayout implements GestureRoot {
        final List<Object> calls = new ArrayList<>();

        GestureRootLayout(Context context) {
            super(context);
        }

        @Override
        public void onChildStartedGesture(View child, MotionEvent event) {
            calls.add("started");
            calls.add(child);
            calls.add(event);
        }

        @Override
        public void onChildEndedGesture(View child, MotionEvent event) {
            calls.add("ended");
            calls.add(child);
            calls.add(event);
        }
    }

    @Test
    public void gesturesReachTheNearestRoot() {
        // The tree is outer, then root, then middle, then group, and both outer and root are
        // gesture roots. Notifications from group must stop at root, the nearest one, skip the
        // plain middle layout and never reach outer.
        GestureRootLayout outer = new GestureRootLayout(context);
        GestureRootLayout root = new GestureRootLayout(context);
        FrameLayout middle = new FrameLayout(context);
        FrameLayout group = new FrameLayout(context);
        outer.addView(root);
        root.addView(middle);
        middle.addView(group);
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        AndroidUtils.notifyGestureStarted(group, event);
        AndroidUtils.notifyGestureEnded(group, event);
        assertEquals(List.of("started", group, event, "ended", group, event), root.calls);
        assertTrue(outer.calls.isEmpty());

        // A gesture root that notifies gets the callback itself, with itself as the child. The
        // entry is appended after the six earlier ones, at indices 6 to 8.
        AndroidUtils.notifyGestureStarted(root, event);
        assertEquals(List.of("started", root, event), root.calls.subList(6, 9));

        // A view with no parent has no root to notify, and both calls must return without
        // throwing.
        FrameLayout lone = new FrameLayout(context);
        AndroidUtils.notifyGestureStarted(lone, event);
        AndroidUtils.notifyGestureEnded(lone, event);
    }

    /**
     * Registers a receiver for the PING action in the shadow package manager, with a class name
     * derived from the package.
     */
    private static void addReceiver(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Receiver";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent("unnamed.PING"), info);
    }

    @Test
    public void broadcastGoesToEachReceiversPackage() throws Exception {
        Intent intent = new Intent("unnamed.PING");
        // With no receiver registered, the helper throws IntentResolveException instead of sending
        // anything.
        assertThrows(IntentResolveException.class, () -> AndroidUtils.sendBroadcastOrThrow(context, intent));

        addReceiver("com.example.one");
        addReceiver("com.example.two");
        // One broadcast goes out per receiver, in registration order, each aimed at that
        // receiver's package and keeping the action. The caller's intent is left with no package,
        // so the helper sends copies.
        AndroidUtils.sendBroadcastOrThrow(context, intent);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("com.example.one", sent.get(0).getPackage());
        assertEquals("com.example.two", sent.get(1).getPackage());
        assertEquals("unnamed.PING", sent.get(1).getAction());
        assertNull(intent.getPackage());
    }

    @Test
    public void decorFitsSystemWindowsIsSet() {
        // Needs a real activity window. Setting false and then true shows that both values are
        // applied and not just left at the default.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndroidUtils.setDecorFitsSystemWindows(activity.getWindow(), false);
        assertFalse(activity.getWindow().decorFitsSystemWindows());
        AndroidUtils.setDecorFitsSystemWindows(activity.getWindow(), true);
        assertTrue(activity.getWindow().decorFitsSystemWindows());
    }

    @Test
    public void accessibilityDelegateOnlyForTaggedViewsWithout() {
        View tagged = new View(context);
        tagged.setTag(R.id.role, "button");
        // A delegate is installed only when the view carries the role tag, and it keeps the id,
        // view and flag it was given.
        AndroidUtils.setAccessibilityDelegate(7, tagged, true);
        TaggedAccessibilityDelegate delegate = (TaggedAccessibilityDelegate) tagged.getAccessibilityDelegate();
        assertEquals(7, delegate.id);
        assertSame(tagged, delegate.view);
        assertTrue(delegate.flag);

        View untagged = new View(context);
        // With no role tag, no delegate is installed.
        AndroidUtils.setAccessibilityDelegate(7, untagged, true);
        assertNull(untagged.getAccessibilityDelegate());

        View kept = new View(context);
        View.AccessibilityDelegate own = new View.AccessibilityDelegate();
        kept.setAccessibilityDelegate(own);
        kept.setTag(R.id.accessibility_state, "on");
        // A view that already has its own delegate and an accessibility_state tag keeps that
        // delegate.
        AndroidUtils.setAccessibilityDelegate(7, kept, true);
        assertSame(own, kept.getAccessibilityDelegate());
    }

    /**
     * A test view that returns a fixed fragment, possibly null, as a FragmentProvider.
     */
    static class ProviderLayout extends FrameLayout implements FragmentProvider {
        final HostedFragment fragment;

        ProviderLayout(Context context, HostedFragment fragment) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public HostedFragment getAssociatedFragment() {
            return fragment;
        }
    }

    @Test
    public void fragmentRegistryOfARootInAHostActivity() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        FrameLayout fragmentView = new FrameLayout(activity);
        RootViewBase root = new RootViewBase(activity);
        FrameLayout layout = new FrameLayout(activity);
        fragmentView.addView(root);
        root.addView(layout);
        // Before any fragment owns fragmentView, the lookup from inside the root falls back to the
        // host activity's registry.
        assertSame(activity.getFragmentRegistry(), AndroidUtils.findFragmentRegistry(layout));

        HostedFragment fragment = new HostedFragment();
        activity.getFragmentRegistry().add(fragment, fragmentView);
        // Once the fragment is added with fragmentView, the same layout resolves to that
        // fragment's child registry.
        assertSame(fragment.getChildRegistry(), AndroidUtils.findFragmentRegistry(layout));

        RootViewBase outside = new RootViewBase(activity);
        FrameLayout outsideLayout = new FrameLayout(activity);
        outside.addView(outsideLayout);
        // A root that sits outside every fragment view still resolves to the activity's registry.
        assertSame(activity.getFragmentRegistry(), AndroidUtils.findFragmentRegistry(outsideLayout));
    }

    @Test
    public void fragmentRegistryOfAProviderOrNeither() {
        HostedFragment fragment = new HostedFragment();
        ProviderLayout provider = new ProviderLayout(context, fragment);
        FrameLayout layout = new FrameLayout(context);
        provider.addView(layout);
        // A FragmentProvider ancestor supplies its fragment's child registry.
        assertSame(fragment.getChildRegistry(), AndroidUtils.findFragmentRegistry(layout));

        ProviderLayout empty = new ProviderLayout(context, null);
        // A provider with a null fragment, a root whose context is not a host activity, and a tree
        // topped by a plain layout all throw IllegalStateException. In the last case the message
        // ends with the top view's class name.
        assertThrows(IllegalStateException.class, () -> AndroidUtils.findFragmentRegistry(empty));

        RootViewBase root = new RootViewBase(context);
        assertThrows(IllegalStateException.class, () -> AndroidUtils.findFragmentRegistry(root));

        ViewGroup top = new android.widget.LinearLayout(context);
        FrameLayout lone = new FrameLayout(context);
        top.addView(lone);
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> AndroidUtils.findFragmentRegistry(lone));
        assertTrue(error.getMessage().endsWith("instead found: android.widget.LinearLayout"));
    }

    @Test
    public void offsetIsTheViewsTranslationY() {
        // Reached through the Utils subclass from PlainHelpersTest. The offset is the view's
        // translationY and does not depend on the parent passed in.
        AndroidUtils utils = new PlainHelpersTest.Utils();
        View view = new View(context);
        view.setTranslationY(12.5F);
        assertEquals(12.5F, utils.getOffset(new FrameLayout(context), view), 0.0F);
    }
}
