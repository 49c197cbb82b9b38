/*
 * Writes a File into an Android Parcel and rebuilds it, using the same identity-number scheme as
 * the other wrappers: a File met again in one pass is written as its number only. Its seven values
 * go out and come back in a fixed order, so write and read must change together.
 */
package com.cyrabex.android.IntranetDASHBOARD.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class File$$Parcelable
    implements Parcelable, ParcelWrapper<File>
{

  private File file$$0;
  public static final Creator<File$$Parcelable> CREATOR = new Creator<File$$Parcelable>() {


    @Override
    public File$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new File$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public File$$Parcelable[] newArray(int size) {
      return new File$$Parcelable[size] ;
    }

  }
  ;

  public File$$Parcelable(File file$$2) {
    file$$0 = file$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(file$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * After the identity number the layout is createdAt, fileName, fileLocalPath, fileSize,
   * downloadedAt as a long, fileUrl, fileType.
   */
  public static void write(File file$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$4 = identityMap$$0 .getKey (file$$1);
    if (identity$$4 != -1) {
      parcel$$2 .writeInt (identity$$4);
    }
     else {
      identity$$4 = identityMap$$0 .put (file$$1);
      parcel$$2 .writeInt (identity$$4);
      parcel$$2 .writeString ((file$$1 .getCreatedAt() ));
      parcel$$2 .writeString ((file$$1 .getFileName() ));
      parcel$$2 .writeString ((file$$1 .getFileLocalPath() ));
      parcel$$2 .writeString ((file$$1 .getFileSize() ));
      // downloadedAt is the only primitive value, so it uses writeLong and needs readLong at the
      // same position.
      parcel$$2 .writeLong ((file$$1 .getDownloadedAt() ));
      parcel$$2 .writeString ((file$$1 .getFileUrl() ));
      parcel$$2 .writeString ((file$$1 .getFileType() ));
    }
  }

  @Override
  public File getParcel() {
    return file$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Builds the File with new File(), whose constructor finds no proxy and injects nothing, then
   * reads the values in write's order.
   */
  public static File read(Parcel parcel$$5, IdentityCollection identityMap$$4) {
    int identity$$5 = parcel$$5 .readInt();
    // A number seen before returns the earlier File; a number that is reserved but not yet filled
    // throws.
    if (identityMap$$4 .containsKey (identity$$5)) {
      if (identityMap$$4 .isReserved (identity$$5)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((File) identityMap$$4 .get (identity$$5));
    }
    int reservation$$1 = identityMap$$4 .reserve ();
    File file$$3 = new File();
    identityMap$$4 .put (reservation$$1, file$$3);
    file$$3 .setCreatedAt (parcel$$5 .readString());
    file$$3 .setFileName (parcel$$5 .readString());
    file$$3 .setFileLocalPath (parcel$$5 .readString());
    file$$3 .setFileSize (parcel$$5 .readString());
    file$$3 .setDownloadedAt (parcel$$5 .readLong());
    file$$3 .setFileUrl (parcel$$5 .readString());
    file$$3 .setFileType (parcel$$5 .readString());
    // Stores the filled File under its parcel number so later back-references resolve to it.
    identityMap$$4 .put (identity$$5, file$$3);
    return file$$3;
  }

}
