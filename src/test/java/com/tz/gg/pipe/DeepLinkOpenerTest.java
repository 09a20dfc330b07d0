/*
 * Checks, under Robolectric, how DeepLinkOpener routes a link string and what ApkInstaller starts.
 * The first test registers a fake activity for the market scheme and turns on activity checking.
 * It then feeds links in a fixed order and reads back both the started intents and the fallback
 * list. The second test builds an APK path under the app's external files and inspects the install
 * intent that comes out.
 */
package com.tz.gg.pipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * DeepLinkOpener opens a non-http link with a VIEW intent (0), hands http links to the fallback
 * (1) and links no activity takes too (2); ApkInstaller starts the installer on a FileProvider URI.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkOpenerTest {

    @Test
    public void opensAppLinksAndFallsBackOnWebLinksAndUnknownSchemes() {
        Application app = RuntimeEnvironment.getApplication();
        // The filter lets only market links resolve to the fake activity; any other scheme finds
        // no activity, which is what drives the 2 result below.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("market");
        ComponentName market = new ComponentName(app, "market.Store");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(market);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(market, filter);
        // With activity checking on, Robolectric throws when no activity resolves a started
        // intent, so an unmatched scheme shows up through the opener's return code rather than as
        // a started intent.
        shadowOf(app).checkActivities(true);

        List<Uri> fallbacks = new ArrayList<>();
        // The fallback is a method reference that records each URI handed to it, so the list shows
        // which links fell back and in what order.
        DeepLinkOpener opener = new DeepLinkOpener(fallbacks::add);
        assertEquals(0, opener.openDeepLink("market://details?id=x"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=x"), started.getData());
        // The start is captured on the application, and NEW_TASK is set on it.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Upper-case HTTPS still counts as a web link: it returns 1 and goes to the fallback, so
        // the scheme check ignores case.
        assertEquals(1, opener.openDeepLink("HTTPS://example.test/a"));
        assertEquals(2, opener.openDeepLink("nothing://here"));
        // An empty string also returns 1 yet adds nothing to the fallbacks, as the count of 2
        // below shows.
        assertEquals(1, opener.openDeepLink(""));
        assertEquals(2, fallbacks.size());
        assertEquals("nothing", fallbacks.get(1).getScheme());
    }

    @Test
    public void installsAnApkThroughTheFileProvider() {
        Application app = RuntimeEnvironment.getApplication();
        // The APK file is never created; only its file URI reaches the installer.
        File apk = new File(app.getExternalFilesDir(null), "Download/game.apk");
        ApkInstaller.FACTORY.create().install(app, Uri.fromFile(apk).toString());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("content", install.getData().getScheme());
        // The content URI's authority is the package name plus .fileapi, so the app's FileProvider
        // must be declared under that authority.
        assertEquals(app.getPackageName() + ".fileapi", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Read permission on the URI lets the installer open a content URI it does not own.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
