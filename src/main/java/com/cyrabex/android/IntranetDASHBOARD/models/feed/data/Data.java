/*
 * Holds one feed data entry as a Realm object whose fields Gson fills from the JSON keys named by
 * @SerializedName. Parceler can pass it between Android components. Parceling goes through the
 * getters and setters, so a field without an accessor pair never reaches the parcel.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization makes Parceler read values through getters and restore them through setters,
 * not through the fields directly.
 */
@Parcel(value = Parcel.Serialization.BEAN, analyze = {Data.class})
public class Data extends RealmObject{

    // The no-argument constructor is the one Data$$Parcelable.read calls before filling fields
    // with setters.
    public Data() {
    }


    public String getText() {
        return text;
    }


    public void setText(String text) {
        this.text = text;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnailImageUrl() {
        return thumbnailImageUrl;
    }

    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }

    public RealmList<Index> getIndices() {
        return indices;
    }

    // The annotation routes the indices list through IndexParcelConverter instead of Parceler's
    // default handling. Data$$Parcelable uses that converter in both directions.
    @ParcelPropertyConverter (IndexParcelConverter.class)
    public void setIndices(RealmList<Index> indices) {
        this.indices = indices;
    }

    public String getOriginalImageUrl() {
        return originalImageUrl;
    }

    public void setOriginalImageUrl(String originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
    @SerializedName("videoUrl")
    private String videoUrl;
    @Expose
    @SerializedName("thumbnailImageUrl")
    private String thumbnailImageUrl;
    @Expose
    @SerializedName("indices")
    private RealmList<Index> indices;
    @Expose
    @SerializedName("originalImageUrl")
    private String originalImageUrl;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("text")
    private String text;
    // itemKind and groupName have no getters or setters here. Gson can fill them, but the parcel
    // leaves them out, and read gives back a Data where they are null.
    @Expose
    @SerializedName("itemKind")
    private String itemKind;
    @Expose
    @SerializedName("groupName")
    private String groupName;
}
