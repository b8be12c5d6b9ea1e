/*
 * Checks AdHelper's static helpers under Robolectric: the URL and HTTP method helpers, the array
 * printing of appendValue, the stderr log lines, which child of a RecyclerView sits on its centre,
 * and keyboard open and close reports tied to an activity's lifecycle. The list helper builds
 * real, laid-out RecyclerViews with fixed-size children, so the centre checks run on known pixel
 * spans.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrerex.iluncher.iosluncher.luncher.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    /**
     * A fresh IdentityHashMap on each call, so arrays seen by an earlier call do not affect this
     * call's cycle check.
     */
    private static String append(Object value) {
        StringBuilder out = new StringBuilder();
        AdHelper.appendValue(out, value, new IdentityHashMap<>());
        return out.toString();
    }

    /** A list of count children, each 100 px along orientation, laid out 400 px long at offset 50 in activity. */
    private static RecyclerView list(Activity activity, int orientation, int count) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(activity);
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        // Attaching the list to the activity's content gives it a window; the 1 by 1 params are
        // overridden by the exact measure and layout below.
        activity.addContentView(list, new ViewGroup.LayoutParams(1, 1));
        boolean across = orientation == RecyclerView.HORIZONTAL;
        // Horizontal: 400 wide by 100 high, laid out from x 50 to 450, so the centre is at x 250
        // and four 100 px children fill it. Vertical mirrors this along y.
        int w = across ? 400 : 100, h = across ? 100 : 400;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(across ? 50 : 0, across ? 0 : 50, across ? 50 + w : w, across ? h : 50 + h);
        return list;
    }

    @Test
    public void helpersWorkAsTheirCommentsSay() {
        // buildUrl keeps the path and appends the query only when one is present; the host is
        // dropped.
        assertEquals("/a?x=1", AdHelper.buildUrl(HttpUrl.parse("http://h/a?x=1")));
        assertEquals("/a", AdHelper.buildUrl(HttpUrl.parse("http://h/a")));
        // Nested Object arrays, a primitive int array inside them and a null element all print in
        // Arrays.toString style.
        assertEquals("[7, [1, 2], [x, [null]]]", append(new Object[]{7, new int[]{1, 2}, new Object[]{"x", new Object[]{null}}}));
        assertTrue(AdHelper.hasRequestBody("POST"));
        assertFalse(AdHelper.hasRequestBody("GET"));
        assertTrue(AdHelper.isUnsafeMethod("POST"));
        assertFalse(AdHelper.isUnsafeMethod("GET"));

        // System.err is swapped for a capturing stream and restored in finally, so a failing log
        // call cannot leave later tests writing into it.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            AdHelper.logWarning("careful");
            AdHelper.logError("broken", new IllegalStateException("boom"));
        } finally {
            System.setErr(err);
        }
        String text = printed.toString();
        // startsWith because the exception's stack trace follows; only the warning carries the
        // SLF4J prefix.
        assertTrue(text, text.startsWith("SLF4J: careful\nbroken\nReported exception:\njava.lang.IllegalStateException: boom"));
    }

    @Test
    public void appendValueCoversEveryArrayKindSelfReferenceAndFailingToString() {
        assertEquals("null", append(null));
        // One array of each primitive kind, plus an empty one that prints as [].
        assertEquals("[true, false][1, 2][a, b][3, 4][5, 6][1.5, 2.5][3.5][]",
                append(new boolean[]{true, false}) + append(new byte[]{1, 2}) + append(new char[]{'a', 'b'})
                        + append(new short[]{3, 4}) + append(new long[]{5, 6}) + append(new float[]{1.5f, 2.5f})
                        + append(new double[]{3.5}) + append(new int[0]));
        Object[] self = new Object[2];
        self[0] = "a";
        self[1] = self;
        // An array that contains itself prints [...] at the inner point, but the same array placed
        // twice side by side prints in full both times, so only an array nested inside itself is
        // cut short.
        assertEquals("[a, [...]]", append(self));
        Object[] twice = {"b"};
        assertEquals("[[b], [b]]", append(new Object[]{twice, twice}));
        Object bad = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException("no");
            }
        };
        // A toString that throws is replaced by a marker, and the elements after it still print.
        assertEquals("[1, [FAILED toString()], 2]", append(new Object[]{1, bad, 2}));

        for (String method : new String[]{"PATCH", "PUT", "DELETE", "MOVE"}) {
            assertTrue(method, AdHelper.hasRequestBody(method));
        }
        // Method names are matched with exact case: lowercase post has no body, and lowercase get
        // counts as unsafe while HEAD does not.
        assertFalse(AdHelper.hasRequestBody("post"));
        assertFalse(AdHelper.isUnsafeMethod("HEAD"));
        assertTrue(AdHelper.isUnsafeMethod("get"));
    }

    @Test
    public void centredChildIsTheOneWhoseSpanHoldsTheListCentre() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Children span 50-150, 150-250, 250-350, 350-450 around the centre 250: the second ends
        // on it and comes first, the third starts on it.
        RecyclerView across = list(activity, RecyclerView.HORIZONTAL, 6);
        assertFalse(AdHelper.isHorizontallyCentered(across, across.getChildAt(0)));
        assertTrue(AdHelper.isHorizontallyCentered(across, across.getChildAt(2)));
        assertSame(across.getChildAt(1), AdHelper.findHorizontallyCentered(across));
        assertEquals(1, AdHelper.getHorizontallyCenteredPosition(across));
        // Scrolling 60 px moves the first spans to -10 to 90, 90 to 190 and 190 to 290, so
        // position 2 now holds 250.
        across.scrollBy(60, 0);
        assertEquals(2, AdHelper.getHorizontallyCenteredPosition(across));

        RecyclerView down = list(activity, RecyclerView.VERTICAL, 6);
        assertFalse(AdHelper.isVerticallyCentered(down, down.getChildAt(0)));
        assertTrue(AdHelper.isVerticallyCentered(down, down.getChildAt(2)));
        assertSame(down.getChildAt(1), AdHelper.findVerticallyCentered(down));
        assertEquals(1, AdHelper.getVerticallyCenteredPosition(down));

        // One child at 50-150 misses the centre: none found, and the position is the child count.
        RecyclerView one = list(activity, RecyclerView.HORIZONTAL, 1);
        assertNull(AdHelper.findHorizontallyCentered(one));
        assertEquals(1, AdHelper.getHorizontallyCenteredPosition(one));
        RecyclerView oneDown = list(activity, RecyclerView.VERTICAL, 1);
        assertNull(AdHelper.findVerticallyCentered(oneDown));
        assertEquals(1, AdHelper.getVerticallyCenteredPosition(oneDown));
        RecyclerView empty = list(activity, RecyclerView.HORIZONTAL, 0);
        assertNull(AdHelper.findHorizontallyCentered(empty));
        // An empty list has no children, so the position is 0.
        assertEquals(0, AdHelper.getHorizontallyCenteredPosition(empty));
    }

    @Test
    public void keyboardOpenAndCloseAreHeardUntilTheActivityIsDestroyed() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        List<Boolean> heard = new ArrayList<>();
        AdHelper.observeKeyboard(activity, new e.a.a.a.d_2() {
            @Override
            public void a(boolean isOpen) {
                heard.add(isOpen);
            }
        });
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewTreeObserver observer = content.getViewTreeObserver();
        ShadowDisplay display = shadowOf(((WindowManager) activity.getSystemService("window")).getDefaultDisplay());
        // The half-height layout is heard as the keyboard opening, and the full-height one as it
        // closing.
        int height = content.getRootView().getHeight();

        // Robolectric's visible frame of a view is the default display's size.
        display.setHeight(height / 2);
        observer.dispatchOnGlobalLayout();
        display.setHeight(height);
        observer.dispatchOnGlobalLayout();
        assertEquals(List.of(true, false), heard);

        // After destroy the same shrink reports nothing, so observeKeyboard stops listening once
        // the activity is destroyed.
        controller.pause().stop().destroy();
        display.setHeight(height / 2);
        observer.dispatchOnGlobalLayout();
        assertEquals(List.of(true, false), heard);
    }

    @Test
    public void adjustNothingWindowIsRefusedAndOtherAdjustModesAreNot() {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The resize and pan modes, each combined with a state flag, are accepted without
        // throwing, so the adjust part is judged apart from the state bits.
        for (int mode : new int[]{WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN}) {
            activity.getWindow().setSoftInputMode(mode | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            AdHelper.observeKeyboard(activity, new e.a.a.a.d_2() { });
        }
        // Adjust-nothing must throw an IllegalArgumentException whose message names the mode;
        // reaching fail means it was accepted.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        try {
            AdHelper.observeKeyboard(activity, new e.a.a.a.d_2() { });
            fail("adjust-nothing accepted");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("SOFT_INPUT_ADJUST_NOTHING"));
        }
    }
}
