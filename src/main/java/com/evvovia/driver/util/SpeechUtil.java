package com.evvovia.driver.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.evvovia.driver.app.App;

import java.util.LinkedList;
import java.util.Locale;

/**
 * Reads announcements aloud with the system text-to-speech engine. New-order announcements wait
 * in App.getListQueue() and are spoken one after the other; an entry leaves the queue when it
 * starts playing, so a popup that still finds its text there can drop it unheard.
 */
public class SpeechUtil {

    private static final String UTTERANCE_ID = "announcement";

    private static TextToSpeech sTts;
    private static boolean sReady;
    private static boolean sSpeaking;

    /**
     * Starts the engine; queued announcements play once it reports ready.
     */
    public static void init(Context context) {
        if (sTts != null) {
            return;
        }
        sTts = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                sTts.setLanguage(Locale.CHINA);
                sReady = true;
                speakQueue();
            }
        });
    }

    /**
     * Follows each announcement to its end, so the next queued one can start.
     */
    public static void initSpeechSynthesizer(Context context) {
        init(context);
        sTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                new Handler(Looper.getMainLooper()).post(SpeechUtil::onUtteranceEnd);
            }

            @Override
            public void onError(String utteranceId) {
                new Handler(Looper.getMainLooper()).post(SpeechUtil::onUtteranceEnd);
            }
        });
    }

    /**
     * Plays the next queued announcement if nothing is playing.
     */
    public static void speakQueue() {
        LinkedList<String> queue = App.getInstance().getListQueue();
        if (!sReady || sSpeaking || queue == null || queue.isEmpty()) {
            return;
        }
        sSpeaking = true;
        sTts.speak(queue.poll(), TextToSpeech.QUEUE_ADD, null, UTTERANCE_ID);
    }

    public static boolean isSpeaking() {
        return sSpeaking;
    }

    /**
     * Stops the announcement playing now; the next queued one follows.
     */
    public static void stopSpeaking() {
        if (sTts != null) {
            sTts.stop();
        }
        onUtteranceEnd();
    }

    private static void onUtteranceEnd() {
        sSpeaking = false;
        speakQueue();
    }
}
