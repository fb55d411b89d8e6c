package app.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import addon.platform.IAudioManager;
import addon.platform.IAudioRecord;

/** Records the device's own output (remote submix), which the platform signature may capture. */
public class AudioManagerImpl extends IAudioManager.Stub {

    @Override
    public int getStreamType() {
        return MediaRecorder.AudioSource.REMOTE_SUBMIX;
    }

    @Override
    public int getFormat() {
        return AudioFormat.ENCODING_PCM_16BIT;
    }

    @Override
    public IAudioRecord createRecord(int sampleRateInHz, int channelConfig, int audioFormat, int bufferSizeInBytes) {
        try {
            AudioRecord record = new AudioRecord(getStreamType(), sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return null;
            }
            return new AudioRecordImpl(record);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
