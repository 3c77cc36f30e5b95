package pelraro.coordinate_plot_free;

import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (`mvn -q test -Dtest=Start`): starts the app's launcher activity
 * under Robolectric, as a device would, and saves what the screen shows to target/screen.png.
 * Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        Bitmap screen = drawScreen(startApp());
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }
}
