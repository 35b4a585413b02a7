/*
 * Gathers Android helpers, most of them static and independent of one another: theme and resource
 * lookups that try a loader before the TypedArray fallback, edge-effect calls split by SDK level,
 * walks up the view tree to a gesture root or a fragment registry, precondition checks, mappings
 * between Kotlin and Java classes, and string formatting. The largest, applyChainConstraints,
 * turns each widget chain of a layout container into equations on an EquationSystem in two passes.
 * The first pass is a one-time walk that records members, visibility and weights into the
 * WidgetChain and into the widgets' link arrays. The second pass adds constraints chosen by chain
 * style and reads those records back. An instance also acts as a ViewOffsetSource, and
 * createClient forwards to buildClient, which subclasses override.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;

import com.allfuvahmulah.driver.R;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Abstract only because the two UTF-8 methods at the end have no body. Every other helper is
 * static and needs no instance, while getOffset, buildClient and createClient are the instance
 * methods that carry bodies.
 */
public abstract class AndroidUtils implements ViewOffsetSource {
    /**
     * Attribute ids for obtainStyledAttributes. A TypedArray obtained with one of these arrays is
     * indexed by position in the array. With vectorAttrs, index 0 is name and index 8 is
     * viewportHeight, so reordering entries shifts every index a reader relies on.
     */
    public static final int[] vectorAttrs = new int[]{
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
    };

    /**
     * Same positional rule as vectorAttrs: index 0 is name, index 5 is rotation and index 7 is
     * translateY.
     */
    public static final int[] groupAttrs = new int[]{
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
    };
    /**
     * Positional as well: pathData is index 2 and fillType is index 13. clipPathAttrs below keeps
     * name, pathData and fillType at indexes 0, 1 and 2.
     */
    public static final int[] pathAttrs = {
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
    };
    public static final int[] clipPathAttrs = {
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType
    };
    public static final int[] drawableAttrs = new int[]{
            android.R.attr.drawable
    };
    public static final int[] animatorAttrs = {
            android.R.attr.name,
            android.R.attr.animation
    };

    public static final ObjectPool pool6 = new ObjectPool(6);
    public static final ObjectPool pool5 = new ObjectPool(5);

    public static final Helper helper = new Helper();

    public static final ApiFeature clientTelemetryFeature = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] clientTelemetryFeatures = {AndroidUtils.clientTelemetryFeature};

    /**
     * Only one attribute is requested, so its value sits at index 0. The array is recycled once
     * the list has been fetched. The list's default color is returned, or 0, a fully transparent
     * color int, when the theme supplies none.
     */
    public static final int getTextHighlightColor(Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.textColorHighlight});
        ColorStateList colorStateList = array.getColorStateList(0);
        array.recycle();
        if (colorStateList != null) {
            return colorStateList.getDefaultColor();
        }
        return 0;
    }

    /**
     * Below API 31 the distance cannot be read, so 0 is reported there whatever state the effect
     * is in.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        } else {
            return 0.0F;
        }
    }

    /**
     * Prefers DrawableLoader for a resource reference. It falls back to TypedArray.getDrawable
     * when the index is unset, when it holds no resource id (getResourceId gives 0, as for an
     * inline color), or when the loader returns null.
     */
    public static Drawable getDrawable(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = DrawableLoader.load(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    /**
     * The bare getClass() calls throw NullPointerException on a null argument or a null result, so
     * they act as null checks. Because of the cast, only KotlinClassReference instances are
     * accepted; any other KotlinClass fails with ClassCastException.
     */
    public static final Class getJavaClass(KotlinClass kotlinClass) {
        kotlinClass.getClass();
        Class javaClass = ((KotlinClassReference) kotlinClass).getJavaClass();
        javaClass.getClass();
        return javaClass;
    }

    /**
     * Maps a primitive class to its box, and returns non-primitive classes, the boxes included,
     * unchanged. Example: int.class has the name "int", so Integer.class comes back, while
     * String.class is not primitive and is returned as is.
     */
    public static final Class getWrapperJavaClass(KotlinClass kotlinClass) {
        kotlinClass.getClass();
        Class javaClass = ((KotlinClassReference) kotlinClass).getJavaClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String typeName = javaClass.getName();
        // All nine primitive names, void included, have a case, so no primitive leaves the switch
        // unmapped.
        switch (typeName) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
        }
        return javaClass;
    }

    /**
     * The inverse of getWrapperJavaClass. Primitives come back unchanged, and each of the nine
     * wrapper classes, Void included, maps to its primitive. Any other class, such as String,
     * yields null, so callers must handle a null result.
     */
    public static final Class getPrimitiveJavaClass(KotlinClass kotlinClass) {
        kotlinClass.getClass();
        Class javaClass = ((KotlinClassReference) kotlinClass).getJavaClass();
        if (javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "java.lang.Integer":
                return int.class;
            case "java.lang.Float":
                return float.class;
            case "java.lang.Short":
                return short.class;
            case "java.lang.Character":
                return char.class;
            case "java.lang.Boolean":
                return boolean.class;
            case "java.lang.Byte":
                return byte.class;
            case "java.lang.Long":
                return long.class;
            case "java.lang.Void":
                return void.class;
            case "java.lang.Double":
                return double.class;
            default:
                break;
        }
        return null;
    }

    /**
     * Null-checks the class through getClass() and leaves creation to Reflections.factory.
     */
    public static final KotlinClass getKotlinClass(Class javaClass) {
        javaClass.getClass();
        return Reflections.factory.createKotlinClass(javaClass);
    }

    /**
     * Returns 0 for style id 0 or when neither attribute is set. Index 4 of
     * StyleableArrays.sizeAttrs is read first, and index 2 only when index 4 has no value.
     * getValue copies the data into outValue, which is why recycle can come before the conversion.
     */
    public static int resolveDimensionPixelSize(Context context, int styleResId) {
        if (styleResId != 0) {
            TypedArray typedArray = context.obtainStyledAttributes(styleResId, StyleableArrays.sizeAttrs);
            TypedValue outValue = new TypedValue();
            boolean hasValue = typedArray.getValue(4, outValue);
            if (!hasValue) {
                hasValue = typedArray.getValue(2, outValue);
            }
            typedArray.recycle();
            if (hasValue) {
                int unit = outValue.getComplexUnit();
                int data = outValue.data;
                // Sp is scaled by density alone, so the user's font scale is ignored. For example,
                // 14sp at density 2.0 gives 28 px at any font scale.
                if (unit == TypedValue.COMPLEX_UNIT_SP) {
                    return Math.round(TypedValue.complexToFloat(data) * context.getResources().getDisplayMetrics().density);
                } else {
                    // Other units go through the framework conversion, which rounds and gives at
                    // least one pixel for a nonzero value. For example, 10dp at density 1.5 gives
                    // 15 px.
                    return TypedValue.complexToDimensionPixelSize(data, context.getResources().getDisplayMetrics());
                }
            }
        }
        return 0;
    }

    public static final boolean isContentUri(Uri uri) {
        uri.getClass();
        return Equality.areEqual(uri.getScheme(), "content");
    }

    /**
     * The threshold is inclusive: a scale of 1.3 counts as large and 1.29 does not.
     */
    public static boolean isLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3F;
    }

    /**
     * The walk starts at group itself, so a group that is a GestureRoot notifies itself. Otherwise
     * it climbs parents until one is a GestureRoot. Reaching a view with no parent ends the walk,
     * and then nothing is notified.
     */
    public static final void notifyGestureStarted(ViewGroup group, MotionEvent event) {
        View view = group;
        GestureRoot root;
        // Walk up the hierarchy to the nearest gesture root.
        while (true) {
            if (view instanceof GestureRoot) {
                root = (GestureRoot) view;
                break;
            }
            ViewParent parent = view.getParent();
            if (parent == null) {
                root = null;
                break;
            }
            Assertions.check(parent instanceof View);
            view = (View) parent;
        }
        if (root != null) {
            root.onChildStartedGesture(group, event);
        }
    }

    /**
     * Same upward walk as notifyGestureStarted. If the hierarchy changes between the two calls,
     * the end can reach a different root or none at all.
     */
    public static final void notifyGestureEnded(ViewGroup group, MotionEvent event) {
        View view = group;
        GestureRoot root;
        // Walk up the hierarchy to the nearest gesture root.
        while (true) {
            if (view instanceof GestureRoot) {
                root = (GestureRoot) view;
                break;
            }
            ViewParent parent = view.getParent();
            if (parent == null) {
                root = null;
                break;
            }
            Assertions.check(parent instanceof View);
            view = (View) parent;
        }
        if (root != null) {
            root.onChildEndedGesture(group, event);
        }
    }

    /**
     * On API 31 and up, the return value is whatever the platform reports. Older devices run the
     * legacy pull and return deltaDistance unchanged, so callers see the whole pull as consumed
     * there.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            EdgeEffectLegacy.onPull(edgeEffect, deltaDistance, displacement);
            return deltaDistance;
        }
    }

    /**
     * Sends one explicit copy of intent per resolved receiver, with its package set to that
     * receiver's package. Two receivers in one package therefore get two broadcasts to that
     * package. The caller's intent is never altered because each send uses a new copy. A null or
     * empty receiver list throws IntentResolveException before anything is sent.
     */
    public static void sendBroadcastOrThrow(Context context, Intent intent) throws IntentResolveException {
        List receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers == null) {
            receivers = Collections.EMPTY_LIST;
        }

        if (receivers.size() == 0) {
            throw new IntentResolveException("unable to resolve intent: " + intent.toString());
        } else {
            Iterator iterator = receivers.iterator();

            while(iterator.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
                Intent target = new Intent(intent);
                // Null entries in the receiver list are skipped rather than failing the loop.
                if (resolveInfo != null) {
                    target.setPackage(resolveInfo.activityInfo.packageName);
                    context.sendBroadcast(target);
                }
            }

        }
    }

    /**
     * Chooses by SDK level. API 35 and up, and API 30 and up, each go to their own WindowDecor
     * method, and only older releases edit the decor view's system UI flags.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowDecor.setFitsSystemWindowsApi35(window, fits);
            return;
        }
        if (sdk >= Build.VERSION_CODES.R) {
            WindowDecor.setFitsSystemWindowsApi30(window, fits);
            return;
        }
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // Clearing these flags makes the decor fit the system windows, and setting them lets
        // content draw behind the bars.
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // All other bits are kept. Example: if the current flags hold only LAYOUT_STABLE and fits
        // is false, all three layout flags end up set. If fits is true, all three are cleared and
        // any other flag stays.
        decorView.setSystemUiVisibility(fits ? systemUiVisibility & ~layoutFlags : systemUiVisibility | layoutFlags);
    }

    /**
     * Installs a TaggedAccessibilityDelegate only when the view has no delegate yet and at least
     * one of the seven listed tags is non-null. An existing delegate is therefore never replaced,
     * and an untagged view is left alone.
     */
    public static void setAccessibilityDelegate(int id, View view, boolean flag) {
        view.getClass();
        if (ViewAccessibility.getDelegate(view) != null) {
            return;
        }
        if (view.getTag(R.id.accessibility_role) != null ||
                view.getTag(R.id.accessibility_state) != null ||
                view.getTag(R.id.accessibility_actions) != null ||
                view.getTag(R.id.react_test_id) != null ||
                view.getTag(R.id.accessibility_collection_item) != null ||
                view.getTag(R.id.accessibility_links) != null ||
                view.getTag(R.id.role) != null) {
            ViewAccessibility.setDelegate(view, new TaggedAccessibilityDelegate(id, view, flag));
        }

    }

    public static final String normalizeFileUri(String uri) {
        if (uri == null) {
            return null;
        }
        if (StringMatching.startsWith(uri, "file:///", false)) {
            return uri;
        }
        return Pattern.compile("^file:/*").matcher(uri).replaceAll("file:///");
    }

    /**
     * Accepts only a single path segment: non-empty, not "." or "..", and free of slashes and
     * backslashes. Every failing case leaves the labelled block and reaches the one throw. So
     * "a/b", "..", "" and a name holding a backslash all raise PathSegmentException, while "a.b"
     * and "..." pass. A null name fails earlier, at getClass(), with NullPointerException.
     */
    public static final void checkSinglePathSegment(String name) throws PathSegmentException {
        name.getClass();
        invalid: {
            if (name.length() != 0 && !name.equals(".") && !name.equals("..")) {
                for (int index = 0; index < name.length(); index++) {
                    char charAt = name.charAt(index);
                    if (charAt == '/' || charAt == '\\') {
                        break invalid;
                    }
                }
                return;
            }
        }
        throw new PathSegmentException("child name must be a single path segment", 23);
    }

    /**
     * Always throws IllegalArgumentException; the index only picks the parameter name and method
     * name placed into the message. Example: index 5 gives "subtype" and "assertSubtype", and
     * index 3 gives "a" and "assertEqualTypeConstructors". Index 0 or any unlisted value gives "a"
     * and "assertEqualTypes".
     */
    public static void throwNullArgument(int index) {
        Object[] args = new Object[3];
        switch (index) {
            case 1:
            case 4:
                args[0] = "b";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "a";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    /**
     * Builds the method name, then the parameter type descriptors joined with no separator inside
     * parentheses, then the return type's descriptor. Each descriptor comes from
     * TypeMappers.descriptor or ClassDescriptors.descriptorOf.
     */
    public static final String getMethodSignature(Method method) {
        String name = method.getName();
        Class[] parameterTypes = method.getParameterTypes();
        String parameters = ArrayJoins.joinToString(parameterTypes, "", "(", ")", TypeMappers.descriptor, 24);
        Class returnType = method.getReturnType();
        return name + parameters + ClassDescriptors.descriptorOf(returnType);
    }

    /**
     * The message is left-justified and padded to at least 22 characters, so the colons line up
     * across entries; longer messages are not cut. Example: queue "q1", message "scheduled" and
     * task "t" log "q1 ", then "scheduled" followed by 13 spaces, then ": t".
     */
    public static final void logTaskEvent(ScheduledTask task, TaskQueue queue, String message) {
        TaskScheduler.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name);
    }

    /**
     * Works on one orientation. Orientation 0 picks the horizontal chains and anchor offset 0; any
     * other value picks the vertical chains and offset 2, with offset + 1 as the matching end
     * anchor. Each chain's records are filled once. Unless widgets excludes the chain's first
     * widget, constraints are then added: per-widget begin links, wrap-content bounds, weight
     * ratio rows, and centring chosen by the head's chain style.
     */
    public static void applyChainConstraints(WidgetContainer container, EquationSystem system, ArrayList widgets, int orientation) {
        int offset;
        WidgetChain[] chains;
        int chainCount;
        if (orientation == 0) {
            chainCount = container.horizontalChainCount;
            chains = container.horizontalChains;
            offset = 0;
        } else {
            chainCount = container.verticalChainCount;
            chains = container.verticalChains;
            offset = 2;
        }

        for (int index = 0; index < chainCount; index++) {
            WidgetChain chain = chains[index];
            boolean defined = chain.defined;
            LayoutWidget first = chain.first;
            WidgetAnchor[] firstAnchors = first.anchors;
            EquationVariable lastTargetVariable = null;
            // Runs once per chain. Counters such as widgetCount and matchCount are only ever added
            // to, so repeating this walk on a defined chain would count every widget twice. The
            // walk runs whether or not widgets includes this chain.
            if (!defined) {
                int chainOrientation = chain.orientation;
                int anchorOffset = chainOrientation * 2;
                LayoutWidget widget = first;
                LayoutWidget previous = widget;
                boolean done = false;
                while (!done) {
                    // widgetCount includes gone widgets, while matchCount only counts visible match
                    // widgets. A single gone widget in the chain therefore makes the later allMatch
                    // test false.
                    chain.widgetCount++;
                    LayoutWidget[] nextChainWidgets = widget.nextChainWidgets;
                    WidgetAnchor[] anchors = widget.anchors;
                    // Both link slots are cleared before use. nextChainWidgets is refilled on the
                    // following widget's turn through previous, and nextMatchWidgets when the next
                    // match widget is found. The last widget of each list keeps null as its end
                    // marker.
                    nextChainWidgets[chainOrientation] = null;
                    widget.nextMatchWidgets[chainOrientation] = null;
                    if (widget.visibility != View.GONE) {
                        if (chain.firstVisible == null) {
                            chain.firstVisible = widget;
                        }
                        chain.lastVisible = widget;
                        // Only visible widgets with dimension behaviour 3 can join matchCount, and
                        // only with matchConstraintDefaults 0, 2 or 3. Of those, 0 and 3 also
                        // enter weightedWidgets, while 2 is counted but gets no ratio row. Only
                        // positive weights add to totalWeight, so weights 2, -1 and 0 give a total
                        // of 2.
                        int behaviour = widget.dimensionBehaviours[chainOrientation];
                        if (behaviour == 3) {
                            int matchDefault = widget.matchConstraintDefaults[chainOrientation];
                            if (matchDefault == 0 || matchDefault == 3 || matchDefault == 2) {
                                chain.matchCount++;
                                float weight = widget.weights[chainOrientation];
                                if (weight > 0.0F) {
                                    chain.totalWeight += weight;
                                }

                                if (widget.visibility != View.GONE && behaviour == 3 && (matchDefault == 0 || matchDefault == 3)) {
                                    // A negative weight marks undefined weights, and zero or
                                    // positive marks defined weights. A chain with both kinds
                                    // becomes hasComplexWeights after the walk.
                                    if (weight < 0.0F) {
                                        chain.hasUndefinedWeights = true;
                                    } else {
                                        chain.hasDefinedWeights = true;
                                    }

                                    if (chain.weightedWidgets == null) {
                                        chain.weightedWidgets = new ArrayList<>();
                                    }

                                    chain.weightedWidgets.add(widget);
                                }

                                if (chain.firstMatch == null) {
                                    chain.firstMatch = widget;
                                }

                                // Links the previous match widget to this one, building the
                                // nextMatchWidgets list from firstMatch to lastMatch over visible
                                // match widgets only.
                                LayoutWidget lastMatch = chain.lastMatch;
                                if (lastMatch != null) {
                                    lastMatch.nextMatchWidgets[chainOrientation] = widget;
                                }

                                chain.lastMatch = widget;
                            }
                        }
                    }

                    // previous equals widget only on the first turn, so the first widget never
                    // links to itself. On later turns the prior widget's nextChainWidgets slot
                    // points here, including links from and to gone widgets.
                    if (previous != widget) {
                        previous.nextChainWidgets[chainOrientation] = widget;
                    }

                    // The next widget is the one whose start anchor points back at this widget.
                    WidgetAnchor endTarget = anchors[anchorOffset + 1].target;
                    LayoutWidget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        // A one-sided link ends the chain at this widget: this widget's end
                        // targets another widget whose start targets something else.
                        WidgetAnchor backTarget = next.anchors[anchorOffset].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }

                    // With no next widget, widget is kept as next, so after the loop widget holds
                    // the chain's last member.
                    if (next == null) {
                        next = widget;
                        done = true;
                    }

                    previous = widget;
                    widget = next;
                }

                chain.last = widget;
                // A horizontal right-to-left chain takes its last widget as head, so chain style
                // and bias are read from that widget. Every other chain reads them from the first
                // widget.
                if (chainOrientation == 0 && chain.rtl) {
                    chain.head = widget;
                } else {
                    chain.head = first;
                }

                chain.hasComplexWeights = chain.hasDefinedWeights && chain.hasUndefinedWeights;
            }

            // Set after the walk on every chain, whether it was just walked or not, so the walk
            // above is skipped on later calls.
            chain.defined = true;
            // A null widgets list means every chain is constrained. Otherwise a chain is handled
            // only when its first widget is in the list, so a list holding only middle members
            // skips that chain.
            if (widgets == null || widgets.contains(first)) {
                LayoutWidget last = chain.last;
                LayoutWidget firstVisible = chain.firstVisible;
                LayoutWidget lastVisible = chain.lastVisible;
                LayoutWidget head = chain.head;
                float totalWeight = chain.totalWeight;
                int[] containerBehaviours = container.dimensionBehaviours;
                WidgetAnchor[] containerAnchors = container.anchors;
                // The container's behaviour is indexed by orientation (0 or 1), while anchors use
                // offset (0 or 2). Container behaviour 2 turns on the wrap-content bounds below.
                boolean wrapContent = containerBehaviours[orientation] == 2;

                LayoutWidget widget;
                boolean spread;
                boolean spreadInside;
                boolean packed;
                // Style comes from head, not first: 0 is spread, 1 is spread inside and 2 is
                // packed. Any other value sets none of the three flags. Such a chain then gets
                // centring only if it has a single visible widget.
                if (orientation == 0) {
                    int chainStyle = head.horizontalChainStyle;
                    spread = chainStyle == 0;
                    spreadInside = chainStyle == 1;
                    packed = chainStyle == 2;
                    widget = first;
                } else {
                    int chainStyle = head.verticalChainStyle;
                    spread = chainStyle == 0;
                    spreadInside = chainStyle == 1;
                    packed = chainStyle == 2;
                    widget = first;
                }

                boolean done = false;
                while (!done) {
                    WidgetAnchor[] anchors = widget.anchors;
                    int[] behaviours = widget.dimensionBehaviours;
                    WidgetAnchor begin = anchors[offset];
                    // The default strength is 1 for packed chains and 4 otherwise. In a packed
                    // chain it rises to 8 for widgets that are neither first nor first visible. In
                    // a chain that is not packed, it becomes 5 for a widget with behaviour 3 and
                    // default 0 whose begin is linked.
                    int strength = packed ? 1 : 4;
                    int margin = begin.getMargin();
                    boolean matchSpread = behaviours[orientation] == 3 && widget.matchConstraintDefaults[orientation] == 0;
                    WidgetAnchor beginTarget = begin.target;
                    // Past the first widget, the target anchor's own margin is added to this begin
                    // margin; for example, 8 on the target and 4 here give 12. The first widget
                    // uses its own begin margin alone.
                    if (beginTarget != null && widget != first) {
                        margin = beginTarget.getMargin() + margin;
                    }

                    if (packed && widget != first && widget != firstVisible) {
                        strength = 8;
                    }

                    // A begin with a target gets an addGreaterThan at strength 6 for the first
                    // visible widget and 8 for the others, plus an addEquality at the chosen
                    // strength. A begin without a target gets neither.
                    if (beginTarget != null) {
                        EquationVariable beginVariable = begin.variable;
                        EquationVariable targetVariable = beginTarget.variable;
                        if (widget == firstVisible) {
                            system.addGreaterThan(beginVariable, targetVariable, margin, 6);
                        } else {
                            system.addGreaterThan(beginVariable, targetVariable, margin, 8);
                        }
                        if (matchSpread && !packed) {
                            strength = 5;
                        }
                        // The first visible widget of a packed chain drops to equality strength 5
                        // when it is flagged inBarrier in this orientation.
                        int equalityStrength = widget == firstVisible && packed && widget.inBarrier[orientation] ? 5 : strength;
                        system.addEquality(begin.variable, begin.target.variable, margin, equalityStrength);
                    }

                    // Applies only to a container with behaviour 2. A visible behaviour-3 widget
                    // gets an addGreaterThan of its end over its begin with margin 0. Every
                    // widget's begin, gone ones included, gets an addGreaterThan over the
                    // container's begin at strength 8.
                    if (wrapContent) {
                        if (widget.visibility != View.GONE && behaviours[orientation] == 3) {
                            system.addGreaterThan(anchors[offset + 1].variable, anchors[offset].variable, 0, 5);
                        }

                        system.addGreaterThan(anchors[offset].variable, containerAnchors[offset].variable, 0, 8);
                    }

                    // Same one-sided link test as the walk. This pass follows the anchors again
                    // rather than nextChainWidgets, so it visits gone widgets too.
                    WidgetAnchor endTarget = anchors[offset + 1].target;
                    LayoutWidget next;
                    if (endTarget != null) {
                        next = endTarget.owner;
                        WidgetAnchor backTarget = next.anchors[offset].target;
                        if (backTarget == null || backTarget.owner != widget) {
                            next = null;
                        }
                    } else {
                        next = null;
                    }

                    if (next != null) {
                        widget = next;
                    } else {
                        done = true;
                    }
                }

                // Keeps the last visible widget's end from passing the target of the chain's last
                // end anchor, even when trailing widgets are gone.
                if (lastVisible != null) {
                    WidgetAnchor[] lastAnchors = last.anchors;
                    int endOffset = offset + 1;
                    if (lastAnchors[endOffset].target != null) {
                        WidgetAnchor end = lastVisible.anchors[endOffset];
                        WidgetAnchor endTarget;
                        // Suppose the last visible widget has behaviour 3 and default 0, the chain
                        // is not packed, and its end targets the container; that end is then tied
                        // to its target at strength 5. In a packed chain the tie uses strength 4,
                        // again only when the target is the container.
                        if (lastVisible.dimensionBehaviours[orientation] == 3 && lastVisible.matchConstraintDefaults[orientation] == 0 && !packed && (endTarget = end.target).owner == container) {
                            system.addEquality(end.variable, endTarget.variable, -end.getMargin(), 5);
                        } else if (packed) {
                            WidgetAnchor target = end.target;
                            if (target.owner == container) {
                                system.addEquality(end.variable, target.variable, -end.getMargin(), 4);
                            }
                        }

                        // Added in every case within this branch, at strength 6 with the end
                        // margin negated, as in the equalities above. It is bound to the last
                        // widget's end target, not the last visible one's.
                        system.addLowerThan(end.variable, last.anchors[endOffset].target.variable, -end.getMargin(), 6);
                    }
                }

                // With a wrap-content container, the container's end gets an addGreaterThan over
                // the last widget's end, its margin included, at strength 8. This uses last, not
                // lastVisible, so trailing gone widgets still bound the container.
                if (wrapContent) {
                    int endOffset = offset + 1;
                    EquationVariable containerEnd = containerAnchors[endOffset].variable;
                    WidgetAnchor lastEnd = last.anchors[endOffset];
                    system.addGreaterThan(containerEnd, lastEnd.variable, lastEnd.getMargin(), 8);
                }

                // Ratio rows need two or more weighted widgets; a chain with a single one gets
                // none here.
                ArrayList<LayoutWidget> weightedWidgets = chain.weightedWidgets;
                if (weightedWidgets != null) {
                    int size = weightedWidgets.size();
                    if (size > 1) {
                        // When no weighted widget has a zero or positive weight, totalWeight
                        // becomes matchCount and each undefined weight is read as 1. The resulting
                        // equal weights take the equal-size branch, so three unweighted widgets
                        // share equally.
                        if (chain.hasUndefinedWeights && !chain.hasComplexWeights) {
                            totalWeight = chain.matchCount;
                        }
                        LayoutWidget lastMatched = null;
                        float lastWeight = 0.0F;
                        for (int position = 0; position < size; position++) {
                            LayoutWidget match = weightedWidgets.get(position);
                            float[] weights = match.weights;
                            WidgetAnchor[] matchAnchors = match.anchors;
                            float weight = weights[orientation];
                            // In a chain mixing defined and undefined weights, an undefined weight
                            // makes the widget's end equal its begin at strength 4. That widget is
                            // left out of the ratio rows, so weights 2, -1 and 1 tie only the
                            // first and third widgets.
                            if (weight < 0.0F) {
                                if (chain.hasComplexWeights) {
                                    system.addEquality(matchAnchors[offset + 1].variable, matchAnchors[offset].variable, 0, 4);
                                    continue;
                                }
                                weight = 1.0F;
                            }
                            int sign = weight > 0.0F ? 1 : weight == 0.0F ? 0 : -1;
                            // Weight 0 collapses the widget to zero size at strength 8. As in the
                            // case above, lastMatched and lastWeight stay unchanged, so the next
                            // weighted widget pairs with the one before.
                            if (sign == 0) {
                                system.addEquality(matchAnchors[offset + 1].variable, matchAnchors[offset].variable, 0, 8);
                            } else {
                                if (lastMatched != null) {
                                    // Keeps the sizes of consecutive weighted widgets in proportion to their weights.
                                    WidgetAnchor[] lastMatchedAnchors = lastMatched.anchors;
                                    EquationVariable lastBegin = lastMatchedAnchors[offset].variable;
                                    int endOffset = offset + 1;
                                    EquationVariable lastEnd = lastMatchedAnchors[endOffset].variable;
                                    EquationVariable matchBegin = matchAnchors[offset].variable;
                                    EquationVariable matchEnd = matchAnchors[endOffset].variable;
                                    // The row has constant 0 and reads (lastBegin - lastEnd) +
                                    // ratio * (matchEnd - matchBegin) = 0, so the earlier widget's
                                    // size equals ratio times this one's. Equal weights or a zero
                                    // total take the else branch, where the factor is 1 and the
                                    // sizes are equal.
                                    SolverRow row = system.createRow();
                                    row.constant = 0.0F;
                                    if (totalWeight != 0.0F && lastWeight != weight) {
                                        RowVariables variables = row.variables;
                                        if (lastWeight == 0.0F) {
                                            variables.put(lastBegin, 1.0F);
                                            row.variables.put(lastEnd, -1.0F);
                                        } else if (sign == 0) {
                                            variables.put(matchBegin, 1.0F);
                                            row.variables.put(matchEnd, -1.0F);
                                        } else {
                                            // totalWeight cancels out, leaving lastWeight /
                                            // weight. Example: lastWeight 1 and weight 2 give 0.5,
                                            // so the earlier widget is half as large; weights 3
                                            // and 1 give 3 with any total.
                                            float ratio = lastWeight / totalWeight / (weight / totalWeight);
                                            variables.put(lastBegin, 1.0F);
                                            row.variables.put(lastEnd, -1.0F);
                                            row.variables.put(matchEnd, ratio);
                                            row.variables.put(matchBegin, -ratio);
                                        }
                                    } else {
                                        row.variables.put(lastBegin, 1.0F);
                                        row.variables.put(lastEnd, -1.0F);
                                        row.variables.put(matchEnd, 1.0F);
                                        row.variables.put(matchBegin, -1.0F);
                                    }
                                    system.addConstraint(row);
                                }
                                lastWeight = weight;
                                lastMatched = match;
                            }
                        }
                    }
                }

                // Labelled so the spread loop can leave the whole style section once it walks past
                // the last visible widget.
                styles: {
                    // A single visible widget, or the visible run of a packed chain, is centred as
                    // one block at strength 7. It sits between the first widget's begin target and
                    // the last widget's end target, using the head's bias for this orientation.
                    // The visible widgets' own outer anchors and margins are used. Nothing is
                    // added unless both targets exist.
                    if (firstVisible != null && (firstVisible == lastVisible || packed)) {
                        WidgetAnchor begin = firstAnchors[offset];
                        WidgetAnchor[] lastAnchors = last.anchors;
                        int endOffset = offset + 1;
                        WidgetAnchor end = lastAnchors[endOffset];
                        WidgetAnchor beginTarget = begin.target;
                        EquationVariable beginTargetVariable;
                        if (beginTarget != null) {
                            beginTargetVariable = beginTarget.variable;
                        } else {
                            beginTargetVariable = null;
                        }
                        WidgetAnchor endTarget = end.target;
                        EquationVariable endTargetVariable;
                        if (endTarget != null) {
                            endTargetVariable = endTarget.variable;
                        } else {
                            endTargetVariable = null;
                        }
                        WidgetAnchor firstBegin = firstVisible.anchors[offset];
                        if (lastVisible != null) {
                            end = lastVisible.anchors[endOffset];
                        }
                        if (beginTargetVariable != null && endTargetVariable != null) {
                            float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                            int beginMargin = firstBegin.getMargin();
                            int endMargin = end.getMargin();
                            system.addCentering(firstBegin.variable, beginTargetVariable, beginMargin, bias, endTargetVariable, end.variable, endMargin, 7);
                        }
                    } else {
                        // Spread centres each visible widget in turn, bias 0.5, starting at
                        // firstVisible. One side is the previous visible widget's end, or the
                        // chain's begin target for the first. The other is the next visible
                        // widget's begin, or the last widget's end target after the last visible.
                        // Example: with A, B gone and C, A is centred between the chain start and
                        // C, then C between A's end and the chain's end target.
                        if (spread && firstVisible != null) {
                            int matchCount = chain.matchCount;
                            // allMatch holds only when every widget in the chain, counting gone
                            // ones, is a match widget. It raises the centring
                            // strength from 5 to 8.
                            boolean allMatch = matchCount > 0 && chain.widgetCount == matchCount;
                            LayoutWidget current = firstVisible;
                            LayoutWidget previousVisible = current;
                            while (true) {
                                WidgetAnchor[] previousAnchors = previousVisible.anchors;
                                if (current == null) {
                                    break styles;
                                }
                                WidgetAnchor[] currentAnchors = current.anchors;
                                LayoutWidget next;
                                // Skips gone widgets, so each visible widget is centred
                                // between its visible neighbours only.
                                for (next = current.nextChainWidgets[orientation]; next != null && next.visibility == View.GONE; next = next.nextChainWidgets[orientation]) {}
                                // A visible widget that has no visible successor and is not
                                // lastVisible gets no centring. All four variables must also be
                                // non-null.
                                if (next != null || current == lastVisible) {
                                    WidgetAnchor begin = currentAnchors[offset];
                                    EquationVariable beginVariable = begin.variable;
                                    WidgetAnchor beginTarget = begin.target;
                                    EquationVariable beginTargetVariable;
                                    if (beginTarget != null) {
                                        beginTargetVariable = beginTarget.variable;
                                    } else {
                                        beginTargetVariable = null;
                                    }
                                    if (previousVisible != current) {
                                        beginTargetVariable = previousAnchors[offset + 1].variable;
                                    } else if (current == firstVisible) {
                                        WidgetAnchor firstTarget = firstAnchors[offset].target;
                                        if (firstTarget != null) {
                                            beginTargetVariable = firstTarget.variable;
                                        } else {
                                            beginTargetVariable = null;
                                        }
                                    }
                                    int beginMargin = begin.getMargin();
                                    int endOffset = offset + 1;
                                    int endMargin = currentAnchors[endOffset].getMargin();
                                    WidgetAnchor nextAnchor;
                                    EquationVariable nextVariable;
                                    if (next != null) {
                                        nextAnchor = next.anchors[offset];
                                        nextVariable = nextAnchor.variable;
                                    } else {
                                        nextAnchor = last.anchors[endOffset].target;
                                        if (nextAnchor != null) {
                                            nextVariable = nextAnchor.variable;
                                        } else {
                                            nextVariable = null;
                                        }
                                    }
                                    EquationVariable endVariable = currentAnchors[endOffset].variable;
                                    if (nextAnchor != null) {
                                        endMargin += nextAnchor.getMargin();
                                    }
                                    // The gap to the previous visible widget is its end margin
                                    // plus this begin margin, and endMargin adds the next anchor's
                                    // margin. For firstVisible and lastVisible, the outer margin
                                    // is replaced by that widget's own anchor margin alone.
                                    // Example: margins 8 and 4 give 12 between two inner widgets.
                                    int totalBeginMargin = previousAnchors[endOffset].getMargin() + beginMargin;
                                    if (beginVariable != null && beginTargetVariable != null && nextVariable != null && endVariable != null) {
                                        if (current == firstVisible) {
                                            totalBeginMargin = firstVisible.anchors[offset].getMargin();
                                        }
                                        if (current == lastVisible) {
                                            endMargin = lastVisible.anchors[endOffset].getMargin();
                                        }
                                        // Centring strength is 8 when allMatch holds and 5
                                        // otherwise.
                                        system.addCentering(beginVariable, beginTargetVariable, totalBeginMargin, 0.5F, nextVariable, endVariable, endMargin, allMatch ? 8 : 5);
                                    }
                                }
                                if (current.visibility != View.GONE) {
                                    previousVisible = current;
                                }
                                current = next;
                            }
                        }
                        // Spread inside centres only the widgets strictly between firstVisible and
                        // lastVisible between their visible neighbours. The strength is 8 when
                        // allMatch holds and 4 otherwise; the two outer widgets are tied to the
                        // chain's targets after the loop.
                        if (spreadInside && firstVisible != null) {
                            int matchCount = chain.matchCount;
                            boolean allMatch = matchCount > 0 && chain.widgetCount == matchCount;
                            LayoutWidget previousVisible = firstVisible;
                            LayoutWidget current = previousVisible;
                            while (true) {
                                WidgetAnchor[] previousAnchors = previousVisible.anchors;
                                if (current == null) {
                                    break;
                                }
                                WidgetAnchor[] currentAnchors = current.anchors;
                                LayoutWidget next;
                                for (next = current.nextChainWidgets[orientation]; next != null && next.visibility == View.GONE; next = next.nextChainWidgets[orientation]) {}
                                if (current != firstVisible && current != lastVisible && next != null) {
                                    // When the next visible widget is lastVisible, next is set to
                                    // null, so the loop ends after this widget and lastVisible's
                                    // begin becomes the far side. Example: with visible A, B and
                                    // C, only B is centred, between A's end and C's begin.
                                    if (next == lastVisible) {
                                        next = null;
                                    }
                                    WidgetAnchor begin = currentAnchors[offset];
                                    EquationVariable beginVariable = begin.variable;
                                    int endOffset = offset + 1;
                                    EquationVariable previousEndVariable = previousAnchors[endOffset].variable;
                                    int beginMargin = begin.getMargin();
                                    int endMargin = currentAnchors[endOffset].getMargin();
                                    WidgetAnchor nextAnchor;
                                    EquationVariable nextVariable;
                                    EquationVariable endVariable;
                                    if (next != null) {
                                        nextAnchor = next.anchors[offset];
                                        nextVariable = nextAnchor.variable;
                                        WidgetAnchor nextTarget = nextAnchor.target;
                                        if (nextTarget != null) {
                                            endVariable = nextTarget.variable;
                                        } else {
                                            endVariable = null;
                                        }
                                    } else {
                                        nextAnchor = lastVisible.anchors[offset];
                                        if (nextAnchor != null) {
                                            nextVariable = nextAnchor.variable;
                                        } else {
                                            nextVariable = null;
                                        }
                                        endVariable = currentAnchors[endOffset].variable;
                                    }
                                    if (nextAnchor != null) {
                                        endMargin += nextAnchor.getMargin();
                                    }
                                    int totalBeginMargin = previousAnchors[endOffset].getMargin() + beginMargin;
                                    int strength = allMatch ? 8 : 4;
                                    if (beginVariable != null && previousEndVariable != null && nextVariable != null && endVariable != null) {
                                        system.addCentering(beginVariable, previousEndVariable, totalBeginMargin, 0.5F, nextVariable, endVariable, endMargin, strength);
                                    }
                                }
                                if (current.visibility != View.GONE) {
                                    previousVisible = current;
                                }
                                current = next;
                            }
                            // With two or more visible widgets, the first visible begin is tied to
                            // the chain's begin target at strength 5. The last visible end is tied
                            // to the last widget's end target, with its margin negated, also at 5.
                            WidgetAnchor begin = firstVisible.anchors[offset];
                            WidgetAnchor beginTarget = firstAnchors[offset].target;
                            WidgetAnchor[] lastVisibleAnchors = lastVisible.anchors;
                            int endOffset = offset + 1;
                            WidgetAnchor end = lastVisibleAnchors[endOffset];
                            WidgetAnchor endTarget = last.anchors[endOffset].target;
                            if (beginTarget != null) {
                                if (firstVisible != lastVisible) {
                                    system.addEquality(begin.variable, beginTarget.variable, begin.getMargin(), 5);
                                } else if (endTarget != null) {
                                    system.addCentering(begin.variable, beginTarget.variable, begin.getMargin(), 0.5F, end.variable, endTarget.variable, end.getMargin(), 5);
                                }
                            }
                            if (endTarget != null && firstVisible != lastVisible) {
                                system.addEquality(end.variable, endTarget.variable, -end.getMargin(), 5);
                            }
                        }
                    }
                }

                // Both spread styles with two or more visible widgets also centre the visible run
                // between the chain's outer targets at strength 5 and bias 0.5. This is added on
                // top of the per-widget centring above.
                if ((spread || spreadInside) && firstVisible != null && firstVisible != lastVisible) {
                    WidgetAnchor[] firstVisibleAnchors = firstVisible.anchors;
                    WidgetAnchor begin = firstVisibleAnchors[offset];
                    if (lastVisible == null) {
                        lastVisible = firstVisible;
                    }
                    WidgetAnchor[] lastVisibleAnchors = lastVisible.anchors;
                    int endOffset = offset + 1;
                    WidgetAnchor end = lastVisibleAnchors[endOffset];
                    WidgetAnchor beginTarget = begin.target;
                    EquationVariable beginTargetVariable;
                    if (beginTarget != null) {
                        beginTargetVariable = beginTarget.variable;
                    } else {
                        beginTargetVariable = null;
                    }
                    WidgetAnchor endTarget = end.target;
                    EquationVariable endTargetVariable;
                    if (endTarget != null) {
                        endTargetVariable = endTarget.variable;
                    } else {
                        endTargetVariable = null;
                    }
                    // When trailing widgets are gone, the far target is taken from the chain's
                    // last widget rather than the last visible one. If that target is null, no
                    // centring is added.
                    if (last != lastVisible) {
                        WidgetAnchor lastTarget = last.anchors[endOffset].target;
                        if (lastTarget != null) {
                            lastTargetVariable = lastTarget.variable;
                        }
                        endTargetVariable = lastTargetVariable;
                    }
                    if (firstVisible == lastVisible) {
                        end = firstVisibleAnchors[endOffset];
                    }
                    if (beginTargetVariable != null && endTargetVariable != null) {
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisibleAnchors[endOffset].getMargin();
                        system.addCentering(begin.variable, beginTargetVariable, beginMargin, 0.5F, endTargetVariable, end.variable, endMargin, 5);
                    }
                }
            }
        }

    }

    /**
     * Reads the closeable stored under the saved-state tag while holding impl.lock; a view model
     * without impl has none. A stored value that is not a HandleController fails the cast with
     * ClassCastException.
     */
    public static final void attachHandleIfNeeded(ViewModelBase viewModel, StateRegistry registry, LifecycleTracker lifecycle) {
        registry.getClass();
        lifecycle.getClass();
        ViewModelImpl impl = viewModel.impl;
        AutoCloseable closeable;
        if (impl != null) {
            synchronized (impl.lock) {
                closeable = impl.closeables.get("androidx.lifecycle.savedstate.vm.tag");
            }
        } else {
            closeable = null;
        }
        HandleController controller = (HandleController) closeable;
        // Acts only on a controller that is not yet attached. After attaching, a lifecycle past
        // INITIALIZED but before STARTED in enum order gets a LifecycleCallback observer, and the
        // method returns. In INITIALIZED, or at STARTED and later, registry.runOnNextRecreation is
        // called at once instead.
        if (controller != null && !controller.attached) {
            controller.attachToLifecycle(registry, lifecycle);
            LifecycleState state = lifecycle.currentState;
            if (state != LifecycleState.INITIALIZED && state.compareTo(LifecycleState.STARTED) < 0) {
                lifecycle.addObserver(new LifecycleCallback(lifecycle, 1, registry));
                return;
            }
            registry.runOnNextRecreation();
        }
    }

    /**
     * Does nothing when condition is true; otherwise the message goes to ArgumentErrors.raise.
     */
    public static void checkArgument(String message, boolean condition) {
        if (condition) {
            return;
        }
        ArgumentErrors.raise(message);
    }

    /**
     * Compares the caller's looper with the handler's by identity. A thread with no looper never
     * matches, because a handler always has one. In the message such a thread is named "null
     * current looper".
     */
    public static void checkHandlerThread(Handler handler) {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper()) {
            String current = looper != null ? looper.getThread().getName() : "null current looper";
            StateErrors.raise(Strings.concat("Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", current, "."));
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either reaches ArgumentErrors.raise;
     * a string of spaces passes.
     */
    public static void checkNotEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            return;
        }
        ArgumentErrors.raise("Given String is empty or null");
    }

    public static void checkNotEmpty(String value, String message) {
        if (!TextUtils.isEmpty(value)) {
            return;
        }
        ArgumentErrors.raise(message);
    }

    /**
     * Threads without a looper pass. The name is tested by identity first and then with equals, so
     * any looper thread whose name equals the literal is rejected, however that name string was
     * built.
     */
    public static void checkNotGoogleApiHandlerThread() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            String name = looper.getThread().getName();
            if (name == "GoogleApiHandler" || name != null && name.equals("GoogleApiHandler")) {
                StateErrors.raise("Must not be called on GoogleApiHandler thread.");
            }
        }
    }

    /**
     * Passes the fixed text "null reference" to NullErrors.raise for a null value; the
     * two-argument form below passes the caller's message instead.
     */
    public static void checkNotNull(Object value) {
        if (value != null) {
            return;
        }
        NullErrors.raise("null reference");
    }

    public static void checkNotNull(Object value, String message) {
        if (value != null) {
            return;
        }
        NullErrors.raise(message);
    }

    /**
     * Differs from checkArgument only in routing the failure through StateErrors rather than
     * ArgumentErrors.
     */
    public static void checkState(String message, boolean condition) {
        if (condition) {
            return;
        }
        StateErrors.raise(message);
    }

    /**
     * Orders null before any non-null value, and returns 0 for the same reference, two nulls
     * included; otherwise first.compareTo decides. Example: (null, "a") gives -1 and ("a", null)
     * gives 1.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Accepts only codes 1 to 5, mapping 1 to topError and 5 to topProgress. Code 0, code 6 or any
     * other value throws IllegalStateException naming the value.
     */
    public static String getImageEventName(int event) {
        if (event != 1) {
            if (event != 2) {
                if (event != 3) {
                    if (event != 4) {
                        if (event != 5) {
                            throw new IllegalStateException("Invalid image event: " + event);
                        }
                        return "topProgress";
                    }
                    return "topLoadStart";
                }
                return "topLoadEnd";
            }
            return "topLoad";
        }
        return "topError";
    }

    /**
     * Climbs from layout through its parents, testing layout itself too. It stops at whichever
     * comes first: a RootViewBase, a FragmentProvider, or the topmost parent.
     */
    public static FragmentRegistry findFragmentRegistry(FrameLayout layout) {
        ViewParent parent = layout;
        boolean isRoot;
        while (true) {
            isRoot = parent instanceof RootViewBase;
            if (isRoot || parent instanceof FragmentProvider || parent.getParent() == null) {
                break;
            }
            parent = parent.getParent();
        }
        if (parent instanceof FragmentProvider) {
            HostedFragment associatedFragment = ((FragmentProvider) parent).getAssociatedFragment();
            if (associatedFragment != null) {
                return associatedFragment.getChildRegistry();
            }
            // A provider with no associated fragment is reported through StateErrors.raiseFor. The
            // null return after each raise call in this method is reached only if that call
            // returns normally.
            StateErrors.raiseFor(parent, " returned nullish fragment", "[RNScreens] Parent fragment providing view ");
            return null;
        }
        if (isRoot) {
            RootViewBase root = (RootViewBase) parent;
            Context context = root.getContext();
            boolean isHost;
            // Unwraps the root's context through ContextWrapper.getBaseContext until it finds a
            // HostActivity or reaches a context that is not a wrapper.
            while (true) {
                isHost = context instanceof HostActivity;
                if (isHost || !(context instanceof ContextWrapper)) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (isHost) {
                HostActivity activity = (HostActivity) context;
                // While the activity's registry holds no fragments, that registry is returned
                // directly. Otherwise the fragment found for root supplies its child registry. An
                // IllegalStateException from that lookup falls back to the activity's registry.
                if (activity.getFragmentRegistry().store.getFragments().isEmpty()) {
                    return activity.getFragmentRegistry();
                }
                try {
                    return FragmentRegistry.findFragment(root).getChildRegistry();
                } catch (IllegalStateException e) {
                    return activity.getFragmentRegistry();
                }
            }
            StateErrors.raise("[RNScreens] In order to use react-native-screens components your app's activity need to extend ReactActivity");
            return null;
        }
        // Reached when the climb ends at a parent that is neither a root nor a provider, such as
        // the top of a detached hierarchy. The message names that parent's class.
        StateErrors.raiseUnexpected("[RNScreens] Expected parent to be a ReactRootView, instead found: ".concat(parent.getClass().getName()));
        return null;
    }

    // Formats a nanosecond duration as seconds, milliseconds or microseconds, padded to six characters.
    public static final String formatDuration(long nanos) {
        // Rounds half away from zero in the unit chosen by magnitude and pads on the left to six
        // characters; longer results are not cut. Example: 1,234,567 ns is at least 999,500, so
        // (1,234,567 + 500,000) / 1,000,000 = 1 and the result is "  1 ms". 999,499 ns stays in
        // microseconds as "999 µs". -1,500 ns gives (-1,500 - 500) / 1,000 = -2, shown as " -2
        // µs".
        return String.format("%6s",
                nanos <= -999500000L ? (nanos - 500000000L) / 1000000000L + " s "
                : nanos <= -999500L ? (nanos - 500000L) / 1000000L + " ms"
                : nanos <= 0L ? (nanos - 500L) / 1000L + " \u00b5s"
                : nanos < 999500L ? (nanos + 500L) / 1000L + " \u00b5s"
                : nanos < 999500000L ? (nanos + 500000L) / 1000000L + " ms" : (nanos + 500000000L) / 1000000000L + " s ");
    }

    /**
     * Uses annotationType() rather than getClass(), because an annotation instance's runtime class
     * is a generated proxy, not the annotation interface.
     */
    public static final KotlinClass getAnnotationClass(Annotation annotation) {
        annotation.getClass();
        Class annotationType = annotation.annotationType();
        return Reflections.factory.createKotlinClass(annotationType);
    }

    /**
     * Same lookup order as the TypedArray overload below: ColorLoader first for a resource id,
     * then the wrapper's own getColorStateList. The presence and id checks read wrapper.array cast
     * to TypedArray, so a wrapper holding anything else fails with ClassCastException.
     */
    public static ColorStateList getColorStateList(Context context, TypedArrayWrapper wrapper, int index) {
        TypedArray array = (TypedArray) wrapper.array;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorLoader.load(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return wrapper.getColorStateList(index);
    }

    /**
     * A literal color such as #FF0000 has no resource id, so getResourceId returns 0 and the
     * TypedArray builds the list itself. A null from ColorLoader falls back the same way.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorLoader.load(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Reports only the view's vertical translation. group is not consulted, so a view gives the
     * same offset in any parent.
     */
    @Override
    public float getOffset(ViewGroup group, View view) {
        return view.getTranslationY();
    }

    /**
     * The default always throws UnsupportedOperationException, so createClient works only on
     * subclasses that override this method.
     */
    public ApiClient buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionHandler connectedHandler, ConnectionHandler failedHandler) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Adapts the callback types by casting. A non-null callback that does not also implement
     * ConnectionHandler throws ClassCastException before buildClient runs; null callbacks cast
     * without error.
     */
    public ApiClient createClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectedCallback connectedCallback, FailedCallback failedCallback) {
        return this.buildClient(context, looper, settings, options, (ConnectionHandler)connectedCallback, (ConnectionHandler)failedCallback);
    }

    /**
     * Left to subclasses along with encodeUtf8. The declared InvalidBytesException is the only
     * checked failure a caller must handle.
     */
    public abstract String decodeUtf8(byte[] bytes, int index, int size) throws InvalidBytesException;

    public abstract int encodeUtf8(String text, byte[] bytes, int offset, int length);
}
