/*
 * Downloads file-model entries over OkHttp into a Downloads folder on external storage, records
 * them in Realm, and later deletes or lists them. downloadFile runs on a worker thread and skips
 * the network when the target file already exists. Otherwise it runs a blocking call whose
 * response m_saveFile writes to disk and then to Realm. Download results go to the
 * IFileDownloadCallback set through setDownloadCallback, while delete and list results go to the
 * IFileOperationCallback from the constructor. A file counts as downloaded when it exists on disk,
 * so deleteFile removes both the disk copy and its Realm row.
 */
package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.os.Environment;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.format.Formatter;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpRequestHeader;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class FileApiWrapper
{
    /**
     * Set just before the blocking execute, so cancelTransaction called from another thread can
     * stop a running download.
     */
    private Call m_call;
    /**
     * Stays null until setDownloadCallback is called; until then every download outcome goes
     * unreported.
     */
    private IFileDownloadCallback m_callback;
    /**
     * Null when the no-argument constructor is used, in which case delete and list results are not
     * reported.
     */
    private IFileOperationCallback m_fileOperationCallback;

    public FileApiWrapper(@NonNull IFileOperationCallback fileOperationCallback)
    {
        m_fileOperationCallback = fileOperationCallback;
    }


    public FileApiWrapper()
    {
        /*empty*/
    }

    /**
     * path of downloaded file
     * if the file exists in the directory, its considered as downloaded, and no new download
     */
    private String m_getFileDownloadPath()
    {
        //path in external storage root, under a folder named after the package
        String path = Environment
                .getExternalStorageDirectory().getAbsolutePath() + File.separator +
                IdApp.getCurrentContext().getPackageName() + File.separator + "Downloads" + File.separator;

        // Built from the external storage root, the app package name and a Downloads folder,
        // ending in a separator.
        return path;
    }


    public void setDownloadCallback(@NonNull IFileDownloadCallback listener)
    {
        m_callback = listener;
    }

    /**
     * cancel the running download call, if any
     */
    public void cancelTransaction()
    {
        // Cancelling makes the blocking execute in downloadFile throw an IOException, which ends
        // in onDownloadFailed.
        if (m_call != null)
        {
            if (m_call.isExecuted() && !m_call.isCanceled())
            {
                m_call.cancel();
            }
        }
    }

    /**
     * This method may cause your UI to freeze and become unresponsive till the download completed.
     * So make sure you are calling it in separate thread.
     * This same rule also applied for save file method.
     *
     * @param file model of file info
     */
    @WorkerThread
    public void downloadFile(@NonNull com.cyrabex.android.IntranetDASHBOARD.models.File file)
    {
        // Without a network the failure is reported straight away, and no folder is created.
        if (!NetworkUtil.isNetworkAvailable())
        {
            if (m_callback != null)
            {
                m_callback.onDownloadFailed("No network available, Please try again later!");
            }
        }
        else
        {
            try
            {
                //create folder if  not exists
                File fileDir = new File(m_getFileDownloadPath());
                if (!fileDir.exists()) fileDir.mkdirs(); //make dirs

                //download file, if not exists
                final File downloadFile = new File(fileDir, file.getFileName());
                // The name comes from the model, so the resolved path must stay under the download
                // folder. A name such as "../x" resolves outside it, and the download fails
                // without sending any request.
                if (!m_isInsideFolder(fileDir, downloadFile))
                {
                    m_callDownloadFailed();
                    return;
                }

                // An existing file is taken as downloaded, with no check on its size or content.
                if (!downloadFile.exists())
                {
                    //not downloaded file
                    okhttp3.Request request = new okhttp3.Request.Builder()
                            .get()
                            .url(NetworkUtil.getDomainUrl() + file.getFileUrl())
                            .build();

                    //configure okhttpBuilder
                    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
                    okHttpClientBuilder.interceptors().add(HttpRequestHeader.getInstance());
                    okHttpClientBuilder.readTimeout(10, TimeUnit.SECONDS);
                    okHttpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);

                    m_call = okHttpClientBuilder.build().newCall(request);

                    // execute blocks this thread until the response arrives; m_saveFile then reads
                    // the body or closes the response.
                    m_saveFile(m_call.execute(), file, downloadFile);

                }
                else
                {
                    //its already downloaded
                    if (m_callback != null)
                    {
                        // The disk file exists, but Realm may have no row with the same name and
                        // createdAt, so the callback can receive null.
                        m_callback.onAlreadyDownloaded(m_findSingleFile(file));
                    }
                }

            }
            catch (IOException | RuntimeException e)
            {
                // Network errors, a failed canonical-path lookup and any runtime error all end in
                // the same generic failure.
                m_callDownloadFailed();
            }
        }
    }


    /**
     * Writes the whole body to destination, then stamps the model with the download time, absolute
     * path and a short formatted size, and stores it in Realm. A write failure removes the
     * destination file, while a Realm failure reports a failed download.
     */
    private void m_saveFile(@NonNull okhttp3.Response response, @NonNull com.cyrabex.android.IntranetDASHBOARD.models.File file,
                            @NonNull File destination)
    {
        okhttp3.ResponseBody body = response.body();

        //check success
        boolean success = response.isSuccessful() && (body != null);

        if (success)
        {
            try
            {
                //write file in device storage
                FileOutputStream fos = new FileOutputStream(destination);
                try
                {
                    // bytes() loads the entire body into memory before writing, so the heap must
                    // hold the whole file.
                    fos.write(body.bytes());
                    fos.flush();
                }
                finally
                {
                    fos.close();
                }

                //update model
                file.setDownloadedAt(System.currentTimeMillis());
                file.setFileLocalPath(destination.getAbsolutePath());
                // The size is measured from the written file, not taken from the response headers.
                file.setFileSize(Formatter.formatShortFileSize(IdApp.getCurrentContext(), destination.length()));

                //save in repo db
                Realm realm = Realm.getDefaultInstance();

                try
                {
                    // copyToRealmOrUpdate inserts the row or replaces the one with the same
                    // primary key. onDownloadComplete fires inside the transaction, before it
                    // commits.
                    realm.executeTransaction(r ->
                    {
                        r.copyToRealmOrUpdate(file);

                        if (m_callback != null) m_callback.onDownloadComplete();
                    });
                }
                catch (IllegalStateException | IllegalArgumentException e)
                {
                    m_callDownloadFailed();
                }
                finally
                {
                    if (realm != null) realm.close();
                }
            }
            catch (IOException | SecurityException | NullPointerException e)
            {
                // A partly written file would count as downloaded next time, so it goes.
                destination.delete();
                m_callDownloadFailed();
            }
        }
        else
        {
            // Closing the unsuccessful response releases its connection before the failure is
            // reported.
            response.close();
            m_callDownloadFailed();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator appended to
     * the folder stops a sibling such as Downloads2 from passing as inside Downloads.
     * getCanonicalPath can throw IOException, which downloadFile turns into a failure.
     */
    private static boolean m_isInsideFolder(@NonNull File folder, @NonNull File candidate) throws IOException
    {
        String base = folder.getCanonicalPath() + File.separator;
        return candidate.getCanonicalPath().startsWith(base);
    }

    private void m_callDownloadFailed()
    {
        if (m_callback != null)
        {
            m_callback.onDownloadFailed("Download Failed");
        }
    }

    /*
    * delete file, remove in repository
    * */
    public void deleteFile(@NonNull com.cyrabex.android.IntranetDASHBOARD.models.File file)
    {
        // Deletes the disk file first and touches Realm only if that succeeds; a missing file or a
        // failed delete reports false and leaves Realm unchanged.
        File localFileToDelete = new File(file.getFileLocalPath()); //clear local

        if (localFileToDelete.exists() && localFileToDelete.delete())
        {
            //delete in db repo
            if (Looper.myLooper() == null) Looper.prepare();
            // Looper.prepare throws if the thread already has a Looper, hence the check; a thread
            // without one gets a Looper before Realm is opened.
            Realm realm = Realm.getDefaultInstance();

            try
            {
                realm.executeTransaction(r ->
                {
                    // Rows are matched on name and local path, and only the first match is
                    // removed, so any duplicate rows remain.
                    RealmResults<com.cyrabex.android.IntranetDASHBOARD.models.File> filesInRepo =
                            r.where(com.cyrabex.android.IntranetDASHBOARD.models.File.class)
                            .equalTo("fileName", file.getFileName()).and()
                            .equalTo("fileLocalPath", file.getFileLocalPath())
                            .findAll();

                    // With no matching row, only the disk file was there to delete, which counts as
                    // deleted too.
                    if (!filesInRepo.isEmpty())
                    {
                        filesInRepo.deleteFromRealm(0);
                    }

                    if (m_fileOperationCallback != null)
                    {
                        // True is reported from inside the transaction, before it commits.
                        m_fileOperationCallback.deletedSuccessfully(true);
                    }

                });
            }
            catch (IllegalStateException | IllegalArgumentException | NullPointerException e)
            {
                if (m_fileOperationCallback != null)
                {
                    m_fileOperationCallback.deletedSuccessfully(false);
                }
            }
            finally
            {
                if (realm != null) realm.close();
            }
        }
        else
        {
            if (m_fileOperationCallback != null)
            {
                m_fileOperationCallback.deletedSuccessfully(false);
            }
        }
    }


    /**
     * Passes detached copies of every stored file to allFiles; on a Realm error the callback still
     * fires, with an empty list.
     */
    public void getAllFiles()
    {
        if (Looper.myLooper() == null) Looper.prepare();
        Realm realm = Realm.getDefaultInstance();
        ArrayList files = new ArrayList();

        try
        {
            // copyFromRealm detaches the objects, so they stay readable after the Realm is closed
            // in finally.
            files.addAll(realm.copyFromRealm(realm.where(com.cyrabex.android.IntranetDASHBOARD.models.File.class).findAll()));

            if (m_fileOperationCallback != null) m_fileOperationCallback.allFiles(files);
        }
        catch (IllegalStateException | IllegalArgumentException | NullPointerException e)
        {
            if (m_fileOperationCallback != null) m_fileOperationCallback.allFiles(files);
        }
        finally
        {
            if (realm != null) realm.close();
        }
    }

    /*
    * fetch as copy
    * */
    @Nullable
    private com.cyrabex.android.IntranetDASHBOARD.models.File m_findSingleFile(@NonNull com.cyrabex.android.IntranetDASHBOARD.models.File fileInfo)
    {
        //check db
        if (Looper.myLooper() == null) Looper.prepare();
        // Looks up a row by file name and createdAt and returns a detached copy, or null when
        // there is no match or Realm throws.
        Realm realm = Realm.getDefaultInstance();
        com.cyrabex.android.IntranetDASHBOARD.models.File foundFile = null;

        try
        {
            com.cyrabex.android.IntranetDASHBOARD.models.File dbFile = realm.where(com.cyrabex.android.IntranetDASHBOARD.models.File.class)
                    .equalTo("fileName", fileInfo.getFileName()).and()
                    .equalTo("createdAt", fileInfo.getCreatedAt())
                    .findFirst();

            if (dbFile != null)
            {
                foundFile = realm.copyFromRealm(dbFile);
            }


        }
        catch (IllegalStateException | IllegalArgumentException | NullPointerException ignore)
        {/*empty*/}
        finally
        {
            if (realm != null) realm.close();
        }

        return foundFile;
    }


// ----------events callback--------------- //


    public interface IFileDownloadCallback
    {
        /**
         * Receives either the no-network message or "Download Failed" for storage, path, Realm or
         * network errors.
         */
        void onDownloadFailed(@NonNull String message);

        void onDownloadComplete();

        void onAlreadyDownloaded(@Nullable com.cyrabex.android.IntranetDASHBOARD.models.File file);
    }

    public interface IFileOperationCallback
    {
        /**
         * True after the disk file is deleted and the Realm step completes; false when either step
         * fails.
         */
        void deletedSuccessfully(boolean value);

        void allFiles(@NonNull ArrayList<com.cyrabex.android.IntranetDASHBOARD.models.File> fileList);
    }
}
