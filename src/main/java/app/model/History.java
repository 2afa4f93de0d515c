/*
 * Records one visited link (id, title, link, source type and a long date) as an immutable
 * Parcelable. The mask constructor chooses between the given date and the current time, and the
 * four-argument constructor always takes the current time. Equality and hashing cover all five
 * fields, and the parcel holds them in declaration order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import presenter.DownloadPresenter;

import source.SourceType;

import kotlin.jvm.internal.Intrinsics;

public final class History implements Parcelable {

    public static final Parcelable.Creator<History> CREATOR = new HistoryCreator();

    public final int historyId;
    public final String title;
    public final String link;
    public final SourceType urlType;
    public final long date;

    public History(int historyId, String title, String link, SourceType urlType, long date) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(urlType, "urlType");
        this.historyId = historyId;
        this.title = title;
        this.link = link;
        this.urlType = urlType;
        this.date = date;
    }

    // Bit 16 of the mask means the date was not given and the current time is used.
    public History(int historyId, String title, String link, SourceType urlType, long date, int mask) {
        this(
                historyId, title, link, urlType, (mask & 16) != 0 ? System.currentTimeMillis() : date
        );
    }

    // A visit recorded now: the date is the current time.
    public History(int historyId, String title, String link, SourceType urlType) {
        this(historyId, title, link, urlType, 0L, 16);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof History)) {
            return false;
        }
        History other = (History) o;
        // Because date is compared, two visits to the same link recorded at different times are
        // not equal.
        if (this.historyId != other.historyId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, other.link)) {
            return false;
        }
        if (this.urlType != other.urlType) {
            return false;
        }
        if (this.date != other.date) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes id, title and link through DownloadPresenter.combineHash, adds urlType's hash,
        // multiplies by 31 and adds the date's hash, matching the fields equals compares.
        return (this.urlType.hashCode() + DownloadPresenter.combineHash(this.link,
                DownloadPresenter.combineHash(this.title, (Integer.valueOf(this.historyId).hashCode()) * 31, 31), 31)) * 31
                + (Long.valueOf(this.date).hashCode());
    }

    public String toString() {
        // historyId is printed under the label id.
        return android.support.v4.media.c_2.a("History(id=").append(this.historyId).append(", title=")
                                          .append(this.title).append(", link=").append(this.link).append(", urlType=")
                                          .append(this.urlType).append(", date=").append(this.date).append(')')
                                          .toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.historyId);
        parcel.writeString(this.title);
        parcel.writeString(this.link);
        // urlType is written as its enum name and rebuilt with valueOf; the five writes and reads
        // must stay in the same order.
        parcel.writeString(this.urlType.name());
        parcel.writeLong(this.date);
    }

    static final class HistoryCreator implements Parcelable.Creator {
        @Override
        public final History createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Uses the five-argument constructor, so the stored date is kept rather than replaced
            // by the current time.
            return new History(
                    parcel.readInt(), parcel.readString(), parcel.readString(),
                    SourceType.valueOf(parcel.readString()), parcel.readLong()
            );
        }

        @Override
        public final History[] newArray(int i) {
            return new History[i];
        }
    }
}
