/*
 * Starts Realm when the process starts and, if no TopicLevel is stored yet, runs itself as a write
 * transaction. That transaction parses questions.json from the assets with the shared Gson and
 * stores each TopicLevel. Because the check runs on every launch, an empty database is filled
 * again next time.
 */
package com.velnolio.exams;

import android.app.Application;

import com.google.gson.Gson;
import com.velnolio.exams.domain.TopicLevel;
import com.velnolio.exams.utils.Logger;

import io.realm.Realm;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Opens the database and, on the first launch, fills it with the question bank from assets.
 */
public class GlobalApplication extends Application implements Realm.Transaction {
    private static Gson gson;

    /**
     * Created on first use and shared by every caller after that.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Realm realm = Realm.getDefaultInstance();
        if (realm.where(TopicLevel.class).findFirst() == null) {
            realm.executeTransaction(this);
        }
    }

    @Override
    public void execute(Realm realm) {
        try (Reader reader = new InputStreamReader(getAssets().open("questions.json"), StandardCharsets.UTF_8)) {
            for (TopicLevel level : getGson().fromJson(reader, TopicLevel[].class)) {
                realm.insertOrUpdate(level);
            }
        } catch (IOException e) {
            // A read failure is only logged. The transaction still commits with nothing inserted,
            // so the next launch finds no TopicLevel and tries again.
            Logger.log("GlobalApplication", "Cannot read the question bank", e);
        }
    }
}
