/*
 * Listens for a DownloadService binding on behalf of SettingsActivity. Once connected, it
 * registers a progress listener built from itself. onDownloadProgress unbinds the activity from
 * the service when progress reaches the service's complete value, then clears the bound flag.
 */
package com.nornerel.well.view.mine;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.nornerel.well.utils.DownloadService;

class SettingsServiceConnection implements ServiceConnection {

	/**
	 * Gives access to the activity's bound flag, its connection and unbindService.
	 */
	final SettingsActivity activity;

	SettingsServiceConnection(SettingsActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		((DownloadService.DownloadBinder) service).getService().setProgressListener(SettingsProgressListener.create(this));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

	/**
	 * Acts only on the exact complete value and only while the flag is set. Clearing the flag
	 * makes a second complete report do nothing.
	 */
	final void onDownloadProgress(float progress) {
		if (progress == DownloadService.COMPLETE_PROGRESS && activity.serviceBound) {
			activity.unbindService(activity.serviceConnection);
			activity.serviceBound = false;
		}

	}
}
