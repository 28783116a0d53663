/*
 * A single JUnit method run under Robolectric with native graphics. It starts Host, seeds the
 * mailbox and prints the connection details. It then resolves and launches the app's launcher
 * activity and renders that activity's decor view into a PNG. Because Host.stop sits in finally,
 * it runs whether the launch succeeds or throws.
 */
package de.meldalio.tpd.sbp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import de.meldalio.tpd.sbp.testing.Host;
import de.meldalio.tpd.sbp.testing.Mailbox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): does the host's part (Host), lets Robolectric create
 * IpvmApplication from the manifest, launches the manifest's launcher activity and writes a PNG of
 * its screen to target/screen.png. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test public void start() throws Exception {
        Host host = Host.start();
        // Seeding comes after Host.start because it is given the running host.
        Mailbox.seed(host);
        System.out.println("Backend stand-in: " + host.backend.getBaseUrl() + ", IMAP (GreenMail) port "
                + host.settings.imapPort + ", login " + host.settings.user + " / " + host.settings.password);
        try {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // The manifest must declare a launcher activity; its component class name is loaded by
            // reflection below.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume and makes it visible, so
            // the decor view is laid out before its size is read.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            View screen = activity.getWindow().getDecorView();
            // The bitmap matches the decor view's laid-out size; GraphicsMode NATIVE makes draw
            // render real pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The screen.png system property overrides the output path.
            File png = new File(System.getProperty("screen.png", "target/screen.png"));
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName() + " and "
                    + launcher.getName() + "; screen written to " + png.getAbsolutePath());
        } finally {
            host.stop();
        }
    }
}
