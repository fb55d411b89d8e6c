package app.audio;

import android.media.AudioRecord;

import addon.platform.IAudioRecord;

/** One recording of the device's sound, handed to the host as a binder. */
public class AudioRecordImpl extends IAudioRecord.Stub {

    private final AudioRecord record;

    public AudioRecordImpl(AudioRecord record) {
        this.record = record;
    }

    @Override
    public int read(byte[] audioData, int sizeInBytes, int timeout) {
        return record.read(audioData, 0, sizeInBytes);
    }

    @Override
    public void startRecording() {
        record.startRecording();
    }

    @Override
    public void stop() {
        record.stop();
    }

    @Override
    public void release() {
        record.release();
    }
}
