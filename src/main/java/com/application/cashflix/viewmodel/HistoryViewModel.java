/*
 * Supplies a signed-in user's activity history, their successful share-and-earn conversions and a
 * small sample of completed tasks to the UI through LiveData. initialiseContext must run first,
 * because it stores the uid and builds the two collection references that the fetch methods query.
 * fetchHistory and fetchShareEarn attach Firestore snapshot listeners that repost a fresh list on
 * every change, while getTwoCompletedDownloads reads once. Errors and empty results post empty
 * lists rather than null, and detachListeners stops both live listeners.
 */
package com.application.cashflix.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.application.cashflix.usages.Constants;
import com.application.cashflix.usages.model.History;
import com.application.cashflix.usages.model.ShareEarnActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class HistoryViewModel extends ViewModel implements Constants {

    FirebaseFirestore firebaseFirestore;
    CollectionReference historyCollection, shareEarnCollection;
    String uid;
    /**
     * Each LiveData holds no value until its first post, so observers see nothing before a fetch
     * completes.
     */
    MutableLiveData<List<History>> listHistory, successfulTasks;
    MutableLiveData<List<ShareEarnActivity>> listShareEarn;

    /**
     * The matching fetch method sets this, and it stays null until then. detachListeners removes
     * it.
     */
    public ListenerRegistration listenerRegistrationHistory;
    public ListenerRegistration listenerRegistrationShareEarn;

    public HistoryViewModel(){

        this.firebaseFirestore = FirebaseFirestore.getInstance();

        this.uid = "";

        this.listHistory = new MutableLiveData<>();
        this.listShareEarn = new MutableLiveData<>();
        this.successfulTasks = new MutableLiveData<>();
    }

    /**
     * Must be called before any fetch or getTwoCompletedDownloads, since those use the collection
     * references built here. History lives under the user's own document, while share-and-earn
     * records sit in one shared top-level collection that is filtered by uid later.
     */
    public void initialiseContext(String uid) {

        this.uid = uid;
        this.historyCollection = firebaseFirestore.collection("users")
                .document(this.uid).collection("history");

        this.shareEarnCollection = firebaseFirestore.collection("shareearn_activity");
    }

    public LiveData<List<History>> getHistory(){

        return this.listHistory;
    }

    public void fetchHistory(){

        // No listener is attached until a real uid has been given. The constructor's empty uid
        // also returns here.
        if (this.uid == null)
            return;

        if (this.uid.isEmpty())
            return;

        // Fetches the newest 50 entries by timeOfActivity. The listener fires once with the
        // current data and again on every change, each time replacing the whole list.
        listenerRegistrationHistory = historyCollection
                .orderBy("timeOfActivity", Query.Direction.DESCENDING)
                .limit(50)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {

                        // On error Firestore passes a null snapshot, so only this empty list is
                        // posted.
                        if (e != null) {
                            listHistory.postValue(new ArrayList<History>());
                        }

                        if (queryDocumentSnapshots != null) {

                            if (queryDocumentSnapshots.size() > 0) {

                                List<History> historyList = queryDocumentSnapshots.toObjects(History.class);
                                listHistory.postValue(historyList);
                            } else {
                                listHistory.postValue(new ArrayList<History>());
                            }
                        }
                    }
                });
    }

    public LiveData<List<ShareEarnActivity>> getShareEarn(){

        return this.listShareEarn;
    }

    public void fetchShareEarn(){

        if (this.uid == null)
            return;

        if (this.uid.isEmpty())
            return;

        // Only this user's records with conversionStatus "success" are fetched, newest
        // conversionTime first, capped at 50.
        listenerRegistrationShareEarn = shareEarnCollection
                .whereEqualTo("conversionStatus", "success")
                .whereEqualTo("uid", this.uid)
                .orderBy("conversionTime", Query.Direction.DESCENDING)
                .limit(50)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot queryDocumentSnapshots, @Nullable FirebaseFirestoreException e) {

                        if (e != null) {
                            listShareEarn.postValue(new ArrayList<ShareEarnActivity>());
                        }

                        if (queryDocumentSnapshots != null) {

                            if (queryDocumentSnapshots.size() > 0) {

                                List<ShareEarnActivity> shareEarnActivities = queryDocumentSnapshots.toObjects(ShareEarnActivity.class);
                                listShareEarn.postValue(shareEarnActivities);
                            } else {
                                listShareEarn.postValue(new ArrayList<ShareEarnActivity>());
                            }
                        }
                    }
                });
    }

    public LiveData<List<History>> getSuccessfulTasks(){

        return this.successfulTasks;

    }

    /**
     * One-time read of up to two history entries whose offerId is not 0. Firestore's not-equal
     * filter also leaves out documents that lack offerId. There is no uid check here, so
     * initialiseContext must already have been called.
     */
    public void getTwoCompletedDownloads(){

        historyCollection
                .whereNotEqualTo("offerId", 0)
                .limit(2)
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null){

                            List<History> list = queryDocumentSnapshots.toObjects(History.class);
                            // Posts between 0 and 2 entries.
                            successfulTasks.postValue(list);
                        } else {
                            successfulTasks.postValue(new ArrayList<History>());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        successfulTasks.postValue(new ArrayList<History>());
                    }
                });
    }

    /**
     * The null checks let this run before either fetch has attached a listener.
     */
    public void detachListeners(){

        if (listenerRegistrationHistory != null) {

            listenerRegistrationHistory.remove();
        }

        if (listenerRegistrationShareEarn != null) {

            listenerRegistrationShareEarn.remove();
        }
    }
}
