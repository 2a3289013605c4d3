package com.selberen.safehome.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 语音播报: one TextToSpeech engine for the app, in Chinese. Text asked for before the engine is
 * ready is spoken once it is (the engine drops anything spoken before then).
 */
public class TtsUtil implements TextToSpeech.OnInitListener {

    private static TtsUtil instance;
    private final TextToSpeech tts;
    private final List<String> waiting = new ArrayList<>();
    private boolean ready;

    private TtsUtil(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), this);
    }

    public static synchronized TtsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new TtsUtil(context);
        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            tts.setLanguage(Locale.CHINA);
            for (String text : waiting) {
                speak(text);
            }
        }
        waiting.clear();
    }

    public void speak(String text) {
        if (ready) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, text);
        } else {
            waiting.add(text);
        }
    }
}
