/*
 * Downloads one file per intent: it takes a Parceler-wrapped File from the "file" extra, posts a
 * progress notification and starts a FileApiWrapper download with this service as the callback.
 * Each callback swaps the progress notification for a status notification, except that an
 * already-downloaded file with a local copy is opened in a viewer app instead. m_fileName carries
 * the file's name from onHandleIntent to the callbacks for their messages. onDestroy cancels the
 * wrapper's transaction.
 */
package com.cyrabex.android.IntranetDASHBOARD.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.MimeTypeMap;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.models.File;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.FileApiWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;

import org.parceler.Parcels;

/**
 * Service to download file
 */
public class FileDownloaderService extends IntentService implements FileApiWrapper.IFileDownloadCallback {
	/**
	 * Name from the latest handled intent, used only in the "already downloaded" message.
	 */
	private String m_fileName;
	private FileApiWrapper m_fileApiWrapper;
	/**
	 * May be null if the system service is unavailable, in which case both notification helpers do
	 * nothing.
	 */
	private NotificationManager m_notificationManager;

	public FileDownloaderService() {
		// Name given to IntentService for its worker thread.
		super("FileDownloaderService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		m_notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// A null intent, or an extra that unwraps to null, is ignored without any notification.
		if (null != intent) {
			File file = Parcels.unwrap(intent.getParcelableExtra("file"));

			if (null != file) {
				m_fileName = file.getFileName();

				// Every download callback cancels the progress notification and posts its result
				// under the status id, so these two ids must stay distinct and numeric.
				m_notify(Constant.NOTIFICATION_DOWNLOAD_PROGRESS_ID, Util
						.getDownloadProgressNotification(m_fileName));
				m_fileApiWrapper = new FileApiWrapper();
				m_fileApiWrapper.setDownloadCallback(this);
				// The wrapper is kept in a field so onDestroy can cancel its transaction.
				m_fileApiWrapper.downloadFile(file);
			}
		}
	}

	@Override
	public void onDestroy() {
		if (m_fileApiWrapper != null) {
			// IntentService stops itself once its queue is empty, which triggers this cancel.
			m_fileApiWrapper.cancelTransaction();
		}
		super.onDestroy();
	}

	@Override
	public void onDownloadFailed(@NonNull String msg) {
		m_cancelNotification(Constant.NOTIFICATION_DOWNLOAD_PROGRESS_ID);
		m_notify(Constant.NOTIFICATION_DOWNLOAD_STATUS_ID, Util
				.getDownloadStatusNotification(getResources().getString(R.string.download_failed)));
	}

	@Override
	public void onAlreadyDownloaded(@Nullable File file) {
		m_cancelNotification(Constant.NOTIFICATION_DOWNLOAD_PROGRESS_ID);

		// With no File object there is nothing to open, so only a formatted message using
		// m_fileName is posted.
		if (null == file) {
			m_notify(Constant.NOTIFICATION_DOWNLOAD_STATUS_ID, Util
					.getDownloadStatusNotification(String.format(getResources()
									.getString(R.string.already_downloaded),
							m_fileName)));
		} else {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				MimeTypeMap myMime = MimeTypeMap.getSingleton();
				// The file type is treated as an extension; an unknown one yields a null MIME
				// type.
				String mimeType = myMime.getMimeTypeFromExtension(file.getFileType());
				intent.setDataAndType(Uri.fromFile(new java.io.File(file.getFileLocalPath())), mimeType);
				// A service has no task of its own to start the viewer in.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				// When no app can open the file, the resolve check posts an error; the catch below
				// posts the same error if the start fails anyway.
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
				} else {
					m_notify(Constant.NOTIFICATION_DOWNLOAD_STATUS_ID, Util
							.getDownloadStatusNotification(getResources().getString(R.string.file_opener_error_msg)));
				}
			} catch (ActivityNotFoundException e) {
				m_notify(Constant.NOTIFICATION_DOWNLOAD_STATUS_ID, Util
						.getDownloadStatusNotification(getResources().getString(R.string.file_opener_error_msg)));
			}
		}
	}

	@Override
	public void onDownloadComplete() {
		m_cancelNotification(Constant.NOTIFICATION_DOWNLOAD_PROGRESS_ID);
		m_notify(Constant.NOTIFICATION_DOWNLOAD_STATUS_ID, Util
				.getDownloadStatusNotification(getResources().getString(R.string.download_complete)));
	}

	/**
	 * show notification
	 *
	 * @param id             notification id
	 * @param notification   {@link Notification} object to show
	 */
	private void m_notify(@NonNull String id, @NonNull Notification notification) {
		if (null != m_notificationManager) {
			// The string id is parsed into the int that NotificationManager needs.
			m_notificationManager.notify(Integer.parseInt(id), notification);
		}
	}

	/**
	 * cancel notification with the given id
	 */
	private void m_cancelNotification(@NonNull String id) {
		if (null != m_notificationManager) {
			m_notificationManager.cancel(Integer.parseInt(id));
		}
	}
}
