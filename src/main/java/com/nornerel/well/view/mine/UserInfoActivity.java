/*
 * Shows and edits the signed-in user's profile. initUIandListener fills the views from UserData,
 * the sex buttons change a pending value, and save sends user_id, nickname, sex and, once a crop
 * has been copied, a new head picture as multipart parts. A new picture comes from the gallery or
 * the camera, through a permission request on API 23 and up, then passes through UCrop and is
 * copied into the public Downloads folder in onActivityResult, which sets headPicFile. On a server
 * reply, the non-empty returned fields are written to UserData and posted on RxBus in a
 * UserHolder.
 */
package com.nornerel.well.view.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nornerel.well.R;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.UserHolder;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.User;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.utils.CircleCropTransformation;
import com.nornerel.well.utils.ImageLoaderUtils;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.utils.XPermissionActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.Locale;

import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * onPermissionGranted handles the request codes 3 and 4 that pickFromGallery and takePhoto pass to
 * requestPermission.
 */
public class UserInfoActivity extends XPermissionActivity {
    private static User currentUser;
    /**
     * Created in showPhotoDialog. pickFromGallery, takePhoto and onPermissionGranted dismiss it,
     * so they need that dialog to have been shown first.
     */
    private AlertDialog photoDialog;
    /**
     * Holds the nickname loaded from UserData, replaced by each non-empty nickname that
     * saveUserInfo sends.
     */
    private String  savedNickname;
    /**
     * Pending sex code sent on save: "1" for male and "2" for female, as set in onClick, starting
     * from the value stored in UserData.
     */
    private String sex;
    private File photoFile;
    /**
     * Null until a cropped picture has been copied. While it is non-null, saveUserInfo adds a
     * head_pic part built from this file.
     */
    private File headPicFile;
    private String currentUserId;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.roundimg)
    ImageView roundimg;
    @Bind(R.id.user_id)
    TextView userId;
    @Bind(R.id.nickname)
    EditText nickname;
    @Bind(R.id.male)
    RadioButton male;
    @Bind(R.id.female)
    RadioButton female;
    @Bind(R.id.phonenum)
    TextView phonenum;
    @Bind(R.id.title_bar)
    RelativeLayout titleBar;
    @Bind(R.id.bindphone)
    TextView bindphone;
    @Bind(R.id.cahngephone)
    TextView changephone;
    private String headPicPath = null;

    @Override
    public int initContentView() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initInject() {
        // The bound fields stay null until this runs, so initUIandListener only works after this
        // bind.
        ButterKnife.bind(this);
    }

    @Override
    public void initUIandListener() {
        // Exactly one of bindphone and changephone is made visible, chosen by whether a mobile
        // number is stored; the other keeps its layout visibility.
        if (TextUtils.isEmpty(UserData.getMobile())) {
            bindphone.setVisibility(View.VISIBLE);
        } else {
            changephone.setVisibility(View.VISIBLE);
        }
        currentUserId = UserData.getUser_id();
        String name = UserData.getNick_name();
        String sex = UserData.getSex();
        String head_pic_url = UserData.getHead_pic();
        String mobile = UserData.getMobile();
        textTitle.setText("个人信息");
        userId.setText(currentUserId);
        nickname.setText(name);
        // A URL containing http is loaded as it is; any other value is treated as relative and
        // prefixed with Constants.baseUrl, so "/a.jpg" becomes baseUrl + "/a.jpg".
        if (head_pic_url.contains("http")) {
            ImageLoaderUtils.loadRoundedImage(this, head_pic_url, roundimg, R.drawable.head_pic);
        } else {
            ImageLoaderUtils.loadRoundedImage(this, Constants.baseUrl + head_pic_url, roundimg, R.drawable.head_pic);
        }

        // Only "1" checks male; any other stored value, "2" or empty included, checks female.
        if (sex.equals("1")) {
            male.setChecked(true);
        } else {
            female.setChecked(true);
        }
        phonenum.setText(mobile);
        // The local sex shadows the field, so the field has to be named through this.
        this.sex = sex;
        this.savedNickname = name;

    }


    /**
     * Opens the screen with a slide-in from the right; the back branch of onClick plays the
     * reverse slide when it finishes.
     */
    public static void startUserInfo(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @OnClick({R.id.back, R.id.roundimg, R.id.male, R.id.female, R.id.save, R.id.bindphone})
    public void onClick(View view) {
        // male and female only record the pending sex code; nothing reaches the server until save.
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.roundimg:	//头像
                showPhotoDialog();
                break;
            case R.id.male:	//男
                sex = "1";
                break;
            case R.id.female: //女
                sex = "2";
                break;
            case R.id.save:
                saveUserInfo();
                break;
            case R.id.bindphone:
                BindPhoneActivity.start(this);
                break;
            default:

                break;
        }
    }

    /**
     * Sends the form only when the trimmed nickname is non-empty. The parts are added in the order
     * user_id, nickname, sex, then head_pic when there is a picture, so they sit at indexes 0, 1,
     * 2 and 3; the calls below pick them by those indexes.
     */
    public void saveUserInfo() {
        String nicknameTxt = nickname.getText().toString().trim();
        if (!TextUtils.isEmpty(nicknameTxt)) {
            savedNickname = nicknameTxt;
            // Each build() below makes a new MultipartBody from the same parts, so a given index
            // names the same part in every call.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("user_id", currentUserId);
            builder.addFormDataPart("nickname", nicknameTxt);
            builder.addFormDataPart("sex", sex);
            if (headPicFile != null) {
                String mimeType = getMimeType(headPicFile.getName());
                RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), headPicFile);
                builder.addFormDataPart("head_pic", headPicFile.getName(), requestBody);
                // The parts are passed by index: the picture, added last (part 3), goes in the
                // head slot, then user_id, nickname and sex in the order they were added.
                APIUtil.getInstance().getWellApi().updateUserInfo(builder.build().part(3), builder.build().part(0), builder.build().part(1), builder.build().part(2))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer() {
                        @Override
                        public void onCompleted() {

                        }

                        // Left empty, so a failed request shows nothing and the edited views keep
                        // their values.
                        @Override
                        public void onError(Throwable e) {

                        }


                        @Override
                        public void onNext(Object o) {
                            // The reply is cast unchecked to BaseBean<User>; a different type
                            // fails here with a ClassCastException.
                            handleResult((BaseBean<User>) o);
                        }

                        // Shows the server message, then copies only the non-empty head_pic,
                        // nickname and sex into UserData and into a fresh User posted on RxBus.
                        // Empty fields leave the stored values alone: a reply with nickname "a"
                        // and an empty sex updates only the nickname, and subscribers get a User
                        // with sex unset.
                        public void handleResult(BaseBean<User> userBaseBean) {
                            User updatedUser = new User();
                            ToastUtil.show(userBaseBean.getMsg());
                            User user = userBaseBean.getResult();
                            if (!TextUtils.isEmpty(user.getHead_pic())) {
                                UserData.setHead_pic(user.getHead_pic());
                                updatedUser.setHead_pic(user.getHead_pic());
                            }
                            if (!TextUtils.isEmpty(user.getNickname())) {
                                UserData.setNick_name(user.getNickname());
                                updatedUser.setNickname(user.getNickname());
                            }
                            if (!TextUtils.isEmpty(user.getSex())) {
                                UserData.setSex(user.getSex());
                                updatedUser.setSex(user.getSex());
                            }
                            UserHolder holder = new UserHolder();
                            holder.setUser(updatedUser);
                            RxBus.getInstance().post(holder);
                        }
                    });
            } else {
                // Without a picture, null fills the head slot and the other three parts go by
                // index as in the branch above.
                APIUtil.getInstance().getWellApi().updateUserInfo(null, builder.build().part(0), builder.build().part(1), builder.build().part(2))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }


                            @Override
                            public void onNext(Object o) {
                                handleResult((BaseBean<User>) o);
                            }

                            // Same handling as the picture branch: only non-empty returned fields
                            // update UserData and the User posted on RxBus.
                            public void handleResult(BaseBean<User> userBaseBean) {
                                User updatedUser = new User();
                                ToastUtil.show(userBaseBean.getMsg());
                                User user = userBaseBean.getResult();
                                if (!TextUtils.isEmpty(user.getHead_pic())) {
                                    UserData.setHead_pic(user.getHead_pic());
                                    updatedUser.setHead_pic(user.getHead_pic());
                                }
                                if (!TextUtils.isEmpty(user.getNickname())) {
                                    UserData.setNick_name(user.getNickname());
                                    updatedUser.setNickname(user.getNickname());
                                }
                                if (!TextUtils.isEmpty(user.getSex())) {
                                    UserData.setSex(user.getSex());
                                    updatedUser.setSex(user.getSex());
                                }
                                UserHolder holder = new UserHolder();
                                holder.setUser(updatedUser);
                                RxBus.getInstance().post(holder);
                            }
                        });
            }

        } else {
            // An empty or all-space nickname stops the save before any request is built.
            ToastUtil.show("昵称不能为空");
        }

    }

    /**
     * Looks up the type from the file name's extension in the JDK's FileNameMap; a name with an
     * unknown or missing extension gets application/octet-stream.
     */
    private String getMimeType(String fileUrl) {
        String type = null;
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        type = fileNameMap.getContentTypeFor(fileUrl);
        if (type == null)
            type = "application/octet-stream";
        return type;
    }

    /**
     * 重新获取图片
     */
    private void showPhotoDialog() {
        // A new dialog is built on every tap on the avatar, replacing the reference held in
        // photoDialog.
        photoDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_select_photo, null);
        TextView galleryPhoto = (TextView) view.findViewById(R.id.tv_select_gallery);
        TextView cameraPhoto = (TextView) view.findViewById(R.id.tv_select_camera);
        // The gallery entry routes to pickFromGallery and the camera entry to takePhoto.
        galleryPhoto.setOnClickListener(UserInfoGalleryClickListener.create(this));
        cameraPhoto.setOnClickListener(UserInfoCameraClickListener.create(this));
        photoDialog.setView(view);
        photoDialog.show();
    }

    //从相册选择获取图片
    final void pickFromGallery(View view) {
        // On API 23 and up this only asks for storage permission; the pick itself starts in
        // onPermissionGranted under code 3. Below 23 it starts at once with request code 1.
        if (Build.VERSION.SDK_INT >= 23)
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        else {
            Intent picIntent = new Intent(Intent.ACTION_PICK, null);
            picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            this.startActivityForResult(picIntent, 1);
            photoDialog.dismiss();
        }
    }

    /**
     * 拍照
     */
    void takePhoto(View view) {
        // On API 23 and up this only asks for camera permission; the capture starts in
        // onPermissionGranted under code 4. Below 23 it starts at once with request code 2.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermission(new String[]{Manifest.permission.CAMERA}, 4);
        } else {
            //跳转到调用系统相机
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Below API 23 a plain file uri is passed. onActivityResult case 2 reads back this
            // same head.jpg path.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                    .fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
            startActivityForResult(cameraIntent, 2);
            photoDialog.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent) {
        // Declared before the switch so the finally block can close them.
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        switch (requestCode) {
            case 1://相册
                if (resultCode == RESULT_OK) {
                    // The content uri of the picked image goes straight to the cropper.
                    Uri imgUri = imageReturnIntent.getData();
                    startCrop(imgUri);
                }
                break;
            case 2://相机
                if (resultCode == RESULT_OK) {
                    // Same file the capture intent was told to write to.
                    Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/head.jpg"));
                    startCrop(uri);
                }
                break;
            // REQUEST_CROP is the request code the crop started by startCrop returns with.
            case UCrop.REQUEST_CROP://裁切结果
                // No result intent means nothing is copied and headPicFile keeps its value;
                // resultCode is not checked in this branch.
                if (imageReturnIntent != null) {
                    final Uri resultUri = UCrop.getOutput(imageReturnIntent);
                    String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    // The name is the current time in milliseconds plus the last segment of the
                    // crop output, which startCrop always names head.jpg, so a time of 123 gives
                    // 123_head.jpg and successive crops do not overwrite each other.
                    String filename = String.format(Locale.getDefault(), "%d_%s", Calendar.getInstance().getTimeInMillis(), resultUri != null ? resultUri.getLastPathSegment() : null);
                    File shownHeadPicFile = headPicFile;
                    headPicFile = new File(directory, filename);
                    try {
                        fis = new FileInputStream(new File(resultUri.getPath()));
                        fos = new FileOutputStream(headPicFile);
                        inChannel = fis.getChannel();
                        outChannel = fos.getChannel();
                        // Copies the whole crop output, from position 0 through its size, into the
                        // new file.
                        inChannel.transferTo(0, inChannel.size(), outChannel);
                        // Shows the copy, not the cache file, round-cropped in roundimg.
                        Glide.with(this).load(headPicFile).transform(new CircleCropTransformation(this)).into(roundimg);
                        Toast.makeText(this, "裁切后的图片保存在：" + headPicFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // No copy to upload: the picture shown before (none, or an earlier crop)
                        // stays the one that saveUserInfo sends.
                        headPicFile = shownHeadPicFile;
                        ToastUtil.show(e.getMessage());
                    } finally {
                        try {
                            outChannel.close();
                            fos.close();
                            inChannel.close();
                            fis.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();

                        }
                    }
                }
                break;
            case UCrop.RESULT_ERROR:
                Toast.makeText(this, "裁切图片失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    private void saveBitmap(String path, Bitmap bmp) {
        File file = new File(path);
        FileOutputStream fOut = null;
        try {
            file.createNewFile();
            fOut = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fOut.close();
                Toast.makeText(this, "save success", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Crops to a square (16:16) of at most 300 by 300 pixels, written to cacheDir/head.jpg. Every
     * crop reuses that file, which is why onActivityResult copies each result under its own name.
     * start(this) brings the result back with UCrop.REQUEST_CROP.
     */
    public void startCrop(Uri uri) {
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "head.jpg"))).withAspectRatio(16, 16)
                .withMaxResultSize(300, 300).start(this);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        switch (requestCode) {
            case 3:
                Intent picIntent = new Intent(Intent.ACTION_PICK, null);
                picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                this.startActivityForResult(picIntent, 1);
                photoDialog.dismiss();
                break;
            case 4:
                //跳转到调用系统相机
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // From Android 7 a file:// uri may not leave the app, so head.jpg goes through FileProvider.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this,
                        getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory(), "head.jpg")));
                // The same request code 2 as below API 23, so onActivityResult reads head.jpg from
                // the same external storage path.
                startActivityForResult(cameraIntent, 2);
                photoDialog.dismiss();
                break;
            default:

                break;
        }
    }
}
