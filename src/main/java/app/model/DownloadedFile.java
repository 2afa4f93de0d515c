/*
 * Describes a stored file (id, title, path, size and source URL) as a Parcelable value whose
 * equality covers all five fields. Title, path and URL are checked non-null and stay mutable,
 * while id and size are fixed at construction. The parcel round trip writes and reads the fields
 * in declaration order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import presenter.DownloadPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadedFile implements Parcelable {

    public static final Parcelable.Creator<DownloadedFile> CREATOR = new DownloadedFileCreator();

    public final int fileId;
    public String fileTitle;
    public String filePath;
    public final long fileSize;
    public String fileUrl;

    public DownloadedFile(int fileId, String fileTitle, String filePath, long fileSize,
            String fileUrl) {
        Intrinsics.checkNotNullParameter(fileTitle, "fileTitle");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
        this.fileId = fileId;
        this.fileTitle = fileTitle;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.fileUrl = fileUrl;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadedFile)) {
            return false;
        }
        DownloadedFile other = (DownloadedFile) o;
        // Every field must match: two records with the same path but different fileId are not
        // equal.
        if (this.fileId != other.fileId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileTitle, other.fileTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, other.filePath)) {
            return false;
        }
        if (this.fileSize != other.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileUrl, other.fileUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines id, title and path through DownloadPresenter.combineHash, adds the size's hash,
        // then multiplies by 31 and adds the URL's hash, so it covers the fields equals compares;
        // changing a mutable field while the object sits in a hash set changes its hash.
        return (DownloadPresenter.combineHash(this.filePath,
                DownloadPresenter.combineHash(
                        this.fileTitle, (Integer.valueOf(this.fileId).hashCode()) * 31, 31),
                31
        ) + (Long.valueOf(this.fileSize).hashCode())) * 31 + this.fileUrl.hashCode();
    }

    public String toString() {
        // fileId is printed under the label id.
        return android.support.v4.media.c_2.a("DownloadedFile(id=").append(this.fileId).append(", fileTitle=")
                                              .append(this.fileTitle).append(", filePath=").append(this.filePath)
                                              .append(", fileSize=").append(this.fileSize).append(", fileUrl=").append(
                        this.fileUrl).append(')')
                                              .toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Fields go out in declaration order, which createFromParcel reads back in the same order;
        // changing one side alone would shift every later field.
        parcel.writeInt(this.fileId);
        parcel.writeString(this.fileTitle);
        parcel.writeString(this.filePath);
        parcel.writeLong(this.fileSize);
        parcel.writeString(this.fileUrl);
    }

    static final class DownloadedFileCreator implements Parcelable.Creator {
        @Override
        public final DownloadedFile createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read back fails the constructor's non-null checks.
            return new DownloadedFile(
                    parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readString());
        }

        @Override
        public final DownloadedFile[] newArray(int i) {
            return new DownloadedFile[i];
        }
    }
}
