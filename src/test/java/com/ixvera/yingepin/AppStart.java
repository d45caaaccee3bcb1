/*
 * Robolectric test that starts the app's launcher activity, as the package manager resolves it,
 * against the stub server that AppTestBase starts. It then draws the activity's decor view into a
 * bitmap and writes that bitmap as a PNG under target/screenshots. Native graphics mode and the
 * fixed w360dp-h640dp-xhdpi qualifiers set the screen the decor is drawn at.
 */
package com.ixvera.yingepin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part of starting the app: the stand-in server runs (AppTestBase), the launcher
 * activity of the merged manifest starts, and its screen is saved to target/screenshots/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded from the resolved component name, so the test follows whichever
        // activity the manifest marks as launcher. asSubclass throws at once if that class is not
        // an Activity.
        Class<? extends Activity> launcher = Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the decor has
        // been laid out and has a size before it is measured below.
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // Creates target/screenshots when it is missing; if creation fails, opening the stream
        // below throws instead.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + launcher.getName() + " against " + server.address() + "; screen: " + out.getAbsolutePath());
    }
}
