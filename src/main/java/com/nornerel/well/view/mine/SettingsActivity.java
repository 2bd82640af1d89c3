/*
 * Settings screen that shows the app version and the image cache size, and handles back, clear
 * cache, update check, password change, about and logout. initUIandListener reads the package
 * version and the size of the external img_cache folder into the labels. onClick dispatches on the
 * clicked view's id. As an UpdateCallback, it gets onVersionChecked and offers the new version in
 * a dialog. Choosing to update starts UpdateService with the download path.
 */
package com.nornerel.well.view.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.IndexHolder;
import com.nornerel.well.request.holder.UserCountHolder;
import com.nornerel.well.model.bean.Version;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.service.UpdateService;
import com.nornerel.well.utils.DataCleaner;
import com.nornerel.well.utils.PrefsUtils;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.utils.UpdateCallback;
import com.nornerel.well.utils.UpdateChecker;
import com.nornerel.well.widget.EasyDialog;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.io.File;

public class SettingsActivity extends BaseSwipeBackActivity implements UpdateCallback {
	@Bind(R.id.text_title)
	TextView textTitle;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.right_img)
	CheckBox rightImg;
	@Bind(R.id.push)
	RelativeLayout push;
	@Bind(R.id.clearcache)
	RelativeLayout clearcache;
	@Bind(R.id.update)
	RelativeLayout update;
	@Bind(R.id.aboutus)
	RelativeLayout aboutus;
	@Bind(R.id.exit)
	TextView exit;
	@Bind(R.id.current_cache)
	TextView currentCache;
	@Bind(R.id.current_version)
	TextView currentVersion;
	@Bind(R.id.cahngepsd)
	RelativeLayout cahngepsd;

	/**
	 * Set from the package info in initUIandListener and handed to UpdateChecker.check. It stays 0
	 * if the package lookup fails.
	 */
	private int versionCode;



	@Override
	public int initContentView() {
		return R.layout.activity_settings;
	}

	@Override
	public void initInject() {
		ButterKnife.bind(this);

	}


	@Override
	public void initUIandListener() {
		textTitle.setText(getResources().getString(R.string.settingpage));

		try {
			// Looks up this app's own package. NameNotFoundException is caught below, which leaves
			// both labels unset.
			PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
			String versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
			currentVersion.setText(String.format("当前版本号 v%s", versionName));

			// A separate try, so a failure measuring the cache folder still leaves the version
			// text in place.
			try {
				currentCache.setText(DataCleaner.getFormattedSize(new File(getExternalCacheDir(),"img_cache")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}


	}


	public static void start(Activity c) {
		Intent i = new Intent(c, SettingsActivity.class);
		c.startActivity(i);
		c.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	/**
	 * One handler for all seven ids; the binder passes the clicked view, and the switch picks the
	 * action from its id.
	 */
	@OnClick({R.id.back, R.id.clearcache, R.id.update, R.id.cahngepsd, R.id.aboutus, R.id.exit,R.id.push})
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.back:
				this.finish();
				overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
				break;
			case R.id.push:

				break;
			case R.id.clearcache:
				try {
					// The toast shows the total cache size before anything is deleted, not after.
					ToastUtil.show(DataCleaner.getTotalCacheSize(SettingsActivity.this));
					// Clears the caches that DataCleaner knows of, then empties the external
					// img_cache folder. Finally it reads the folder's size again so the label
					// matches what is left.
					DataCleaner.clearAll(SettingsActivity.this);
					File fileCache = new File(getExternalCacheDir(), "img_cache");
					final String absolutePath = fileCache.getPath();
					DataCleaner.clearPath(absolutePath);
					currentCache.setText(DataCleaner.getFormattedSize(new File(getExternalCacheDir(), "img_cache")));

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.update:
				// Passes the installed version code, which is 0 if the lookup failed, so the
				// checker can compare it with the server's version.
				UpdateChecker.check(this,versionCode);
				break;
			case R.id.cahngepsd:
				// An empty mobile number is taken to mean a login without a password, so a toast
				// is shown instead of the change-password screen.
				if(! TextUtils.isEmpty( UserData.getMobile())){
					ModifyPwdActivity.start(this);
				} else{
					ToastUtil.show("您当前使用的第三方登录哦");
				}


				break;
			case R.id.aboutus:
				AboutUsActivity.start(this);

				break;
			case R.id.exit:
				EasyDialog exitDialog = new EasyDialog("是否退出当前用户") {
					@Override
					protected void onConfirm() {
						// Clears the stored user, then posts two bus events that reset index 0 and
						// set tab 0, so listening screens show the logged-out state.
						UserData.clear();
						RxBus.getInstance().post(new IndexHolder(0));
						UserCountHolder userCountHolder = new UserCountHolder();
						userCountHolder.setTab(0);
						RxBus.getInstance().post(userCountHolder);
					}
				};
				// The dialog runs onConfirm only on confirmation; cancelling keeps the user logged
				// in.
				exitDialog.show(getSupportFragmentManager(), "exit");
				break;
			default:
				break;
		}
	}

	/**
	 * Deletes the file at the path stored under download.path, but only if that path names an
	 * existing regular file.
	 */
	private void deleteDownloadedFile() {
		PrefsUtils prefsUtils = PrefsUtils.getInstance();
		String downloadPath = prefsUtils.getString("download.path", "");
		File file = new File(downloadPath);
		if (file != null && file.exists() && file.isFile()) {
			file.delete();
		}
	}

	/**
	 * Built with this activity so it can clear serviceBound and unbind itself when a download
	 * finishes.
	 */
	ServiceConnection serviceConnection = new SettingsServiceConnection(this);
	/**
	 * Read and reset by SettingsServiceConnection; it guards against unbinding twice.
	 */
	boolean serviceBound;

	/**
	 * Builds the message from the version code, size and update log. Escaped
	 * backslash-r-backslash-n sequences in the log become real line breaks.
	 */
	@Override
	public void onVersionChecked(final Version version) {

		// 对话框通知用户升级程序
		StringBuilder msg = new StringBuilder()
				.append("版本号: v").append(version.getVersioncode()).append("\r\n")
				.append("版本大小: ").append(version.getSize()).append("\r\n")
				.append("更新内容:\r\n")
				.append(version.getUpdate_log().replace("\\r\\n", "\r\n"));

		// 对话框通知
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("检测到新版本!");
		builder.setMessage(msg);
		// A null listener means the cancel button just dismisses the dialog.
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The download URL goes to UpdateService under the "url" extra.
				Intent intent = new Intent(SettingsActivity.this, UpdateService.class);
				intent.putExtra("url", version.getPath());
				startService(intent);
			}
		});
		builder.show();
	}
}
