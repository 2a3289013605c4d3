package com.selberen.safehome.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * 录音工具: records the microphone (AudioRecord, 16-bit mono PCM at 16 kHz) into the WAV file record/NAME.wav on
 * external storage. setFileName before startRecording; getWavPath is the file to upload, finished once
 * stopRecording returns.
 */
public class AudioRecorder {

    private static final int RATE = 16000;
    private static AudioRecorder instance;
    private AudioRecord recorder;
    private Thread writer;
    private String fileName;

    public synchronized static AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getWavPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "record");
        dir.mkdirs();
        return new File(dir, fileName + ".wav").getPath();
    }

    public void startRecording() {
        final int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord source = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        final String path = getWavPath();
        recorder = source;
        source.startRecording();
        writer = new Thread(() -> write(source, path, size));
        writer.start();
    }

    /** Writes what the microphone gives after room for the 44-byte header, which is filled in once it stops. */
    private static void write(AudioRecord source, String path, int size) {
        byte[] buffer = new byte[size];
        try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            while (source.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                int n = source.read(buffer, 0, size);
                if (n > 0) {
                    out.write(buffer, 0, n);
                }
            }
            int data = (int) out.length() - 44;
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data)
                    .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
            out.seek(0);
            out.write(header.array());
        } catch (IOException e) {
            Logger.d("录音失败: " + e.getMessage());
        }
    }

    /**
     * Stops the microphone and waits until the WAV file is written; nothing to do when none is recording.
     */
    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        recorder.stop();
        try {
            writer.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recorder.release();
        recorder = null;
    }
}
