package com.dordalor.mail.activity.misc;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AttachmentTest {
    @Test
    public void comesBackWholeThroughAParcel() {
        Attachment attachment = new Attachment(Uri.parse("content://files/42"), "report.pdf", "application/pdf", 1234);
        Parcel parcel = Parcel.obtain();
        attachment.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Attachment copy = Attachment.CREATOR.createFromParcel(parcel);
        assertEquals(attachment.uri, copy.uri);
        assertEquals("report.pdf", copy.name);
        assertEquals("application/pdf", copy.contentType);
        assertEquals(1234, copy.size);
    }
}
