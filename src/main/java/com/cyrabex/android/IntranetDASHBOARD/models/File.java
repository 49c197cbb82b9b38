/*
 * Describes a file record stored by Realm, read from JSON by Gson and parcelled by Parceler. The
 * public getters and setters don't touch the fields directly. They go through the
 * realmGet$/realmSet$ methods of FileRealmProxyInterface, so a proxy subclass that overrides those
 * can supply and store the values. On a plain instance those methods simply read and write the
 * fields below.
 */
package com.cyrabex.android.IntranetDASHBOARD.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.FileRealmProxy;
import io.realm.FileRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

/**
 * implementations lists FileRealmProxy so Parceler treats proxy instances as File, and analyze
 * names File as the class whose properties are read. BEAN makes Parceler use the accessors.
 */
@Parcel(implementations = {FileRealmProxy.class},value = Parcel.Serialization.BEAN, analyze = { File.class})
public class File extends RealmObject implements FileRealmProxyInterface {
    // fileName is the Realm primary key, so two files with the same name map to one stored record.
    @PrimaryKey
    @Expose
    @SerializedName("fileName")
    private String fileName;
    @Expose
    @SerializedName("fileType")
    private String fileType;
    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;
    @Expose
    @SerializedName("fileLocalPath")
    private String fileLocalPath;
    // The size and createdAt values are kept as strings, unlike downloadedAt, which is a long.
    @Expose
    @SerializedName("fileSize")
    private String fileSize;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("downloadedAt")
    private long downloadedAt;


    // An instance made with new File() is not a RealmObjectProxy, so the check is false and the
    // instance starts with plain field storage.
    public File() {
        // Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Each public accessor delegates to its realmGet$ or realmSet$ counterpart instead of the
    // field, so a proxy's overrides take effect.
    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public String getFileType() {
        return realmGet$fileType();
    }

    public void setFileType(String fileType) {
        realmSet$fileType(fileType);
    }

    public String getFileUrl() {
        return realmGet$fileUrl();
    }

    public void setFileUrl(String fileUrl) {
        realmSet$fileUrl(fileUrl);
    }

    public String getFileLocalPath() {
        return realmGet$fileLocalPath();
    }

    public void setFileLocalPath(String fileLocalPath) {
        realmSet$fileLocalPath(fileLocalPath);
    }

    public String getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(String fileSize) {
        realmSet$fileSize(fileSize);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public long getDownloadedAt() {
        return realmGet$downloadedAt();
    }

    public void setDownloadedAt(long downloadedAt) {
        realmSet$downloadedAt(downloadedAt);
    }

    // On a plain instance these read and write the fields directly; a proxy subclass may override
    // them.
    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public long realmGet$downloadedAt() {
        return downloadedAt;
    }

    @Override
    public String realmGet$fileLocalPath() {
        return fileLocalPath;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public String realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public String realmGet$fileType() {
        return fileType;
    }

    @Override
    public String realmGet$fileUrl() {
        return fileUrl;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$downloadedAt(long downloadedAt) {
        this.downloadedAt = downloadedAt;
    }

    @Override
    public void realmSet$fileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$fileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$fileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public void realmSet$fileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
