package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import app.example.Host;

@RunWith(RobolectricTestRunner.class)
public class AudioManagerTest {

    private static IBinder createRecord(int bufferSizeInBytes) throws Exception {
        IBinder audio = Host.call(Host.bind(), 3, null, Parcel::readStrongBinder);
        return Host.call(audio, 3, data -> {
            data.writeInt(44100);
            data.writeInt(AudioFormat.CHANNEL_IN_STEREO);
            data.writeInt(AudioFormat.ENCODING_PCM_16BIT);
            data.writeInt(bufferSizeInBytes);
        }, Parcel::readStrongBinder);
    }

    private static byte[] read(IBinder record, int expected) throws Exception {
        return Host.call(record, 2, data -> {
            data.writeInt(4);
            data.writeInt(4);
            data.writeInt(100);
        }, reply -> {
            assertEquals(expected, reply.readInt());
            return reply.createByteArray();
        });
    }

    @Test
    public void recordsWhatTheSourceSupplies() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean isBlocking) {
                for (int i = 0; i < size; i++) {
                    audioData[offset + i] = (byte) (i + 1);
                }
                return size;
            }
        });
        IBinder record = createRecord(4096);
        Host.call(record, 1, null, null);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, read(record, 4));
        Host.call(record, 3, null, null);
        Host.call(record, 4, null, null);
        read(record, AudioRecord.ERROR_INVALID_OPERATION);
    }

    @Test
    public void refusedParametersGiveNoRecord() throws Exception {
        assertNull(createRecord(0));
    }
}
