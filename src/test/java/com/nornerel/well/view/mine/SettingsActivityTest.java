/*
 * Checks the settings screen end to end: the cache size shown and cleared, and the update check
 * that offers a newer version, downloads it and starts the install. It also covers the about-us
 * and help pages loaded in a web view. A second test calls UpdateChecker directly with the
 * server's own version and expects only the "已是最新版本" (already up to date) toast. read drains a
 * stream into bytes, so downloaded and served content can be compared.
 */
package com.nornerel.well.view.mine;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.Version;
import com.nornerel.well.service.UpdateService;
import com.nornerel.well.utils.UpdateChecker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends MineTestBase {

    @Test
    public void cacheShownAndClearedNewerVersionDownloadedAndItsPagesOpen() throws Exception {
        // reached from the mine tab (MineFragmentTest); started here without it, so that no image
        // loads into the cache meanwhile
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        File images = new File(app.getExternalCacheDir(), "img_cache");
        images.mkdirs();
        // 2048 bytes go in the external image cache and 1024 in the internal cache. The screen
        // shows only the image cache ("2.00KB"), while clearing reports both together: 3072 bytes,
        // "3.00KB".
        Files.write(new File(images, "picture").toPath(), new byte[2048]);
        Files.write(new File(app.getCacheDir(), "response").toPath(), new byte[1024]);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView size = (TextView) settings.findViewById(R.id.current_cache);
        // the image cache's size; clearing tells all the cache it frees, then shows none left
        assertEquals("2.00KB", size.getText().toString());
        tap(settings.findViewById(R.id.clearcache));
        assertEquals("3.00KB", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", size.getText().toString());
        // Both cache directories must end up empty, not only the image one.
        assertEquals(0, app.getCacheDir().list().length + app.getExternalCacheDir().list().length);

        // the server has version 3, the app is 2: asked, the download runs
        tap(settings.findViewById(R.id.update));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        String msg = ((TextView) ask.findViewById(android.R.id.message)).getText().toString();
        // The dialog text starts with the version line and ends with the change notes, separated
        // by CRLF; only its start and end are fixed here.
        assertTrue(msg, msg.startsWith("版本号: v3\r\n") && msg.endsWith("1.新增限时秒杀\r\n2.修复已知问题"));
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent update = shadowOf(settings).getNextStartedService();
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
        // Robolectric records a started service without running it, so the test builds it from the
        // same intent and delivers one start command.
        Robolectric.buildIntentService(UpdateService.class, update).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The install intent is started through the application rather than the settings screen,
        // so it is read from the application's shadow.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream in = app.getContentResolver().openInputStream(install.getData());
             InputStream served = new URL(server.baseUrl() + update.getStringExtra("url")).openStream()) {
            assertArrayEquals(read(served), read(in));
        }

        tap(settings.findViewById(R.id.aboutus));
        AboutUsActivity about = next(settings, AboutUsActivity.class).get();
        assertTrue(texts(about).contains("关于我们"));
        assertPage("新鲜食材, 产地直供", server.baseUrl() + "index.php/home/index/aboutus", about);
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        assertTrue(texts(help).contains("帮助中心"));
        assertPage("常见问题", server.baseUrl() + "index.php/home/index/help", help);
    }

    /** The screen's web view loads {@code url}, which serves a page with {@code text}. */
    static void assertPage(String text, String url, android.app.Activity screen) throws IOException {
        // The web view must have been told to load this url, and fetching the url directly must
        // return a page containing text.
        assertEquals(url, shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(read(page), "UTF-8").contains(text));
        }
    }

    @Test
    public void noDownloadIsOfferedWhenTheServerHasNoNewerVersion() {
        List<Version> offered = new ArrayList<>();
        // Passing 3, the server's version, as the current version must offer nothing; any offered
        // version would be added to the list.
        UpdateChecker.check(offered::add, 3);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(offered.isEmpty());
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until read reports no more bytes.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
