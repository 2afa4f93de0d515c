/*
 * Carries one download's record (ids, URL, quality, request headers, title, thumbnail, sizes,
 * progress and status) as a mutable Parcelable. Every string field and the SourceType are checked
 * non-null in the constructor and setters, and the parcel is written and read in one fixed field
 * order. Equality and hashing depend only on rowId and the trimmed video quality.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.text.StringsKt;

import source.SourceType;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgress implements Parcelable {

    public static final Parcelable.Creator<DownloadProgress> CREATOR = new DownloadProgressCreator();

    /**
     * Compared in equals and hashCode together with videoQuality; downloadId is a separate int
     * that neither of them uses.
     */
    public long rowId;
    public String url;
    public int downloadId;
    public String videoQuality;
    public String cookies;
    public String fileTitle;
    public String source;
    public String fileThumbnail;
    /**
     * Both sizes are stored as given; nothing in this class keeps progress in step with them.
     */
    public long totalSize;
    public long downloadedSize;
    public int progress;
    public int status;
    public String referer;
    public String downloadAgent;
    public SourceType urlType;

    public DownloadProgress() {
        // The empty record has rowId 0, downloadId -1, zero sizes, progress and status, empty
        // strings, a fixed user-agent string as downloadAgent and SourceType.NO_URL.
        this(0L, "", -1, "", "", "", "",
                "", 0L, 0L, 0, 0,
                "", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome" +
                "/73.0.3635.3 Safari/537.36", SourceType.NO_URL
        );
    }

    public DownloadProgress(long rowId, String url, int downloadId, String videoQuality,
            String cookies, String fileTitle, String source, String fileThumbnail,
            long totalSize, long downloadedSize, int progress, int status, String referer,
            String downloadAgent, SourceType urlType) {
        // Each check throws for null, so a parcel whose string reads back as null fails here.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(videoQuality, "videoQuality");
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        Intrinsics.checkNotNullParameter(fileTitle, "fileTitle");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(fileThumbnail, "fileThumbnail");
        Intrinsics.checkNotNullParameter(referer, "referer");
        Intrinsics.checkNotNullParameter(downloadAgent, "downloadAgent");
        Intrinsics.checkNotNullParameter(urlType, "urlType");
        this.rowId = rowId;
        this.url = url;
        this.downloadId = downloadId;
        this.videoQuality = videoQuality;
        this.cookies = cookies;
        this.fileTitle = fileTitle;
        this.source = source;
        this.fileThumbnail = fileThumbnail;
        this.totalSize = totalSize;
        this.downloadedSize = downloadedSize;
        this.progress = progress;
        this.status = status;
        this.referer = referer;
        this.downloadAgent = downloadAgent;
        this.urlType = urlType;
    }

    public final void setCookies(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.cookies = str;
    }

    public final void setFileThumbnail(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.fileThumbnail = str;
    }

    public final void setFileTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.fileTitle = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Equal only when the ids match and the trimmed video qualities match.
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress other = (DownloadProgress) o;
        String quality = StringsKt.trim(this.videoQuality).toString();
        // Example: qualities " 720p" and "720p" with the same rowId are equal, and equal qualities
        // with different rowIds are not; url, status and the other fields are never compared.
        if (!Intrinsics.areEqual(quality, StringsKt.trim(other.videoQuality).toString())
                && this.rowId == other.rowId) {
            return false;
        }
        return this.rowId == other.rowId;
    }

    public final void setSource(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.source = str;
    }

    public final void setUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.url = str;
    }

    /**
     * Hashes what equals compares: the id, folded as (int)(v ^ v >>> 32), and the trimmed quality.
     */
    public int hashCode() {
        // rowId and videoQuality are mutable and feed the hash, so changing either while the
        // object is in a hash set or serves as a map key leaves it filed under its old hash.
        long id = this.rowId;
        return (int) (id ^ id >>> 32) * 31 + StringsKt.trim(this.videoQuality).toString().hashCode();
    }

    public final void setVideoQuality(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.videoQuality = str;
    }

    public String toString() {
        // rowId is printed under the label id and every other field under its own name.
        return android.support.v4.media.c_2.a("DownloadProgress(id=").append(this.rowId).append(", url=")
                  .append(this.url).append(", downloadId=").append(this.downloadId)
                  .append(", videoQuality=").append(this.videoQuality).append(", cookies=")
                  .append(this.cookies).append(", fileTitle=").append(this.fileTitle)
                  .append(", source=").append(this.source).append(", fileThumbnail=")
                  .append(this.fileThumbnail).append(", totalSize=").append(this.totalSize)
                  .append(", downloadedSize=").append(this.downloadedSize).append(", progress=")
                  .append(this.progress).append(", status=").append(this.status).append(", referer=")
                  .append(this.referer).append(", downloadAgent=").append(this.downloadAgent)
                  .append(", urlType=").append(this.urlType).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in createFromParcel, since a parcel holds no
        // field names and a swap would shift every later field.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.rowId);
        parcel.writeString(this.url);
        parcel.writeInt(this.downloadId);
        parcel.writeString(this.videoQuality);
        parcel.writeString(this.cookies);
        parcel.writeString(this.fileTitle);
        parcel.writeString(this.source);
        parcel.writeString(this.fileThumbnail);
        parcel.writeLong(this.totalSize);
        parcel.writeLong(this.downloadedSize);
        parcel.writeInt(this.progress);
        parcel.writeInt(this.status);
        parcel.writeString(this.referer);
        parcel.writeString(this.downloadAgent);
        // name() gives the constant's identifier, which SourceType.valueOf turns back into the
        // same constant.
        parcel.writeString(this.urlType.name());
    }

    static final class DownloadProgressCreator implements Parcelable.Creator {
        @Override
        public DownloadProgress createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in the order writeToParcel wrote them; SourceType.valueOf throws
            // if the stored name matches no constant.
            return new DownloadProgress(
                    parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(),
                    parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(),
                    SourceType.valueOf(parcel.readString())
            );
        }

        @Override
        public DownloadProgress[] newArray(int i) {
            return new DownloadProgress[i];
        }
    }
}
