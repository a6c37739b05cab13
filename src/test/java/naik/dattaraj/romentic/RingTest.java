/*
 * Drives the app's screens through Robolectric as a user would: a screen is built with setup, a
 * button is clicked, and the intent the click started becomes the next screen. Screens are
 * compared by class name and by the top-left pixel of their content background, which the tests
 * use to tell pictures apart. Each test starts from a fresh MainActivity, so no state carries
 * between tests.
 */
package naik.dattaraj.romentic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The ring of screens as a person uses it: launched, then clicked through with its real buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RingTest {

    private static Activity start() {
        // setup runs create, start, postCreate, resume and visible, so views and the title bar
        // exist before any click.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the button and builds the screen from the intent that the click started. */
    private static Activity click(Activity screen, int button) throws Exception {
        screen.findViewById(button).performClick();
        // getNextStartedActivity removes and returns the oldest recorded start, so each click is
        // consumed here; a click that starts nothing yields null and the lookup below throws.
        Intent started = shadowOf(screen).getNextStartedActivity();
        Class<? extends Activity> next =
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(next, started).setup().get();
    }

    private static int picture(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Takes pixel (0,0) of the first child of the content frame, the root of the layout passed
        // to setContentView; the cast fails unless that root has a bitmap background.
        return ((BitmapDrawable) content.getChildAt(0).getBackground()).getBitmap().getPixel(0, 0);
    }

    private static String walk(int button) throws Exception {
        Activity screen = start();
        StringBuilder names = new StringBuilder(screen.getClass().getSimpleName());
        // 31 clicks from MainActivity pass 30 screens and return to MainActivity, giving 32 names
        // when the ring is whole.
        for (int i = 0; i < 31; i++) {
            screen = click(screen, button);
            names.append(' ').append(screen.getClass().getSimpleName());
        }
        return names.toString();
    }

    @Test
    public void launchShowsPictureButtonsAndOnlyTheTitleBar() {
        Activity main = start();
        // Decodes image0 straight from resources, so the launch screen must show image0 as its
        // background.
        int image0 = BitmapFactory.decodeResource(main.getResources(), R.drawable.image0).getPixel(0, 0);
        assertEquals(image0, picture(main));
        assertEquals("Back", ((Button) main.findViewById(R.id.button1)).getText().toString());
        assertEquals("Share", ((Button) main.findViewById(R.id.button2)).getText().toString());
        assertEquals("Next", ((Button) main.findViewById(R.id.button3)).getText().toString());
        ActionBar bar = main.getActionBar();
        // The options must equal DISPLAY_SHOW_CUSTOM exactly, so any extra flag set in onCreate
        // fails here.
        assertEquals(ActionBar.DISPLAY_SHOW_CUSTOM, bar.getDisplayOptions());
        assertEquals(R.id.r_title_bar, bar.getCustomView().getId());
    }

    @Test
    public void nextWalksTheRingForward() throws Exception {
        StringBuilder expected = new StringBuilder("MainActivity");
        for (int i = 1; i <= 30; i++) {
            expected.append(" s").append(i);
        }
        // Expected is MainActivity s1 s2 ... s30 MainActivity, 32 names in all.
        assertEquals(expected + " MainActivity", walk(R.id.button3));
    }

    @Test
    public void backWalksTheRingBackward() throws Exception {
        StringBuilder expected = new StringBuilder("MainActivity");
        for (int i = 30; i >= 1; i--) {
            expected.append(" s").append(i);
        }
        // Back from MainActivity must reach s30 first, then count down to s1 and wrap to
        // MainActivity.
        assertEquals(expected + " MainActivity", walk(R.id.button1));
    }

    @Test
    public void shareStartsNothingWithoutAnAppForImages() {
        Activity main = start();
        main.findViewById(R.id.button2).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareOffersEachScreensOwnPicture() throws Exception {
        ComponentName sender = new ComponentName("other.app", "other.app.Send");
        IntentFilter images = new IntentFilter(Intent.ACTION_SEND);
        // Intent.resolveActivity matches only default activities, so the fake receiver's filter
        // needs CATEGORY_DEFAULT for share to find it.
        images.addCategory(Intent.CATEGORY_DEFAULT);
        images.addDataType("image/*");
        Activity screen = start();
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(sender);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(sender, images);
        Set<Integer> pictures = new HashSet<>();
        // 31 iterations share from MainActivity and then s1 to s30, moving on with button3 after
        // each check.
        for (int i = 0; i <= 30; i++) {
            screen.findViewById(R.id.button2).performClick();
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the real send intent in EXTRA_INTENT, which is checked for its
            // action and type.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
            // Opening the URI through the content resolver shows it reaches a real resource, and
            // its first pixel must match that screen's background; the screen name labels a
            // failure.
            try (InputStream shared = screen.getContentResolver().openInputStream(uri)) {
                assertEquals(screen.getClass().getSimpleName(), picture(screen),
                        BitmapFactory.decodeStream(shared).getPixel(0, 0));
            }
            pictures.add(picture(screen));
            screen = click(screen, R.id.button3);
        }
        // 31 distinct first pixels means no two of the 31 screens show the same picture, judged by
        // the top-left pixel.
        assertEquals(31, pictures.size());
    }
}
