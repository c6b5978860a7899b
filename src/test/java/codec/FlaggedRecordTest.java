package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcel.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class FlaggedRecordTest {
    @Test
    public void aRecordComesBackFromItsParcelFieldByField() {
        Parcel parcel = Parcel.obtain();
        new FlaggedRecord(42, "first", null, "third", "fourth", true, false).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FlaggedRecord read = FlaggedRecord.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(42, read.number);
        assertEquals("first", read.first);
        assertNull(read.second);
        assertEquals("third", read.third);
        assertEquals("fourth", read.fourth);
        assertTrue(read.firstFlag);
        assertFalse(read.secondFlag);
    }

    @Test
    public void aReaderSkipsFieldsItDoesNotKnowAndStopsAtTheObjectsEnd() {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 9, "from a newer writer");
        ParcelWriter.writeString(parcel, 2, "text");
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.writeInt(7);
        parcel.setDataPosition(0);

        assertEquals("text", TextInfo.CREATOR.createFromParcel(parcel).text);
        assertEquals(7, parcel.readInt());
        parcel.recycle();
    }
}
