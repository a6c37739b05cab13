/*
 * Finds the launcher activity by asking the package manager for the launch intent instead of
 * naming a class, so it follows whatever the manifest declares. The activity is built with that
 * same intent and fully set up before its window is drawn.
 */
package naik.dattaraj.romentic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would, from its launch intent, prints the screen that shows and saves
 * a picture of it to target/screen.png. Run it with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no launcher activity is declared, and the
        // next statement then fails with a NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the decor view has a
        // laid-out size before it is measured below.
        Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        View decor = shown.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup having laid the
        // window out.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality argument is ignored for lossless PNG; the relative path opens under the
            // working directory, and the write fails if target does not exist.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
