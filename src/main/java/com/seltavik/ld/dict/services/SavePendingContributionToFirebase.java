/*
 * Background service that writes each queued contribution to the Firestore contributions
 * collection and removes it from DataManager's pending list. enqueueWork stores the list in a
 * static field and then starts the service, so it must run before any intent is handled.
 */
package com.seltavik.ld.dict.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

import utils.DataManager;

public class SavePendingContributionToFirebase extends IntentService {
    private static List contributions;
    public SavePendingContributionToFirebase() {
        super("SavePendingContributionToFirebase");
    }
    public static void enqueueWork(Context context, List list, Intent intent) {
        contributions = list;
        context.startService(intent);
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        // onHandleIntent runs on IntentService's worker thread, not the main thread.
        for (Object contribution : contributions) {
            FirebaseFirestore.getInstance().collection("contributions").add(contribution);
            DataManager.getInstance().getPendingContributions().remove(contribution);
        }
    }
}
