package com.selberen.safehome.util;

import android.media.MediaRecorder;
import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

/**
 * 录音工具: records the microphone into record/NAME.amr on external storage (AMR narrow band, the
 * platform's MediaRecorder). setFileName before startRecording; getWavPath is the file to upload.
 */
public class AudioRecorder {

    private static AudioRecorder instance;
    private MediaRecorder recorder;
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
        return new File(dir, fileName + ".amr").getPath();
    }

    public void startRecording() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(getWavPath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            Logger.d("录音失败: " + e.getMessage());
        }
    }

    /**
     * Stops and releases the recorder; nothing to do when none is recording.
     */
    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound came in: the file holds nothing usable
        }
        recorder.release();
        recorder = null;
    }
}
