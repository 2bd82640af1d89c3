/*
 * Exercises avatar and profile editing on the user info screen. The first test rejects a blank
 * nickname, picks a red gallery picture after the storage permission, and crops it through uCrop's
 * real screen. It then saves a new nickname and sex, expecting a square upload on the server and
 * the new name and red round picture on the mine tab. The second test requires CAMERA permission
 * before capture and checks that the camera's photo file is what the crop receives.
 */
package com.nornerel.well.view.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.nornerel.well.R;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.main.MainActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoActivityTest extends MineTestBase {

    @Test
    public void newAvatarFromTheGalleryCroppedRoundAndNicknameAndSexSavedShowOnTheMineTab() throws Exception {
        MainActivity main = openMineTab();
        tap(main.findViewById(R.id.nickname));
        UserInfoActivity info = next(main, UserInfoActivity.class).get();
        EditText nickname = (EditText) info.findViewById(R.id.nickname);
        assertEquals("小明", nickname.getText().toString());

        // an empty nickname is refused before anything is sent
        nickname.setText(" ");
        tap(info.findViewById(R.id.save));
        assertTrue(ShadowToast.showedToast("昵称不能为空"));
        assertEquals("小明", UserData.getNick_name());

        // the avatar: from the gallery, once storage is allowed
        tap(info.findViewById(R.id.roundimg));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_gallery));
        // The gallery asks only for WRITE_EXTERNAL_STORAGE; granting it lets the pick intent start
        // next.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, answerPermission(info, true));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery answers with a 200x100 red PNG; the app must hand it to uCrop, which
        // crop(info) then drives.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(info, "gallery.png", 200, 100)));
        crop(info);
        ImageView avatar = (ImageView) info.findViewById(R.id.roundimg);
        // In the 64x64 render the centre must be red and the corner transparent, proving the
        // cropped picture was applied and clipped round.
        assertTrue(isRed(shown(avatar).getPixel(32, 32)));
        assertEquals(0, Color.alpha(shown(avatar).getPixel(1, 1)));

        nickname.setText("小红");
        tap(info.findViewById(R.id.female));
        tap(info.findViewById(R.id.save));
        waitUntil(() -> ShadowToast.showedToast("修改成功"));
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals("2", UserData.getSex());
        // the server keeps the uploaded square picture
        Bitmap uploaded = fetch(UserData.getHead_pic());
        // Equal sides show the 200x100 picture was cropped square before upload, and the changed
        // path shows a new file replaced the seed one.
        assertEquals(uploaded.getWidth(), uploaded.getHeight());
        assertNotEquals("Public/upload/head/1.png", UserData.getHead_pic());

        // back on the mine tab: the new nickname and picture
        assertTrue(texts(main).toString(), texts(main).contains("小红"));
        ImageView head = (ImageView) main.findViewById(R.id.roundimg);
        // The mine tab loads the new picture asynchronously; the hex colour in the failure message
        // shows what was drawn instead.
        waitUntil(() -> isRed(shown(head).getPixel(32, 32)));
        assertTrue(Integer.toHexString(shown(head).getPixel(32, 32)), isRed(shown(head).getPixel(32, 32)));
    }

    @Test
    public void theCameraOpensOnlyOnceAllowedAndItsPhotoGoesToTheCrop() throws Exception {
        signIn();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(info.findViewById(R.id.roundimg));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_camera));
        // Once CAMERA is denied, no activity for result may start at all.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, answerPermission(info, false));
        assertNull(shadowOf(info).getNextStartedActivityForResult());

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_camera));
        answerPermission(info, true);
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app writes its photo where it was told
        try (OutputStream out = info.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
             InputStream in = info.getContentResolver().openInputStream(picture(info, "photo.png", 120, 160))) {
            // Plays the camera app's part by copying the 120x160 PNG byte by byte into the
            // EXTRA_OUTPUT uri.
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
        }
        // A capture result carries no data intent, so the app must find the photo at the uri it
        // chose.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        Uri photo = crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        // A height of 160 matches the photo written above, so the crop receives that full photo.
        assertEquals(160, BitmapFactory.decodeFile(photo.getPath()).getHeight());
    }

    private static boolean isRed(int c) {
        // Tolerances allow for small colour shifts from decoding and scaling: red above 240, green
        // and blue below 16.
        return Color.red(c) > 240 && Color.green(c) < 16 && Color.blue(c) < 16;
    }

    /** A red picture of the given size in the app's files, as a file uri. */
    static Uri picture(Activity a, String name, int w, int h) throws IOException {
        // Each call writes into the app's files directory and replaces any file of the same name;
        // lossless PNG keeps the red exact.
        File file = new File(a.getFilesDir(), name);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** uCrop's own screen, started by the app: the user taps its crop button; its result goes back. */
    static void crop(UserInfoActivity info) {
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // Builds uCrop's screen from the app's own intent, so it uses the same input and output
        // uris.
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        settle();
        // Selecting menu_crop starts uCrop's crop, which finishes asynchronously, so the test
        // waits.
        ucrop.onOptionsItemSelected(new RoboMenuItem(com.yalantis.ucrop.R.id.menu_crop));
        waitUntil(ucrop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ucrop).getResultCode());
        // Feeds uCrop's result intent back to the app as RESULT_OK, as Android would.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(ucrop).getResultIntent());
        settle();
    }
}
