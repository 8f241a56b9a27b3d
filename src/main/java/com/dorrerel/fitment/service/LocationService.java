/*
 * A background intent service that takes its worker thread name through the constructor and
 * receives each started intent in onHandleIntent.
 */
package com.dorrerel.fitment.service;

import android.app.IntentService;
import android.content.Intent;

public class LocationService extends IntentService {

    public LocationService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
