package com.dordalor.mail.activity.misc;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment of a message being written: what is needed to show it and to send it again.
 */
public class Attachment implements Parcelable {
    public static final Parcelable.Creator<Attachment> CREATOR = new Attachment$1();

    /** Where the content is. */
    public Uri uri;
    public String name;
    public String contentType;
    public long size;

    public Attachment(Uri uri, String name, String contentType, long size) {
        this.uri = uri;
        this.name = name;
        this.contentType = contentType;
        this.size = size;
    }

    public Attachment(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader(), Uri.class);
        name = in.readString();
        contentType = in.readString();
        size = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeString(contentType);
        dest.writeLong(size);
    }
}
