package com.nornerel.well.view.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.Version;
import com.nornerel.well.service.UpdateService;
import com.nornerel.well.utils.UpdateChecker;
import com.nornerel.well.view.main.MainActivity;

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
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends MineTestBase {

    @Test
    public void cacheShownAndClearedNewerVersionDownloadedAndItsPagesOpen() throws Exception {
        MainActivity main = openMineTab();
        File cache = main.getCacheDir(), images = new File(main.getExternalCacheDir(), "img_cache");
        images.mkdirs();
        Files.write(new File(images, "picture").toPath(), new byte[2048]);
        Files.write(new File(cache, "response").toPath(), new byte[1024]);
        tap(main.findViewById(R.id.settting));
        SettingsActivity settings = next(main, SettingsActivity.class).get();
        TextView size = (TextView) settings.findViewById(R.id.current_cache);
        // the image cache's size; clearing tells all the cache it frees, then shows none left
        assertEquals(kb(bytes(images)), size.getText().toString());
        String all = kb(bytes(cache) + bytes(main.getExternalCacheDir()));
        tap(settings.findViewById(R.id.clearcache));
        assertEquals(all, ShadowToast.getTextOfLatestToast());
        assertEquals("0B", size.getText().toString());
        assertEquals(0, bytes(cache) + bytes(main.getExternalCacheDir()));

        // the server has version 3, the app is 2: asked, the download runs
        tap(settings.findViewById(R.id.update));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        String msg = ((TextView) ask.findViewById(android.R.id.message)).getText().toString();
        assertTrue(msg, msg.startsWith("版本号: v3\r\n") && msg.endsWith("1.新增限时秒杀\r\n2.修复已知问题"));
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent update = shadowOf(settings).getNextStartedService();
        assertEquals(UpdateService.class.getName(), update.getComponent().getClassName());
        Robolectric.buildIntentService(UpdateService.class, update).create().startCommand(0, 1);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData());
             InputStream served = new URL(server.baseUrl() + update.getStringExtra("url")).openStream()) {
            assertArrayEquals(read(served), read(in));
        }

        tap(settings.findViewById(R.id.aboutus));
        AboutUsActivity about = next(settings, AboutUsActivity.class).get();
        assertTrue(texts(about).contains("关于我们"));
        assertTrue(shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("index.php/home/index/aboutus"));
        tap(main.findViewById(R.id.helpcenter));
        HelpCenterActivity help = next(main, HelpCenterActivity.class).get();
        assertTrue(texts(help).contains("帮助中心"));
        assertTrue(shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("index.php/home/index/help"));
    }

    @Test
    public void noDownloadIsOfferedWhenTheServerHasNoNewerVersion() {
        List<Version> offered = new ArrayList<>();
        UpdateChecker.check(offered::add, 3);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(offered.isEmpty());
    }

    private static long bytes(File dir) throws IOException {
        if (!dir.exists()) {
            return 0;
        }
        try (Stream<Path> files = Files.walk(dir.toPath())) {
            return files.filter(Files::isRegularFile).mapToLong(p -> p.toFile().length()).sum();
        }
    }

    private static String kb(long bytes) {
        return String.format(Locale.US, "%.2fKB", bytes / 1024.0);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
